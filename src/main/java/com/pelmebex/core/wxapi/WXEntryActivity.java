/*
 * Reads the token extra; if it is present and the Weixin login callback is a WeixinLoginCallback,
 * parses it as JSON and hands it to that callback's activity as response 10. It finishes itself in
 * every case.
 */
package com.pelmebex.core.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.core.config.Logger;
import com.pelmebex.home.WeixinLoginCallback;

import org.json.JSONObject;

/**
 * Where Weixin answers (its SDK starts <package>.wxapi.WXEntryActivity): a sign-in's token JSON goes to
 * the LoginActivity that asked for it, which GameConfigLoader.wechatListener holds, as its response 10.
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String token = getIntent().getStringExtra(com.tencent.b.b.f.a_2.EXTRA_TOKEN);
        // Without a token, or with no Weixin login callback set, nothing is delivered.
        if (token != null && GameConfigLoader.wechatListener instanceof WeixinLoginCallback) {
            try {
                ((WeixinLoginCallback) GameConfigLoader.wechatListener).activity.onResponse(10, new JSONObject(token));
            } catch (Exception e) {
                Logger.log("login", "Weixin answer not understood: " + e);
            }
        }
        finish();
    }
}
