/*
 * A vertical list row that holds a header line and a grid of chart options. The header is created
 * lazily and inserted at index 0, so the icon and title sit above the option rows even if options
 * were added first. clearItems only forgets the header and row references, so the views themselves
 * must be removed as well.
 */
package com.pelmebex.common.trend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One lottery in the trend list: its icon and name on the first row, then its chart options,
 * three a row. The adapter empties it (removeAllViews, clearItems) before filling it again.
 */
public class TrendListItemView extends LinearLayout {
    private static final int OPTIONS_PER_ROW = 3;
    private LinearLayout header;
    private LinearLayout row;

    public TrendListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void clearItems() {
        header = null;
        row = null;
    }

    private LinearLayout header() {
        if (header == null) {
            header = new LinearLayout(getContext());
            addView(header, 0);
        }
        return header;
    }

    public void setIcon(ImageView icon) {
        // Index 0 puts the icon before the title, whichever of the two is set first.
        header().addView(icon, 0);
    }

    public void setTitle(TextView title) {
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        params.leftMargin = 16;
        header().addView(title, params);
    }

    public void addOption(View option) {
        // Seven options give rows of three, three and one; every row keeps a weight sum of 3, so a
        // lone last option takes a third of the width.
        if (row == null || row.getChildCount() == OPTIONS_PER_ROW) {
            row = new LinearLayout(getContext());
            row.setWeightSum(OPTIONS_PER_ROW);
            addView(row);
        }
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        params.setMargins(4, 8, 4, 0);
        row.addView(option, params);
    }
}
