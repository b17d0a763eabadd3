/*
 * Relays page events from a ViewPager to its TabedViewPager. On selection, the pager's current tab
 * index is updated first. Each event is then forwarded to the pager's own pageChangeListener when
 * one is set.
 */
package com.pelmebex.core.view;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener
{
	final TabedViewPager pager;

	TabPageChangeListener(TabedViewPager pager)
	{
		this.pager = pager;
	}

	@Override
	public void onPageSelected(int position)
	{
		pager.setCurrentSelectedTabIndex(position);
		if (pager.pageChangeListener != null)
		{
			pager.pageChangeListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels)
	{
		if (pager.pageChangeListener != null)
		{
			pager.pageChangeListener.onPageScrolled(position, positionOffset,
					positionOffsetPixels);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
		if (pager.pageChangeListener != null)
		{
			pager.pageChangeListener.onPageScrollStateChanged(state);
		}
	}
}
