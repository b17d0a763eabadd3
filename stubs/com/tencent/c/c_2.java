// Stand-in for the QQ SDK's entry class (sign-in and share): signs in at once with an account made from the app id, and keeps the last share instead of opening QQ.
package com.tencent.c;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.b.v;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {

    /** What the last share handed to QQ (its title, summary, targetUrl...). */
    public static Bundle lastShare;

    private final String appId;
    private v token;

    private c_2(String appId) {
        this.appId = appId;
    }

    public static c_2 a(String appId, Context context) {
        return new c_2(appId);
    }

    /** Sign-in: answers {"openid"} for this app's account; b() then holds its access token. */
    public void a(Activity activity, String scope, b_2 listener) {
        // Signs in without opening QQ or asking the user, unlike the SDK's login.
        token = new v("qq-token-" + appId);
        try {
            listener.a(new JSONObject().put("openid", "qq-" + appId));
        } catch (JSONException e) {
            listener.a(new d());
        }
    }

    public v b() {
        return token;
    }

    /** A share with one imageUrl (ShareManager.shareToQzone). */
    public void a(Activity activity, Bundle params, b_2 listener) {
        // Keeps the share instead of handing it to QQ.
        lastShare = params;
        listener.a(new JSONObject());
    }

    /** A share with a list of imageUrl (ShareManager.shareToQq). */
    public void b(Activity activity, Bundle params, b_2 listener) {
        lastShare = params;
        listener.a(new JSONObject());
    }
}
