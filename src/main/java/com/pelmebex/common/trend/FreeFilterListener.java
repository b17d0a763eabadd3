/*
 * Saves the chosen segment as a string preference by mapping the tab index through
 * TrendFilterPopup.freeValues, so index 1 saves "paid".
 */
package com.pelmebex.common.trend;

import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.view.OnTabSelectedListener;

class FreeFilterListener
    implements OnTabSelectedListener
{

    final TrendFilterPopup filter;

    FreeFilterListener(TrendFilterPopup popup)
    {
        filter = popup;
    }

    @Override
    public void onTabSelected(int i)
    {
        AppPreferences.getInstance().putString("__p_isf__11", TrendFilterPopup.freeValues[i]);
    }
}
