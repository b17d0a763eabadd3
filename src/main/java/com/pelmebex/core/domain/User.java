/*
 * Holds the signed-in user and moves it between JSON, SharedPreferences, Parcels and the static
 * current field. load restores a saved user only when both id and sid are non-empty, then sets
 * current and registers the user with ApiClient; logout clears the preferences and undoes both.
 * save only writes preferences and leaves current and ApiClient alone.
 */
package com.pelmebex.core.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pelmebex.core.lottery.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public class User implements Parcelable {
    /**
     * Shared by every caller; null means logged out, as isLoggedIn reports.
     */
    static public User current = null;

    public String id;
    public String token;
    public String name;
    public String icon;
    public String sid;

    static public User getCurrent() {
        return current;
    }

    static public User fromJson(JSONObject object) throws JSONException {
        User user = new User();
        // sid is not part of the JSON mapping, so a user built here has a null sid and load would
        // ignore it after save.
        user.id = JsonUtils.optString(object, "id");
        user.token = JsonUtils.optString(object, "token");
        user.name = JsonUtils.optString(object, "name");
        user.icon = JsonUtils.optString(object, "icon");
        return user;
    }

    public static void logout(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // clear() drops every key in the "config" file, not only the user fields, and commit()
        // writes synchronously.
        editor.clear();
        editor.commit();

        ApiClient.getInstance().setUser(null);
        current = null;
    }

    public static void save(Context context, User user) {
        SharedPreferences preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("id", user.id);
        editor.putString("token", user.token);
        editor.putString("name", user.name);
        editor.putString("icon", user.icon);
        editor.putString("sid", user.sid);
        editor.commit();
    }

    public static User load(Context context) {
        User user = null;
        SharedPreferences preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String id = preferences.getString("id", null);
        String sid = preferences.getString("sid", null);

        // Both id and sid must be present; otherwise null is returned and current and ApiClient
        // are left as they were.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(sid)) {
            user = new User();
            user.id = id;
            user.token = preferences.getString("token", "");
            user.name = preferences.getString("name", "");
            user.icon = preferences.getString("icon", "");
            user.sid = sid;
            current = user;

            ApiClient.getInstance().setUser(user);
        }
        return user;
    }

    public static boolean isLoggedIn() {
        return current != null;
    }

    @Override
    public String toString() {
        return " id " + id
                + " token " + token
                + " name " + name
                + " icon " + icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, token, name, icon, sid must match UserCreator's read order.
        dest.writeString(id);
        dest.writeString(token);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(sid);
    }

    public static final Parcelable.Creator CREATOR = new UserCreator();
}
