/*
 * Builds view intents for a market page and QQ deep links, and sends each through one helper. The
 * helper starts the intent in a new task and turns a missing handler into a toast. The group
 * number comes from the caller, from a shown TextView, or from OnlineSettings when no view is
 * given. No check is made before launching: a missing app shows up only as the exception the
 * helper catches.
 */
package com.pelmebex.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.lottery.OnlineSettings;

/**
 * Opens other apps: a market on this app's page, and QQ on the app's group.
 */
public class AppLauncher {
    /**
     * Setting this package on the card intent limits resolution to that app, so the system offers
     * no other handler for the mqqapi link.
     */
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /**
     * This app's page in whichever market the system picks, to rate it.
     */
    public static void rateApp(Context context) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())), "没有找到应用市场", context);
    }

    /**
     * QQ showing the group's card, where the user can join it.
     */
    public static void openQqGroup(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&card_type=group&uin=" + number));
        start(intent.setPackage(QQ_PACKAGE), "请先安装QQ", context);
    }

    /**
     * QQ's chat of the group whose number the view shows (the settings' group before the view is bound).
     */
    public static void startGroupChat(Context context, TextView numberView) {
        // A null view falls back to the group number in the online settings; otherwise the view's
        // text goes into the link as it stands, without encoding.
        String number = numberView == null ? OnlineSettings.instance().qqGroupNumber : numberView.getText().toString();
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=group&version=1&uin=" + number)), "请先安装QQ", context);
    }

    /**
     * Shared by all three launchers; failure is the toast text shown when no installed app can
     * handle the intent.
     */
    private static void start(Intent intent, String failure, Context context) {
        // NEW_TASK lets a non-activity context, such as the application context, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ViewUtils.showToast(failure, context);
        }
    }
}
