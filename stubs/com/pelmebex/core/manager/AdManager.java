package com.pelmebex.core.manager;

import android.content.Context;

/**
 * Stand-in for the ad service: no ad SDK is bundled, so init only keeps the context and shows nothing.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    private Context context;

    public static AdManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
