package com.pelmebex.core.view;

import android.view.View;

/**
 * The one button of a message dialog: closes it.
 */
class DialogCloseListener implements View.OnClickListener {
    final DialogBuilder dialog;

    DialogCloseListener(DialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
