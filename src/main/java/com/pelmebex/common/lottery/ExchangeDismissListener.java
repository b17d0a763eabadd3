/*
 * Dismiss listener for the coupon screen's error dialog that presses back on the fragment's
 * activity, so dismissing the dialog leaves the screen.
 */
package com.pelmebex.common.lottery;

import android.content.DialogInterface;

class ExchangeDismissListener implements DialogInterface.OnDismissListener
{
    final CouponExchangeFragment exchangeFragment;

    ExchangeDismissListener(CouponExchangeFragment fragment)
    {
        exchangeFragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        exchangeFragment.getActivity().onBackPressed();
    }
}
