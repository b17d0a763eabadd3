package com.pelmebex.rank;

import android.view.View;

import lib.fragment.host.FragmentLauncher;

import com.pelmebex.common.lottery.InviteFragment;
import com.pelmebex.core.view.ConfirmDialog;

/**
 * Negative button: dismisses first. It then spends a coupon (request 6) when couponCount > 0,
 * otherwise hands InviteFragment.class to FragmentLauncher.launch.
 */
final class BuyClickListener implements View.OnClickListener {
    final PredictionNumsFragment fragment;
    final ConfirmDialog dialog;
    BuyClickListener(PredictionNumsFragment fragment, ConfirmDialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // 有优惠券则使用，否则进入邀请界面
        if(fragment.numsData.couponCount > 0){
            fragment.buyNums();
        }else {
            FragmentLauncher.launch(fragment.getActivity(),
                    InviteFragment.class,
                    null);
        }
    }
}
