package com.pelmebex.common.lottery;

import android.view.View;

import com.pelmebex.core.view.DialogBuilder;

/**
 * Cancel button of the clear dialog. It only closes the dialog and leaves stored numbers as they
 * are.
 */
class DismissDialogListener implements View.OnClickListener {
	final IssueListAdapter adapter;
	final DialogBuilder dialog;

	DismissDialogListener(IssueListAdapter adapter, DialogBuilder dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
