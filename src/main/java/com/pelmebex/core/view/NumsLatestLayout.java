/*
 * A vertical list to which callers add rows built by create: one row per draw, holding three
 * colored TextViews for the issue with a suffix, the red numbers and the blue numbers.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The recent draws under the recommendation, one row each: issue, red numbers, blue numbers.
 */
public class NumsLatestLayout extends LinearLayout {

    public NumsLatestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addItem(View row) {
        addView(row);
    }

    /**
     * A row of the texts issue, reds, blues; rows alternate their background by index.
     */
    public static View create(Context context, String[] item, int index) {
        LinearLayout row = new LinearLayout(context);
        // Even indexes get one background and odd ones the other, so rows 0, 2, 4 match and rows
        // 1, 3 differ.
        row.setBackgroundColor(index % 2 == 0 ? 0xfff4f5f5 : 0xffffffff);
        // item must hold at least three strings; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        row.addView(text(context, item[0] + "期", 0xff6a6a6a));
        row.addView(text(context, item[1], 0xffd32f2f));
        row.addView(text(context, item[2], 0xff1565c0));
        return row;
    }

    private static TextView text(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        // Padding is in pixels, not dp, so it looks smaller on denser screens.
        view.setPadding(8, 4, 8, 4);
        return view;
    }
}
