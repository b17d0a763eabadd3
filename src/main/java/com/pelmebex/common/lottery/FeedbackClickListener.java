/*
 * Opens the Umeng feedback screen with the clicked view's context; the stored fragment is not read
 * here.
 */
package com.pelmebex.common.lottery;

import android.view.View;

import com.umeng.fb.FeedbackAgent;

class FeedbackClickListener implements View.OnClickListener {
	final MyZoneFragment fragment;

	FeedbackClickListener(MyZoneFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		new FeedbackAgent(v.getContext()).startFeedbackActivity();
	}
}
