/*
 * Handles a tap on one chart option button in the trend list: it records the option as current,
 * then shows its description or opens the chart.
 */
package com.pelmebex.common.lottery;

import android.view.View;

import com.pelmebex.common.trend.ChartOption;
import com.pelmebex.common.trend.LotteryType;
import com.pelmebex.common.trend.TrendInfo;
import com.pelmebex.common.trend.TrendSettings;

class TrendOptionClickListener implements View.OnClickListener {
    final TrendTypeAdapter adapter;
    final ChartOption option;
    final LotteryType trendType;
    final TrendInfo lotteryConfig;
    final String desc;

    TrendOptionClickListener(TrendTypeAdapter adapter, ChartOption option,
            LotteryType trendType,
            TrendInfo lotteryConfig,
            String desc) {
        this.adapter = adapter;
        this.option = option;
        this.trendType = trendType;
        this.lotteryConfig = lotteryConfig;
        this.desc = desc;
    }

    @Override
    public void onClick(View v) {
        // Must run before showDescThenOpen, which reads the option type for the description back
        // from TrendSettings rather than from its argument.
        TrendSettings.getInstance().setChartOption(option);
        adapter.fragment.showDescThenOpen(trendType, option, lotteryConfig.name + "-" + desc);
    }
}
