/*
 * Opens the chosen trend chart once the one-time description dialog is dismissed, so the chart
 * launches only after the user closes the explanation.
 */
package com.pelmebex.common.lottery;

import android.content.DialogInterface;

import com.pelmebex.common.trend.LotteryType;

class TrendDescDismissListener implements DialogInterface.OnDismissListener {
    final TrendTypeListFragment fragment;
    final LotteryType trendType;
    final String title;

    TrendDescDismissListener(TrendTypeListFragment fragment, LotteryType trendType,
            String title) {
        this.fragment = fragment;
        this.trendType = trendType;
        this.title = title;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.openTrend(trendType, title);
    }
}
