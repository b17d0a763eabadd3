/*
 * Returns the preference text stored under a key, or null when it is absent, read from
 * AppPreferences; the singleton keeps no state, and the Context passed to getInstance is not
 * stored.
 */
package com.pelmebex.core.config;

import android.content.Context;

/**
 * Looks up a setting stored as text in the app preferences.
 */
public class SettingsHelper {
    private static SettingsHelper instance;

    public static SettingsHelper getInstance(Context context) {
        if (instance == null) instance = new SettingsHelper();
        return instance;
    }

    public String get(String key) {
        return AppPreferences.getInstance().getString(key, null);
    }
}
