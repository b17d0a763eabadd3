/*
 * Starts logout through the app navigator with the fragment's shared logout callback, which
 * onCreateView sets before adding this row.
 */
package com.pelmebex.common.lottery;

import android.view.View;

import com.pelmebex.common.util.AppNavigator;

class LogoutClickListener implements View.OnClickListener {
	final MyZoneFragment fragment;

	LogoutClickListener(MyZoneFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AppNavigator.logout(v.getContext(), fragment.logoutCallback);
	}
}
