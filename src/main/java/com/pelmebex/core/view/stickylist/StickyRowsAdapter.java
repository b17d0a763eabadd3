/*
 * Wraps a StickyHeaderAdapter for the ListView: counts, items, ids and observers go straight to
 * it, while getView builds a vertical row from the group header, for a group's first row only, and
 * the wrapped adapter's view.
 */
package com.pelmebex.core.view.stickylist;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * The rows of a StickyListView: each of the adapter's rows, the first of a group under its header.
 */
class StickyRowsAdapter extends BaseAdapter {
	final StickyListView view;
	final StickyHeaderAdapter adapter;

	StickyRowsAdapter(StickyListView view, StickyHeaderAdapter adapter) {
		this.view = view;
		this.adapter = adapter;
	}

	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return adapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return adapter.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is built on every call and convertView is not passed on, so the wrapped views
		// are made fresh each time.
		LinearLayout row = new LinearLayout(view.getContext());
		row.setOrientation(LinearLayout.VERTICAL);
		// A header goes above position 0 and wherever the id changes: header ids 1, 1, 2 put
		// headers above rows 0 and 2.
		if (position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1))
			row.addView(adapter.getHeaderView(position, null, row));
		row.addView(adapter.getView(position, null, row));
		return row;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		// Registering on the wrapped adapter means its notifyDataSetChanged refreshes this list.
		adapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		adapter.unregisterDataSetObserver(observer);
	}
}
