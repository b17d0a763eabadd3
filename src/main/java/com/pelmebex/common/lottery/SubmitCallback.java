package com.pelmebex.common.lottery;

import android.widget.Toast;

import com.pelmebex.core.lottery.HostCallback;

class SubmitCallback implements HostCallback {

	final ResultConfirmFragment fragment;

	SubmitCallback(ResultConfirmFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(Object error) {
		fragment.handleError(error);
	}

	/**
	 * Any response is reported as success, whatever its code, and the host activity is closed.
	 * A page that is gone by then is left alone.
	 */
	@Override
	public void onResponse(int requestCode, Object response) {
		if (fragment.getActivity() == null)
			return;
		Toast.makeText(fragment.getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
		fragment.getActivity().finish();
	}
}
