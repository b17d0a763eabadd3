/*
 * Combines a tab strip above a ViewPager in a vertical layout. setPagerAdapter installs the
 * adapter, builds one inflated text tab per page with equal weights, and registers a
 * TabDataObserver on the adapter. Tab clicks move the pager and mark the tab selected. The pager's
 * own change listener is a TabPageChangeListener built on this view, and an outside listener is
 * only stored in pageChangeListener.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.LayoutIds;

public class TabedViewPager extends LinearLayout implements View.OnClickListener{

	ViewPager.OnPageChangeListener pageChangeListener;

	private ViewPager viewPager;
	
	private LinearLayout tabContainer;
	
	public TabedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TabedViewPager(Context context) {
		super(context);
		init();
	}

	private void init() {
		this.setOrientation(VERTICAL);
		tabContainer = new LinearLayout(getContext());
		viewPager = new ViewPager(getContext());
		// The limit counts pages on each side of the current one.
		viewPager.setOffscreenPageLimit(10); //预加载十个视图
		this.addView(tabContainer, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		this.addView(viewPager, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}
	
	/**
	 * 建立Tab视图
	 */
	final void buildTabs(){
		// Tabs are rebuilt from scratch; an adapter must already be set, since its count and
		// titles are read below.
		tabContainer.removeAllViews();//清空所有的视图
		PagerAdapter adapter = getViewPager().getAdapter();
		TextView tabView;
		LayoutParams tabLayoutParams;
		LayoutInflater inflater = LayoutInflater.from(getContext());
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			tabView = (TextView) inflater.inflate(LayoutIds.viewpager_tab_item, null);
			// The tag holds the page index that onClick reads back.
			tabView.setTag(Integer.valueOf(i));
			tabView.setOnClickListener(this);
			tabView.setText(adapter.getPageTitle(i));
			// Zero width with weight 1 gives every tab an equal share of the strip.
			tabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
			tabContainer.addView(tabView, tabLayoutParams);
		}
		// Guarded because setCurrentSelectedTabIndex fetches the child at the given index.
		if (count > 0) setCurrentSelectedTabIndex(viewPager.getCurrentItem());
	}

	/**
	 * 设置当前选中的Tab索引
	 * @param tabIndex Tab索引
	 */
	final void setCurrentSelectedTabIndex(int tabIndex){
		// Clears the first selected tab found, then selects the target, which must name an
		// existing tab.
		int count = this.tabContainer.getChildCount();
		for (int i = 0; i < count; i++) {
			View view = this.tabContainer.getChildAt(i);
			if(view.isSelected()){
				view.setSelected(false);
				break;
			}
		}
		this.tabContainer.getChildAt(tabIndex).setSelected(true);
	}

	public ViewPager getViewPager() {
		return viewPager;
	}
	
	@Override
	public void onClick(View v) {
		Integer tag = (Integer) v.getTag();
		// A tap scrolls to the page smoothly, while setCurrentItem below uses the pager's default.
		viewPager.setCurrentItem(tag.intValue(), true);
		setCurrentSelectedTabIndex(tag);
	}

	/**
	 * 设置当前的页面
	 * @param position
	 */
	public void setCurrentItem(int position){
		viewPager.setCurrentItem(position);
		setCurrentSelectedTabIndex(position);
	}
	
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.pageChangeListener = listener;
	}

	public void setPagerAdapter(PagerAdapter pagerAdapter) {
		viewPager.setAdapter(pagerAdapter);
		buildTabs();
		// Each call registers another observer, on whichever adapter is passed in.
		pagerAdapter.registerDataSetObserver(new TabDataObserver(this));
	}
	
}
