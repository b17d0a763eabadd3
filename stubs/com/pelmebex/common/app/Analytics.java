package com.pelmebex.common.app;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service (not linked into this build): events go to the log.
 */
public class Analytics {

    public static void trackEvent(String event, Context context) {
        trackEvent(event, null, null, context);
    }

    public static void trackEvent(String event, String key, String value, Context context) {
        Log.i("Analytics", key == null ? event : event + " " + key + "=" + value);
    }
}
