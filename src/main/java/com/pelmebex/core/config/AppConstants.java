/*
 * Process-wide settings held in static fields. Some are fixed defaults; the rest are filled once
 * by init from the package manager, the manifest's channel meta-data, AppIds and the saved
 * buy_visible preference. Readers see the defaults until init runs, so init belongs early in
 * start-up. It must come after AppPreferences.init, because it reads the settings file. Only the
 * exact stored string "true" unlocks buyVisible; a missing value or any other text leaves it
 * false.
 */
package com.pelmebex.core.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.pelmebex.common.app.AppIds;

/**
 * App-wide values, filled by init from the package and its manifest meta-data ("channel").
 */
public class AppConstants {
    public static final String LAST_ACTIVE_NAVIGATION_BUTTON = "last_active_navigation_button";

    public static String packageName = "";
    public static String appName = "";
    public static String versionName = "";
    public static String appVersion = "";
    public static int versionCode = 0;
    public static String channel = "";
    public static boolean debug = false;
    public static String appKey = "";
    public static String wxAppId = "";
    public static String qqAppId = "";
    public static String defaultLotteryCode = "shuangseqiu";
    public static boolean buyVisible = false;
    public static boolean pushEnabled = true;
    public static boolean showExtraTools = false;
    public static boolean showCompetitive = true;
    public static boolean dnaEnabled = true;
    public static boolean dnaRequiresLogin = false;
    public static boolean jsBridgeEnabled = true;

    public static void init(Context context, boolean debuggable) {
        debug = debuggable;
        packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            // A missing versionName becomes an empty string, so version texts and the query never
            // contain "null".
            versionName = info.versionName == null ? "" : info.versionName;
            // appVersion always mirrors versionName.
            appVersion = versionName;
            versionCode = info.versionCode;
            ApplicationInfo app = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            appName = String.valueOf(app.loadLabel(pm));
            // channel stays empty when the meta-data is absent; String.valueOf turns a numeric
            // meta-data value into text.
            if (app.metaData != null && app.metaData.get("channel") != null)
                channel = String.valueOf(app.metaData.get("channel"));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the version and name fields keep their defaults and
            // init carries on with the ids and the preference.
            Logger.error("setting", e);
        }
        appKey = AppIds.getAppId(context);
        wxAppId = AppIds.getWechatAppId(context);
        qqAppId = AppIds.getQqAppId(context);
        // BuyVisibleLongClickListener saves the unlock as this pref.
        buyVisible = "true".equals(AppPreferences.getInstance().getPreferences().getString("buy_visible", null));
    }

    public static boolean isPushEnabled() {
        return pushEnabled;
    }

    /**
     * Draw subscriptions are delivered by the push service.
     */
    public static boolean isSubscriptionEnabled() {
        // Returns the same flag as isPushEnabled, so turning push off also turns subscriptions
        // off.
        return pushEnabled;
    }

    /**
     * Query of the online settings request: package, version code, version name and channel.
     */
    public static String buildQueryParams() {
        // Each text value is URI-encoded. With package a.b, version code 12, name 1.2 and an empty
        // channel this gives package=a.b&version=12&versionname=1.2&channel=.
        return "package=" + Uri.encode(packageName) + "&version=" + versionCode + "&versionname="
                + Uri.encode(versionName) + "&channel=" + Uri.encode(channel);
    }
}
