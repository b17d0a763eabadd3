/*
 * Turns Weibo's sign-in bundle into ApiClient.login with code 11 and platform "weibo", passing the
 * uid as the open id. Nothing is sent when token.a() returns false.
 */
package com.pelmebex.home;

import android.os.Bundle;

import com.pelmebex.core.lottery.ApiClient;

class WeiboAuthListener implements com.sina.weibo.sdk.a.c_2 {

    final LoginActivity activity;

    WeiboAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.sina.weibo.sdk.c.c_2 e) {
    }

    @Override
    public void a(Bundle values) {
        com.sina.weibo.sdk.a.b_2 token = com.sina.weibo.sdk.a.b_2.a(values);
        if (token.a()) {
            // parseLong throws NumberFormatException for a non-numeric uid. Otherwise the value is
            // turned straight back into a string.
            long uid = Long.parseLong(token.b());
            ApiClient.getInstance().login(11, activity, "weibo", token.c(), String.valueOf(uid), null, null);
        }
    }

    @Override
    public void a() {
    }
}
