package com.pelmebex.common.lottery;

import android.widget.Toast;

import com.pelmebex.core.lottery.HostCallback;

class SubmitCallback implements HostCallback {

	final ResultConfirmFragment fragment;

	SubmitCallback(ResultConfirmFragment resultconfirmfragment) {
		fragment = resultconfirmfragment;
	}

	@Override
	public void onError(Object obj) {
	}

	/**
	 * Any response is reported as success, whatever its code, and the host activity is closed.
	 */
	@Override
	public void onResponse(int i, Object obj) {
		Toast.makeText(fragment.getActivity(), "提交成功", 0).show();
		fragment.getActivity().finish();
	}
}
