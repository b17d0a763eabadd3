/*
 * Rebuilds the pager's tabs whenever the observed data set changes or is invalidated.
 */
package com.pelmebex.core.view;

import android.database.DataSetObserver;

class TabDataObserver extends DataSetObserver
{
	final TabedViewPager pager;

	TabDataObserver(TabedViewPager pager)
	{
		this.pager = pager;
	}

	@Override
	public void onChanged()
	{
		pager.buildTabs();
	}

	@Override
	public void onInvalidated()
	{
		pager.buildTabs();
	}
}
