/*
 * Starts up the app process. onCreate first runs a fixed sequence of singleton and configuration
 * initialisers. It then uses stored timestamps to decide whether to ask the server for fresh
 * online settings and lottery config, and finally hands the application to ActivityTracker. The
 * order matters because later steps read state that earlier ones set up: the preferences are
 * fetched only after AppPreferences.init, and the update intervals are read only after
 * settings.loadCache has run. In debuggable builds, logging is enabled and a dump of AppConstants
 * and OnlineSettings is written at the end.
 */
package com.pelmebex.common;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.pelmebex.core.config.AppComponents;
import com.pelmebex.core.config.AppConstants;
import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.core.config.Logger;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.database.MainDbHelper;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.lottery.ApiClient;
import com.pelmebex.core.lottery.ApiHostManager;
import com.pelmebex.core.lottery.OnlineSettings;
import com.pelmebex.core.manager.ActivityTracker;
import com.pelmebex.core.manager.AdManager;
import com.pelmebex.core.manager.NetworkMonitor;

public class ApplicationBase extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        initialize();
        // ActivityTracker starts only after initialize() returns, so every singleton set up there
        // is already in place.
        ActivityTracker.getInstance().init(this);
    }

    // //////////////////////////////////////////////////////////////////////////////////////////
    //
    // 初始化
    //
    // //////////////////////////////////////////////////////////////////////////////////////////

    private final void initialize()
    {
        OnlineSettings settings = OnlineSettings.instance();
        // The context is assigned before any other OnlineSettings call in this method.
        settings.context = this;

        AppPreferences appPreferences = AppPreferences.getInstance();

        // 注意在 debug 版里面开启打印日志
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Set before any initialiser below runs.
        Logger.enabled = debuggable;

        appPreferences.init(this);
        // getPreferences is called only after init(this), and this same SharedPreferences stores
        // the last-update timestamps checked below.
        SharedPreferences pref = appPreferences.getPreferences();

        AppConstants.init(this, debuggable);
        settings.loadCache();
        User.load(this);
        ApiHostManager.getInstance().loadHostConfig(this);

        // 在 application 里面初始化
        MainDbHelper.init(this);

        NetworkMonitor.getInstance().init(this);
        AppComponents.getInstance().init(this);
        AdManager.getInstance().init(this);

        // The CookieSyncManager instance is created before CookieManager is used, as older Android
        // versions require, and cookies are then accepted for web views.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().setAcceptCookie(true);

        GameConfigLoader.loadConfig(this);

        // 更新在线参数设置
        if (ViewUtils.isExpired(pref, "__kosut_o0012__", settings.onlineSettingUpdateInterval))
        {
            Logger.debug("setting", "Going to update online setting from server.");
            settings.requestUpdate();
            ViewUtils.markUpdated(pref, "__kosut_o0012__");
        }
        else
        {
            Logger.debug("setting", "Not going to update online setting from server, time not expired since last update.");
        }

        // 更新彩种和玩法设置
        if (ViewUtils.isExpired(pref, "__klcut_o0013__", settings.lotteryConfigUpdateInterval))
        {
            Logger.debug("setting", "Going to update lottery config from server.");
            ApiClient.getInstance().getLotteryConfig(0, null, true);
            ViewUtils.markUpdated(pref, "__klcut_o0013__");
        }
        else
        {
            Logger.debug("setting", "Not going to update lottery config from server, time not expired since last update.");
        }

        // Runs on every launch, unlike the two timed updates above, and after loadHostConfig has
        // already read the stored host config.
        ApiHostManager.getInstance().refreshHostConfig();

        // 应用程序运行参数描述
        if (debuggable)
            logAppInformation();
    }

    /**
     * Called only in debuggable builds; it describes AppConstants through its class and
     * OnlineSettings through its instance, between banner lines.
     */
    private final void logAppInformation()
    {
        // 打印配置和设置信息
        Logger.log("setting", "\n\n######################## APPLICATION INFORMATION ############################");
        Logger.log("setting", ViewUtils.describe(AppConstants.class));
        Logger.log("setting", "\n\n");
        Logger.log("setting", ViewUtils.describe(OnlineSettings.instance()));
        Logger.log("setting", "###################### EDD APPLICATION INFORMATION ##########################\n\n");
    }
}
