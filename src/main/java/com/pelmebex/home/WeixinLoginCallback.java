package com.pelmebex.home;

import com.pelmebex.core.config.WechatResponseListener;

/**
 * Holds the LoginActivity it was created for; WXEntryActivity hands Weixin's sign-in answer to it.
 */
public class WeixinLoginCallback implements WechatResponseListener {

    public final LoginActivity activity;

    WeixinLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }
}
