/*
 * Holds one eagerly created monitor, which getInstance always returns; init takes the context but
 * keeps it nowhere and does nothing.
 */
package com.pelmebex.core.manager;

import android.content.Context;

/**
 * The connectivity watch that the start-up sets up; nothing in this program reads it.
 */
public class NetworkMonitor {
    private static final NetworkMonitor instance = new NetworkMonitor();

    public static NetworkMonitor getInstance() {
        return instance;
    }

    public void init(Context context) {
    }
}
