/*
 * Holds the single process-wide copy of the server settings, each field starting from a built-in
 * default. At startup, context must be set before loadCache, which opens the store and replays the
 * cached JSON through apply. requestUpdate then fetches fresh JSON, and OnlineSettingsCallback
 * applies it and writes it to the same store. apply overwrites only the fields whose keys are
 * present.
 */
package com.pelmebex.core.lottery;

import android.content.Context;

import com.dralafen.store.KeyValueStore;
import com.dralafen.store.StoreFiles;
import com.pelmebex.core.config.Logger;

import lib.update.market.source.MarketUpdateItem;

import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings the server hands out (v1/c/p); the JSON keys are the field names. The last answer is
 * cached in a key/value store and restored by loadCache on the next start.
 */
public class OnlineSettings {
    private static final OnlineSettings instance = new OnlineSettings();

    /**
     * Must be set before loadCache runs, and before ViewUtils.getAppIconPath or
     * ViewUtils.writeFile, which read it directly.
     */
    public Context context;
    public long onlineSettingUpdateInterval = 21600000L;
    public long lotteryConfigUpdateInterval = 86400000L;
    public String urlStaticFile;
    public String urlAutoInject;
    public boolean urlAutoLoadEnabled;
    public String userAgentString = "";
    public JSONArray wrapperBanners;
    public String updateConfig;
    public String titleSupport = "";
    public String titleSupportSub = "";
    public boolean qqGroupEnabled;
    public String titleGroup = "";
    public String titleGroupSub = "";
    public String qqGroupNumber = "";
    public String qqGroupNumberKey = "";
    public boolean appListEnabled;
    public String titleAppList = "";
    public String titleAppListSub = "";
    public HashMap marketConfigs = new HashMap();
    /**
     * Opened by loadCache and written by OnlineSettingsCallback, so loadCache has to run before an
     * update answer arrives.
     */
    KeyValueStore store;

    public static OnlineSettings instance() {
        return instance;
    }

    public void loadCache() {
        store = StoreFiles.open(new File(context.getFilesDir(), "online_settings.xml"));
        String json = store.getString("json", null);
        try {
            // Without cached JSON every field keeps its default; cached text that fails to parse
            // is logged and ignored.
            if (json != null) apply(new JSONObject(json));
        } catch (JSONException e) {
            Logger.error("setting", e);
        }
    }

    /**
     * Returns at once; the answer is applied later by OnlineSettingsCallback.
     */
    public void requestUpdate() {
        ApiClient.getInstance().getConfigPage(new OnlineSettingsCallback(this));
    }

    void apply(JSONObject json) {
        // Absent keys keep the current value. For example, with onlineSettingUpdateInterval at
        // 21600000 and an answer of only {"titleGroup":"X"}, only titleGroup changes.
        onlineSettingUpdateInterval = json.optLong("onlineSettingUpdateInterval", onlineSettingUpdateInterval);
        lotteryConfigUpdateInterval = json.optLong("lotteryConfigUpdateInterval", lotteryConfigUpdateInterval);
        urlStaticFile = json.optString("urlStaticFile", urlStaticFile);
        urlAutoInject = json.optString("urlAutoInject", urlAutoInject);
        urlAutoLoadEnabled = json.optBoolean("urlAutoLoadEnabled", urlAutoLoadEnabled);
        userAgentString = json.optString("userAgentString", userAgentString);
        // Replaced only when the key exists; a present value that is not an array sets the field
        // to null.
        if (json.has("wrapperBanners")) wrapperBanners = json.optJSONArray("wrapperBanners");
        if (json.has("updateConfig")) updateConfig = json.opt("updateConfig").toString();
        titleSupport = json.optString("titleSupport", titleSupport);
        titleSupportSub = json.optString("titleSupportSub", titleSupportSub);
        qqGroupEnabled = json.optBoolean("qqGroupEnabled", qqGroupEnabled);
        titleGroup = json.optString("titleGroup", titleGroup);
        titleGroupSub = json.optString("titleGroupSub", titleGroupSub);
        qqGroupNumber = json.optString("qqGroupNumber", qqGroupNumber);
        qqGroupNumberKey = json.optString("qqGroupNumberKey", qqGroupNumberKey);
        appListEnabled = json.optBoolean("appListEnabled", appListEnabled);
        titleAppList = json.optString("titleAppList", titleAppList);
        titleAppListSub = json.optString("titleAppListSub", titleAppListSub);
        // marketConfigs changes only when a JSON object sits under that key, and it is then
        // rebuilt entirely by MarketUpdateItem.fromConfigs.
        if (json.optJSONObject("marketConfigs") != null) marketConfigs = MarketUpdateItem.fromConfigs(json.optJSONObject("marketConfigs"));
    }
}
