/*
 * Adapter and page-change listener for BaseTabsFragment's pager. Each tab gets a FrameLayout
 * container that is made once and reused across instantiate and destroy. Its content view is made
 * by the fragment's createPageView only when the tab is first selected, and is then kept. All
 * arrays are sized from the tab titles and indexed by position.
 */
package com.pelmebex.common.lottery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

class TabsPagerAdapter
        extends android.support.v4.view.PagerAdapter implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final BaseTabsFragment fragment;
    String[] titles;
    View[] pageViews;
    ViewGroup[] pageContainers;

    TabsPagerAdapter(BaseTabsFragment fragment) {
        super();
        this.fragment = fragment;
        titles = fragment.getTabTitles();
        pageViews = new View[titles.length];
        pageContainers = new ViewGroup[titles.length];
    }

    @Override
    public int getCount() {
        return pageViews.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The container may already exist, made by onPageSelected or by an earlier instantiation;
        // reusing it keeps a page view that was already built.
        if (pageContainers[position] == null) {
            pageContainers[position] = new FrameLayout(container.getContext());
        }
        container.addView(pageContainers[position]);
        return pageContainers[position];
    }

    @Override
    public void onPageSelected(int index) {
        if (pageContainers[index] == null) {
            // Selection can come before the pager instantiates this position, so the container may
            // be made here first.
            pageContainers[index] = new FrameLayout(fragment.getActivity());
        }
        if (pageViews[index] == null) {
            pageViews[index] = fragment.createPageView(pageContainers[index], index);
        }

        // A view that already sits in its container would throw on a second addView, so it is
        // added only once.
        if (pageViews[index].getParent() == null) {
            pageContainers[index].addView(pageViews[index]);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the container leaves the pager; it stays in pageContainers, with its page view, for
        // reuse.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the container view itself as the key.
        return object == view;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
