/*
 * Long-press handler on a sticky header that asks the adapter to show the clear dialog for the
 * captured issue.
 */
package com.pelmebex.common.lottery;

import android.view.View;

class HeaderLongClickListener implements View.OnLongClickListener {
	final IssueListAdapter adapter;
	final String issue;

	HeaderLongClickListener(IssueListAdapter adapter, String issue) {
		this.adapter = adapter;
		this.issue = issue;
	}

	@Override
	public boolean onLongClick(View v) {
		adapter.showClearDialog(issue);
		return false;
	}
}
