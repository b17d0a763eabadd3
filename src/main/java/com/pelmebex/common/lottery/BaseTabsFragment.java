/*
 * Base for pages made of a title over a tabbed pager. Subclasses supply the tab titles, the page
 * views, whether the tab row shows, a page key and a title. createContentView wires these to a
 * TabsPagerAdapter, which builds each page view lazily when its tab is selected. The page key also
 * serves as the statistics key.
 */
package com.pelmebex.common.lottery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.view.TabedViewPager;

/**
 * A page with its own header and a row of tabs over a pager; each tab's view is made by
 * createPageView the first time the tab is shown.
 */
public abstract class BaseTabsFragment extends BaseFragment {

    public abstract String[] getTabTitles();

    public abstract View createPageView(ViewGroup container, int position);

    public abstract boolean showTabIndicator();

    /**
     * The key the page's time is reported under.
     */
    public abstract String getPageKey();

    public abstract String getTitle();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.fragment_tabbed, container, false);
        setupTitle(root, getTitle());
        TabedViewPager pager = (TabedViewPager) root.findViewById(ViewIds.viewpager);
        TabsPagerAdapter adapter = new TabsPagerAdapter(this);
        // The adapter is also the page-change listener, because selecting a page is what creates
        // that page's view.
        pager.setPagerAdapter(adapter);
        pager.setOnPageChangeListener(adapter);
        // The first row of the pager is its tab row.
        pager.getChildAt(0).setVisibility(showTabIndicator() ? View.VISIBLE : View.GONE);
        pager.setCurrentItem(0);
        // Calling onPageSelected(0) directly builds the first tab's view now, without waiting for
        // a page-change event.
        adapter.onPageSelected(0);
        return root;
    }

    @Override
    public String getStatisticsKey() {
        return getPageKey();
    }
}
