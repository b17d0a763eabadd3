/*
 * Toggles the clicked category view's selected state and saves that state as a boolean preference,
 * keyed by a fixed prefix plus the view's string tag.
 */
package com.pelmebex.common.trend;

import android.view.View;

import com.pelmebex.core.config.AppPreferences;

class CategoryClickListener
    implements View.OnClickListener
{

    final TrendFilterPopup filter;

    CategoryClickListener(TrendFilterPopup popup)
    {
        filter = popup;
    }

    public void onClick(View view)
    {
        view.setSelected(!view.isSelected());
        String category = (String)view.getTag();
        AppPreferences.getInstance().putBoolean("__kuspcp_" + category, view.isSelected());
    }
}
