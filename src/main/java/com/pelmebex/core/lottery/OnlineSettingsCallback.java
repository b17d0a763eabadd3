/*
 * On success, applies the JSON to the shared OnlineSettings and caches its text, with the current
 * time, in the store under "json" and "time"; a failure is only logged and the current values
 * stay.
 */
package com.pelmebex.core.lottery;

import com.pelmebex.core.config.Logger;

import org.json.JSONObject;

/**
 * The online settings from the server: applied, and kept in the store for the next start.
 */
class OnlineSettingsCallback implements HostCallback {
    final OnlineSettings settings;

    OnlineSettingsCallback(OnlineSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onResponse(int requestCode, Object data) {
        JSONObject json = (JSONObject) data;
        settings.apply(json);
        settings.store.edit().putString("json", json.toString()).putLong("time", System.currentTimeMillis()).commit();
    }

    @Override
    public void onError(Object error) {
        Logger.error("setting", "Online setting update failed: " + error);
    }
}
