/*
 * Receives the result of a logout request. On action id 1 it toasts success, resyncs the
 * fragment's login views, scrolls to the top and goes back; other ids are ignored, and any error
 * only toasts a retry hint.
 */
package com.pelmebex.common.lottery;

import android.widget.Toast;

import com.pelmebex.core.lottery.HostCallback;

class LogoutCallback implements HostCallback {
	final MyZoneFragment fragment;

	LogoutCallback(MyZoneFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(int actionId, Object data) {
		if (actionId == 1) {
			Toast.makeText(this.fragment.getActivity(), "已成功退出当前账户",
					Toast.LENGTH_SHORT).show();

			this.fragment.refreshLoginState();
			this.fragment.scrollView.smoothScrollTo(0, 0);
			this.fragment.getActivity().onBackPressed();
		}
	}

	@Override
	public void onError(Object error) {
		Toast.makeText(fragment.getActivity(), "未退出,请稍后重试",
				Toast.LENGTH_SHORT).show();
	}
}
