package com.pelmebex.common.trend;

import android.view.View;

import com.pelmebex.core.config.AppPreferences;

/**
 * Toggles the tapped category and stores its state under "__kuspcp_" plus the view's tag, which
 * must be a String.
 */
class CategoryClickListener
    implements View.OnClickListener
{

    final TrendFilterPopup filter;

    CategoryClickListener(TrendFilterPopup trendfilterpopup)
    {
        filter = trendfilterpopup;
    }

    public void onClick(View view)
    {
        view.setSelected(!view.isSelected());
        String s = (String)view.getTag();
        AppPreferences appprefs = AppPreferences.getInstance();
        String s1 = (new StringBuilder()).append("__kuspcp_").append(s).toString();
        boolean flag = view.isSelected();
        appprefs.putBoolean(s1, flag);
    }
}
