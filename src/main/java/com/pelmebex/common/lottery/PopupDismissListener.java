/*
 * When the trend settings popup closes, resets the button label, refreshes the shared trend data
 * and redraws the main chart and bar grids so changed settings take effect.
 */
package com.pelmebex.common.lottery;

import android.widget.PopupWindow;

import com.pelmebex.common.trend.TrendDataManager;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final TrendFragment trendFragment;
	
	PopupDismissListener(TrendFragment trendFragment) {
		this.trendFragment = trendFragment;
	}
	
	@Override
	public void onDismiss() {
		trendFragment.settingsButton.setText(" 设置 ");
		// 刷新图表.
		TrendDataManager.getInstance().refresh();
		trendFragment.trendView.redraw();
		
		trendFragment.refreshTrendViews();
	}
}
