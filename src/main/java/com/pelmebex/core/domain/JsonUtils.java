/*
 * Reads optional JSON fields: a missing key gives the caller's default, while a key that is
 * present goes through the strict getter.
 */
package com.pelmebex.core.domain;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析json类型工具
 *
 */
public class JsonUtils {

    public static int optInt(JSONObject json, String name, int optDefault) throws JSONException {
        // A present key whose value cannot be read as an int still throws JSONException.
        return json.has(name) ? json.getInt(name) : optDefault;
    }

    public static String optString(JSONObject json, String name) throws JSONException {
        return optString(json, name, "");
    }

    public static String optString(JSONObject json, String name, String optDefault) throws JSONException {
        return json.has(name) ? json.getString(name) : optDefault;
    }

}
