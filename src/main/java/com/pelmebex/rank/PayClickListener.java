/*
 * Keeps the fragment and the dialog; a click first calls loadNums, then dismisses the dialog.
 */
package com.pelmebex.rank;

import android.view.View;

import com.pelmebex.core.view.ConfirmDialog;

/**
 * Positive "pay" button: starts request 4 through loadNums, then closes the dialog.
 */
final class PayClickListener implements View.OnClickListener {
    final PredictionNumsFragment fragment;
    final ConfirmDialog dialog;
    PayClickListener(PredictionNumsFragment fragment, ConfirmDialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        fragment.loadNums();
        dialog.dismiss();
    }
}
