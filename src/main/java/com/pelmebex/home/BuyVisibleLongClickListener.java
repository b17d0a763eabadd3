/*
 * Long-press handler that turns on the buy entry. It saves "buy_visible" as the string "true" and
 * sets AppConstants.buyVisible, then returns true to consume the press.
 */
package com.pelmebex.home;

import android.view.View;

import com.pelmebex.core.config.AppConstants;
import com.pelmebex.core.config.AppPreferences;

class BuyVisibleLongClickListener implements View.OnLongClickListener {
    final IndexFragment home;

    BuyVisibleLongClickListener(IndexFragment fragment) {
        this.home = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        AppPreferences.getInstance().getPreferences().edit().putString("buy_visible","true").commit();
        AppConstants.buyVisible = true;
        return true;
    }
}
