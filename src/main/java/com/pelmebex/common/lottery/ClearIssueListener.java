/*
 * Positive-button handler of the clear dialog. It deletes every stored row whose issue column
 * equals the captured issue, closes the dialog, then reloads the adapter so the list, sections and
 * headers drop that issue.
 */
package com.pelmebex.common.lottery;

import android.view.View;

import com.pelmebex.core.database.MyNumsDao;
import com.pelmebex.core.view.CommonDialog;

class ClearIssueListener implements View.OnClickListener {
	final IssueListAdapter adapter;
	final String issue;
	final CommonDialog dialog;

	ClearIssueListener(IssueListAdapter adapter, String issue,
			CommonDialog dialog) {
		this.adapter = adapter;
		this.issue = issue;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String filter = " issue = ? ";
		String[] whereArgs = new String[] { issue };
		adapter.dbHelper.delete(MyNumsDao.getTableName(), filter, whereArgs);
		dialog.dismiss();
		adapter.reload();
	}
}
