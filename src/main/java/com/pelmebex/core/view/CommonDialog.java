/*
 * Builds the app's message dialog from the common_dialog layout and fills its title, text and
 * buttons by view id. Each button setter shows its button and then shows the split between the
 * buttons only when both are visible. create wires a single positive button to a
 * DialogCloseListener and leaves the dialog hidden; show is create followed by show. Subclasses
 * such as ConfirmDialog reuse the same setters.
 */
package com.pelmebex.core.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.StyleIds;
import com.pelmebex.core.ViewIds;

/**
 * The app's message dialog (layout common_dialog): a title, a text and up to two buttons.
 * A button's listener decides whether the dialog closes; the one-button dialogs of show/create close it.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, int styleRes) {
        super(context, styleRes);
        setContentView(LayoutIds.common_dialog);
    }

    public void setTitleText(String title) {
        ((TextView) findViewById(ViewIds.title_view)).setText(title);
    }

    /** gravity 0 keeps the layout's own. */
    public void setContent(String content, int gravity) {
        TextView view = (TextView) findViewById(ViewIds.contents_main);
        view.setText(content);
        if (gravity != 0) {
            view.setGravity(gravity);
        }
    }

    public void setNegativeButton(String text, int textColor, View.OnClickListener listener) {
        setButton(ViewIds.btn_cancel, text, textColor, listener);
    }

    public void setPositiveButton(String text, int textColor, View.OnClickListener listener) {
        setButton(ViewIds.btn_ok, text, textColor, listener);
    }

    private void setButton(int id, String text, int textColor, View.OnClickListener listener) {
        TextView button = (TextView) findViewById(id);
        button.setText(text);
        // A color of 0 keeps the layout's own text color, so 0 cannot be used to set a fully
        // transparent color.
        if (textColor != 0) {
            button.setTextColor(textColor);
        }
        // Clicking does not close the dialog by itself; only a listener that calls dismiss, like
        // DialogCloseListener, closes it.
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
        // This button is made visible before the check so it counts: after setPositiveButton alone
        // only btn_ok is visible and the split stays gone; after both setters it is shown.
        boolean both = findViewById(ViewIds.btn_cancel).getVisibility() == View.VISIBLE
                && findViewById(ViewIds.btn_ok).getVisibility() == View.VISIBLE;
        findViewById(ViewIds.btns_mid_split).setVisibility(both ? View.VISIBLE : View.GONE);
    }

    /** A message dialog with one button that closes it, not shown yet. */
    public static CommonDialog create(Context context, String title, String message, String button, boolean cancelable) {
        CommonDialog dialog = new CommonDialog(context, StyleIds.common_dialog);
        dialog.setTitleText(title);
        dialog.setContent(message, 0);
        dialog.setPositiveButton(button, 0, new DialogCloseListener(dialog));
        // With cancelable false, back-press and outside touches do not close it, so the button is
        // the only way out.
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /** create(...), shown. */
    public static Dialog show(Context context, String title, String message, String button, boolean cancelable) {
        CommonDialog dialog = create(context, title, message, button, cancelable);
        dialog.show();
        return dialog;
    }
}
