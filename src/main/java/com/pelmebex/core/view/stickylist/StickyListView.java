package com.pelmebex.core.view.stickylist;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

	public void setAdapter(final StickyHeaderAdapter adapter) {
		this.adapter = adapter;
		list.setAdapter(new BaseAdapter() {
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
				LinearLayout row = new LinearLayout(getContext());
				row.setOrientation(LinearLayout.VERTICAL);
				if (position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1))
					row.addView(adapter.getHeaderView(position, null, row));
				row.addView(adapter.getView(position, null, row));
				return row;
			}

			@Override
			public void registerDataSetObserver(DataSetObserver observer) {
				adapter.registerDataSetObserver(observer);
			}

			@Override
			public void unregisterDataSetObserver(DataSetObserver observer) {
				adapter.unregisterDataSetObserver(observer);
			}
		});
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem >= totalItemCount) {
			if (pinned != null)
				pinned.setVisibility(GONE);
			return;
		}
		pinned = adapter.getHeaderView(firstVisibleItem, pinned, this);
		pinned.setVisibility(VISIBLE);
		if (pinned.getParent() == null)
			addView(pinned, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
