package com.pelmebex.home;

import com.pelmebex.core.config.ConfigStore;

/**
 * Holds the LoginActivity it was created for; WXEntryActivity hands Weixin's sign-in answer to it.
 */
public class WeixinLoginCallback implements ConfigStore {

    public final LoginActivity activity;

    WeixinLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }
}
