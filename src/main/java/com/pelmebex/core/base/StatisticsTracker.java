/*
 * Times each visible stretch of a page, from onResume to onPause, and reports the seconds under
 * getStatisticsKey. It also forwards event calls to Analytics for its subclasses.
 */
package com.pelmebex.core.base;

import android.content.Context;
import android.os.SystemClock;
import android.support.v4.app.Fragment;

import com.pelmebex.common.app.Analytics;

/**
 * Support fragment that reports how long its page was shown, and the event calls its subclasses use.
 */
public class StatisticsTracker extends Fragment {

    /**
     * elapsedRealtime at the last resume; wall-clock changes do not affect it.
     */
    private long resumedAt;

    public static void trackEvent(String event, String key, String value, Context context) {
        Analytics.trackEvent(event, key, value, context);
    }

    public static void trackPage(String page, Context context) {
        Analytics.trackEvent(page, context);
    }

    /**
     * The event the time spent on this page is reported under.
     */
    public String getStatisticsKey() {
        return getClass().getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Whole seconds, truncated: a stay of 2,999 ms is reported as "2".
        trackEvent(getStatisticsKey(), "seconds", Long.toString((SystemClock.elapsedRealtime() - resumedAt) / 1000), getActivity());
    }
}
