/*
 * Singleton over the private "settings" file; init must run before any get or put, since they all
 * use the field it sets. The typed getters and setters share that one file. Each put writes
 * synchronously with commit, so the caller is blocked until the write finishes.
 */
package com.pelmebex.core.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelmebex.core.domain.PartnerSite;

/**
 * The app's settings file. Every put is committed at once.
 */
public class AppPreferences {
    private static final AppPreferences instance = new AppPreferences();
    private SharedPreferences preferences;

    public static AppPreferences getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Calling init again simply reopens the same settings file.
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public float getFloat(String key, float def) {
        return preferences.getFloat(key, def);
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).commit();
    }

    /**
     * Reads nothing from the settings file; it returns PartnerSite's own instance.
     */
    public PartnerSite getPartnerSite() {
        return PartnerSite.getInstance();
    }
}
