/*
 * Long-press handler for a number row that copies the prebuilt text to the clipboard through the
 * owning fragment's activity and shows a short toast only when the copy reports success.
 */
package com.pelmebex.common.lottery;

import android.view.View;
import android.widget.Toast;

import com.pelmebex.core.config.ViewUtils;

class CopyNumsListener implements View.OnLongClickListener {
	final IssueListAdapter adapter;
	final String text;

	CopyNumsListener(IssueListAdapter adapter, String text) {
		this.adapter = adapter;
		this.text = text;
	}

	@Override
	public boolean onLongClick(View v) {
		if (text != null && ViewUtils.copyToClipboard(text, adapter.owner.getActivity())) {
			Toast.makeText(adapter.owner.getActivity(), "已成功复制选号", Toast.LENGTH_SHORT).show();
		}
		return false;
	}
}
