/*
 * Applies load results to the fragment's views on the main thread, where onCreateView created this
 * handler. Message 4, after a successful load, shows the settings button, hides the loading text
 * and redraws the chart. Message 5 hides both controls. Message 9999 reruns refreshTrendViews for
 * the bar grids.
 */
package com.pelmebex.common.lottery;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pelmebex.common.trend.TrendDataManager;

class TrendHandler extends Handler {
	final TrendFragment fragment;
	
	TrendHandler(TrendFragment trendFragment) {
		this.fragment = trendFragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			if (TrendDataManager.getInstance().isBusy()) {
			}
			break;
		case 4:
			fragment.settingsButton.setVisibility(View.VISIBLE);
			fragment.loadingText.setVisibility(View.INVISIBLE);
			fragment.trendView.redraw();
			break;
		case 5:
			fragment.loadingText.setVisibility(View.INVISIBLE);
			fragment.settingsButton.setVisibility(View.INVISIBLE);
			break;
		case 9999:
        	fragment.refreshTrendViews();
			break;
		default:
			break;
		}
	}	
}
