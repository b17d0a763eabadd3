/*
 * Horizontally scrolling strip of text tabs held in one LinearLayout. setTabTitles rebuilds the
 * tabs, each tagged with its index, and reselects a tab. A click or a direct call goes to
 * setSelectedIndex, which moves the selected state, notifies the callback with the new and old
 * index, and scrolls the tab into view. selectedIndex is kept across rebuilds and set back to 0
 * when it no longer fits.
 */
package com.pelmebex.rank;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.LayoutIds;

import java.util.ArrayList;

public class TabStrip extends HorizontalScrollView implements View.OnClickListener {

    LinearLayout tabContainer;

    private int         selectedIndex = -1;
    private TabSelectedCallback listener;

    public TabStrip(Context context) {
        super(context);
        initView(context);
    }

    public TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Compares screen positions of the tab and the strip. Example: strip at x 0 with width 300 and
     * tab at x 280 with width 100 give overflowRight 80, so the strip scrolls to scrollX + 80 +
     * 95. A tab off the left edge scrolls left by its overflow plus 95% of its width. Errors are
     * printed and ignored.
     */
    void scrollToTab(int index) {
        try {
            View tab = this.tabContainer.getChildAt(index);
            int width = tab.getMeasuredWidth();
            int[] tabLocation = new int[2];
            tab.getLocationOnScreen(tabLocation);
            int[] stripLocation = new int[2];
            getLocationOnScreen(stripLocation);
            int overflowLeft = stripLocation[0] - tabLocation[0];

            if (overflowLeft > 0) {
                smoothScrollTo(getScrollX() - overflowLeft - (int) (width * 0.95f), 0);
            }
            int stripWidth = getMeasuredWidth();
            int overflowRight = tabLocation[0] + width - stripLocation[0] - stripWidth;
            if (overflowRight > 0)
                smoothScrollTo(overflowRight + getScrollX() + (int) (width * 0.95f), 0);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    private void initView(Context context) {
        setSmoothScrollingEnabled(true);
        setScrollbarFadingEnabled(false);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(getContext());
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer);
    }

    public int getCurrentSelectedTabIndex() {
        return this.selectedIndex;
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer index set in setTabTitles.
        setSelectedIndex((Integer) view.getTag());
    }

    public void setOnTabSelectedListener(TabSelectedCallback listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int index) {
        int count = tabContainer.getChildCount();
        // An index at or above the child count is ignored, so with no tabs the call returns at
        // once.
        if ((index >= count) || (index < -1))
            return;
        // The previous index is cleared before the new one is marked. The callback gets both
        // indexes, with -1 as old on the first selection.
        int oldIndex = this.selectedIndex;
        if (oldIndex != -1)
            tabContainer.getChildAt(oldIndex).setSelected(false);
        tabContainer.getChildAt(index).setSelected(true);
        selectedIndex = index;
        if (this.listener != null) {
            this.listener.onTabSelected(index, oldIndex);
        }
        scrollToTab(index);
    }

    public void setTabTitles(ArrayList titles) {
        this.tabContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ArrayList items = new ArrayList(titles.size());
        int count = titles.size();
        for (int i = 0; ; i++) {
            if (i >= count) {
                // A saved index that no longer fits the new tab count falls back to 0. Otherwise
                // the previous selection is kept after the rebuild.
                if (selectedIndex >= tabContainer.getChildCount()) {
                    this.selectedIndex = 0;
                }
                if (selectedIndex != -1)
                    setSelectedIndex(selectedIndex);
                else
                    setSelectedIndex(0);
                // Posted on a Handler for the current thread, so it runs after this call returns
                // and the layout pass has had a chance to run.
                new Handler().post(new ScrollToSelectionRunnable(this));
                return;
            }
            String title = (String) titles.get(i);
            // Inflating with the container as parent attaches the tab, so child i is the tab just
            // added.
            inflater.inflate(LayoutIds.viewpager_tab_item, this.tabContainer);
            TextView tabView = (TextView) this.tabContainer.getChildAt(i);
            tabView.setText(title);
            items.add(tabView);
            tabView.setTag(Integer.valueOf(i));
            tabView.setOnClickListener(this);
        }
    }
}
