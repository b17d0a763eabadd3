/*
 * Saves the chosen segment as a string preference by mapping the tab index through
 * TrendFilterPopup.orderValues, so index 2 saves "rank_change".
 */
package com.pelmebex.common.trend;

import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.view.OnTabSelectedListener;

class OrderListener
    implements OnTabSelectedListener
{

    final TrendFilterPopup filter;

    OrderListener(TrendFilterPopup popup)
    {
        filter = popup;
    }

    @Override
    public void onTabSelected(int i)
    {
        AppPreferences.getInstance().putString("__p_ob__00", TrendFilterPopup.orderValues[i]);
    }
}
