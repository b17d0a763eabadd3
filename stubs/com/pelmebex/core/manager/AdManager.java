package com.pelmebex.core.manager;

import android.content.Context;

/**
 * Stand-in for the ad service: no ad SDK is bundled, so init does nothing and no ad is shown.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public void init(Context context) {
    }
}
