/*
 * A FrameLayout holding a ListView fed by a StickyRowsAdapter, with a pinned header laid over it.
 * On every scroll it asks the StickyHeaderAdapter for the header of the first visible row, reusing
 * the same pinned view, and adds that view once on top of the list.
 */
package com.pelmebex.core.view.stickylist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * A list of a StickyHeaderAdapter's rows: the first row of each group carries the group's header,
 * and the header of the group at the top stays pinned while its rows scroll under it.
 */
public class StickyListView extends FrameLayout implements AbsListView.OnScrollListener {
	private final ListView list;
	private StickyHeaderAdapter adapter;
	private View pinned;

	public StickyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		list = new ListView(context);
		list.setOnScrollListener(this);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setEmptyView(View emptyView) {
		list.setEmptyView(emptyView);
	}

	public void setAdapter(StickyHeaderAdapter adapter) {
		this.adapter = adapter;
		list.setAdapter(new StickyRowsAdapter(this, adapter));
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// With no rows, as in an empty list where 0 >= 0, the pinned header is hidden rather than
		// removed, so it can be reused later.
		if (firstVisibleItem >= totalItemCount) {
			if (pinned != null)
				pinned.setVisibility(GONE);
			return;
		}
		// Passing the current pinned view as convertView lets the adapter refill it instead of
		// making a new view on every scroll.
		pinned = adapter.getHeaderView(firstVisibleItem, pinned, this);
		pinned.setVisibility(VISIBLE);
		// Added only once; being added after the list, it is drawn over the rows.
		if (pinned.getParent() == null)
			addView(pinned, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
