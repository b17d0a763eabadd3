/*
 * Cached child views of a recycled number row, kept as its tag so getView skips repeated lookups.
 */
package com.pelmebex.common.lottery;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.view.NumsView;

class ItemHolder {
	final IssueListAdapter adapter;
	TextView title;
	TextView typeLabel;
	NumsView numsView;
	LinearLayout buttonLayout;

	ItemHolder(IssueListAdapter adapter) {
		this.adapter = adapter;
	}
}
