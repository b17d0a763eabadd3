/*
 * Adds a header to each row of a ListAdapter: rows with equal getHeaderId values form one group,
 * and getHeaderView builds, or refills a given convertView into, that group's header.
 */
package com.pelmebex.core.view.stickylist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A list adapter whose rows fall into groups; rows with the same header id share one header.
 */
public interface StickyHeaderAdapter extends ListAdapter {
    long getHeaderId(int position);

    View getHeaderView(int position, View convertView, ViewGroup parent);
}
