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

/**
 * Horizontally scrolling row of tab labels held in one LinearLayout. selectedIndex is -1 until a
 * tab is chosen.
 */
public class TabStrip extends HorizontalScrollView implements android.view.View.OnClickListener {

    LinearLayout tabContainer;

    private int         selectedIndex = -1;
    private TabSelectedCallback listener;

    public TabStrip(Context paramContext) {
        super(paramContext);
        initView(paramContext);
    }

    public TabStrip(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initView(paramContext);
    }

    /**
     * Scrolls so the tab is visible, with 95% of its width as margin. Example: strip at x=0 with
     * width 360, tab at x=300 with width 100. The tab overflows by 300+100-0-360=40, so the strip
     * scrolls to scrollX+40+95. Errors, such as a missing child, are printed and ignored.
     */
    void scrollToTab(int paramInt) {
        try {
            View localView = this.tabContainer.getChildAt(paramInt);
            int width = localView.getMeasuredWidth();
            int[] arrayAbs = new int[2];
            localView.getLocationOnScreen(arrayAbs);
            int[] array2 = new int[2];
            getLocationOnScreen(array2);
            int localArrayAbs1 = array2[0] - arrayAbs[0];

            if (localArrayAbs1 > 0) {
                smoothScrollTo(getScrollX() - localArrayAbs1 - (int) (width * 0.95f), 0);
            }
            int mWidth = getMeasuredWidth();
            int localArrayAbs2 = arrayAbs[0] + width - array2[0] - mWidth;
            if (localArrayAbs2 > 0)
                smoothScrollTo(localArrayAbs2 + getScrollX() + (int) (width * 0.95f), 0);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    private void initView(Context paramContext) {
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
    public void onClick(View paramView) {
        setSelectedIndex((Integer) paramView.getTag());
    }

    public void setOnTabSelectedListener(TabSelectedCallback paramTabSelectedCallback) {
        this.listener = paramTabSelectedCallback;
    }

    /**
     * Indices at or past the tab count, or below -1, are ignored. The old tab is cleared before
     * the new one is set, so reselecting the same index keeps it selected. The listener still
     * fires, with oldIndex -1 on the first selection.
     */
    public void setSelectedIndex(int paramInt) {
        int i = tabContainer.getChildCount();
        if ((paramInt >= i) || (paramInt < -1))
            return;
        int oldIndex = this.selectedIndex;
        if (oldIndex != -1)
            tabContainer.getChildAt(oldIndex).setSelected(false);
        tabContainer.getChildAt(paramInt).setSelected(true);
        selectedIndex = paramInt;
        if (this.listener != null) {
            this.listener.onTabSelected(paramInt, oldIndex);
        }
        scrollToTab(paramInt);
    }

    /**
     * Inflating with tabContainer as root appends each tab, so getChildAt(i) finds it only because
     * the container was emptied first. A stale selection past the new count falls back to 0. With
     * no titles, setSelectedIndex(0) is rejected by its range check.
     */
    public void setTabTitles(ArrayList paramArrayList) {
        this.tabContainer.removeAllViews();
        LayoutInflater mLayoutInflater = LayoutInflater.from(getContext());
        ArrayList items = new ArrayList(paramArrayList.size());
        int count = paramArrayList.size();
        for (int i = 0; ; i++) {
            if (i >= count) {
                if (selectedIndex >= tabContainer.getChildCount()) {
                    this.selectedIndex = 0;
                }
                if (selectedIndex != -1)
                    setSelectedIndex(selectedIndex);
                else
                    setSelectedIndex(0);
                // The no-argument Handler binds to this thread's looper, so this must run on a
                // looper thread. The scroll runs after this call returns.
                new Handler().post(new ScrollToSelectionRunnable(this));
                return;
            }
            String title = (String) paramArrayList.get(i);
            mLayoutInflater.inflate(LayoutIds.viewpager_tab_item, this.tabContainer);
            TextView itemview = (TextView) this.tabContainer.getChildAt(i);
            itemview.setText(title);
            items.add(itemview);
            itemview.setTag(Integer.valueOf(i));
            itemview.setOnClickListener(this);
        }
    }
}
