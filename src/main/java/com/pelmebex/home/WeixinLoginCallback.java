package com.pelmebex.home;

import com.pelmebex.core.config.ConfigStore;

/**
 * Holds the LoginActivity it was created for and has no other members.
 */
class WeixinLoginCallback implements ConfigStore {

    final LoginActivity activity;

    WeixinLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }
}
