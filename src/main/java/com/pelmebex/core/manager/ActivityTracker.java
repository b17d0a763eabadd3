/*
 * Holds one eagerly created tracker, which getInstance always returns; init takes the application
 * but keeps it nowhere and does nothing.
 */
package com.pelmebex.core.manager;

import android.app.Application;

/**
 * The activity tracking that the start-up sets up; nothing in this program reads it.
 */
public class ActivityTracker {
    private static final ActivityTracker instance = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return instance;
    }

    public void init(Application application) {
    }
}
