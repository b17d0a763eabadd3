/*
 * View holder kept as the tag of a recycled sticky header, caching its title.
 */
package com.pelmebex.common.lottery;

import android.widget.TextView;

class HeaderHolder {
	final IssueListAdapter adapter;
	TextView title;

	HeaderHolder(IssueListAdapter adapter) {
		this.adapter = adapter;
	}
}
