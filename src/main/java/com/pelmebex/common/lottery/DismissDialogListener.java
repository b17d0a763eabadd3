/*
 * Negative-button handler of the clear dialog that only dismisses it, so no stored numbers are
 * deleted.
 */
package com.pelmebex.common.lottery;

import android.view.View;

import com.pelmebex.core.view.CommonDialog;

class DismissDialogListener implements View.OnClickListener {
	final IssueListAdapter adapter;
	final CommonDialog dialog;

	DismissDialogListener(IssueListAdapter adapter, CommonDialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
