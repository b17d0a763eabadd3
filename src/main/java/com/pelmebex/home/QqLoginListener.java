/*
 * Handles QQ's sign-in answer for LoginActivity. The one-argument a reads openid from the JSON,
 * takes the token through activity.qqAuth, and calls ApiClient.login with code 11 and platform
 * "qq".
 */
package com.pelmebex.home;

import com.pelmebex.core.lottery.ApiClient;
import com.tencent.connect.b.v;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginListener implements com.tencent.c.b_2 {
    final LoginActivity activity;

    QqLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        // If openid can't be read, the exception is only printed and login still goes ahead with
        // an empty openId.
        String openId = "";
        try {
            openId = ((JSONObject) response).getString("openid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        v qqToken = activity.qqAuth.b();
        String token = qqToken.c();
        ApiClient.getInstance().login(11, activity, "qq", token, openId, null, null);
    }

    @Override
    public void a(com.tencent.c.d e) {
    }

    @Override
    public void a() {
    }
}
