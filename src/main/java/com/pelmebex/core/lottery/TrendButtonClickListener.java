/*
 * Click handler for the trend button that stores chart settings and opens the trend chart screen.
 */
package com.pelmebex.core.lottery;

import android.view.View;

import lib.fragment.host.FragmentLauncher;

import com.pelmebex.common.trend.ChartOption;
import com.pelmebex.common.trend.ChartType;
import com.pelmebex.common.trend.LotteryType;
import com.pelmebex.common.trend.TrendSettings;

class TrendButtonClickListener implements View.OnClickListener {
	final TrendFragment fragment;
	final LotteryType lotteryType;

	TrendButtonClickListener(TrendFragment fragment, LotteryType lotteryType) {
		this.fragment = fragment;
		this.lotteryType = lotteryType;
	}

	@Override
	public void onClick(View v) {
		ChartOption chartOption = new ChartOption(ChartType.WINNUMDISTRIBUTION, "基本分布");
		
		TrendSettings settings = TrendSettings.getInstance();
		// Both settings go on the shared TrendSettings instance before launch; the launched class
		// is com.pelmebex.common.lottery.TrendFragment, not the one in this package.
		settings.setChartOption(chartOption);
		settings.setLotteryType(lotteryType);
		
		FragmentLauncher.launch(fragment.getActivity(), com.pelmebex.common.lottery.TrendFragment.class, null);
	}
}
