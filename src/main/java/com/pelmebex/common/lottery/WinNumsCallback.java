/*
 * Receives the win-number request's result and reports it to the trend fragment. onResponse
 * records the result size as the maximum issue count, then parses the numbers and stores them in
 * TrendDataManager. It passes whether storing succeeded to notifyLoadCompleted.
 */
package com.pelmebex.common.lottery;

import com.pelmebex.common.trend.TrendDataManager;
import com.pelmebex.common.trend.TrendSettings;
import com.pelmebex.core.lottery.HostCallback;
import com.pelmebex.core.config.Logger;

import java.util.ArrayList;

class WinNumsCallback implements HostCallback {
	final TrendFragment fragment;

	WinNumsCallback(TrendFragment host) {
		fragment = host;
	}
	
	@Override
	public void onResponse(int requestCode, Object response) {
		ArrayList list = (ArrayList)response;
		if (list==null || list.size()<=0) {
			Logger.error("test", "=TrendActivity=> 未获取到有效数据");
		}
		// A null or empty response still goes on from here, with an issue maximum of 0.
		TrendSettings.getInstance().setIssueMax(list == null ? 0 : list.size());
		boolean isSetWinNumsOK = TrendDataManager.getInstance().setWinNumbers(TrendDataManager.parseWinNumbers(list));
		
		// 加载数据结束.		
		fragment.notifyLoadCompleted(isSetWinNumsOK);
	}

	@Override
	public void onError(Object error) {
		// A failed request ends the loading as a load without numbers does.
		fragment.notifyLoadCompleted(false);
	}
}
