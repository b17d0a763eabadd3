/*
 * Keeps the dialog it was built for and dismisses it on any click, whichever view was clicked.
 */
package com.pelmebex.core.view;

import android.view.View;

/**
 * The one button of a message dialog: closes it.
 */
class DialogCloseListener implements View.OnClickListener {
    final CommonDialog dialog;

    DialogCloseListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
