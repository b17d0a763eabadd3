/*
 * Static entry points that several screens call: logout through the API client, the rank
 * explanation page in the web view, and the update notice dialog.
 */
package com.pelmebex.common.util;

import android.app.Activity;
import android.content.Context;

import com.pelmebex.common.lottery.WebviewFragment;
import com.pelmebex.core.R;
import com.pelmebex.core.config.AppConstants;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.lottery.ApiClient;
import com.pelmebex.core.lottery.HostCallback;
import com.pelmebex.core.lottery.OnlineSettings;
import com.pelmebex.core.view.CommonDialog;

/**
 * Ways to pages and actions several screens share.
 */
public class AppNavigator {

    /**
     * Ends the session on the server, then forgets the user here and answers callback with 1. A failed
     * request goes to callback.onError and keeps the user.
     */
    public static void logout(final Context context, final HostCallback callback) {
        // Needs a current user, because its sid and token are read without a null check; they
        // identify the session the server ends.
        User user = User.getCurrent();
        // Request code 1 tags the call; LogoutAnswer clears the local user only after the server
        // has answered.
        ApiClient.getInstance().logout(1, new LogoutAnswer(context, callback), user.sid, user.token);
    }

    /**
     * The static page that explains how the masters are ranked.
     */
    public static void openRankDescription(Context context) {
        // The address is rank_des.html joined onto the static-file base from the online settings,
        // so the page follows whatever that setting holds.
        WebviewFragment.open("排名说明", ViewUtils.joinUrl(OnlineSettings.instance().urlStaticFile, "rank_des.html"), context);
    }

    /**
     * What is new in the version just installed.
     */
    public static void showUpdateNotice(Activity activity) {
        // The update_notice string is formatted with the version name from AppConstants, so
        // AppConstants.init must have run first or the text shows an empty version.
        CommonDialog.show(activity, "更新说明", activity.getString(R.string.update_notice, AppConstants.versionName), "知道了", true);
    }
}
