/*
 * Creates a CommonDialog with the common style, sets its title and message with the layout's own
 * gravity, and shows it at once; callers attach buttons, such as one with a PayClickListener, to a
 * dialog already on screen.
 */
package com.pelmebex.core.view;

import android.content.Context;

import com.pelmebex.core.StyleIds;

/**
 * A question with two answers (the buttons of CommonDialog), shown as soon as it is created; each
 * button's listener closes it.
 */
public class ConfirmDialog extends CommonDialog {

    public ConfirmDialog(Context context) {
        super(context, StyleIds.common_dialog);
    }

    public static ConfirmDialog create(Context context, String title, String message) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitleText(title);
        dialog.setContent(message, 0);
        dialog.show();
        return dialog;
    }
}
