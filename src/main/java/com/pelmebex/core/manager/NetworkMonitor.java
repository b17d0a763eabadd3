package com.pelmebex.core.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.pelmebex.core.config.ViewUtils;

/**
 * Keeps the connectivity state up to date from the system's connectivity broadcasts.
 */
public class NetworkMonitor extends BroadcastReceiver {
    private static final NetworkMonitor instance = new NetworkMonitor();
    private boolean connected;

    public static NetworkMonitor getInstance() {
        return instance;
    }

    public void init(Context context) {
        Context app = context.getApplicationContext();
        connected = ViewUtils.isNetworkAvailable(app);
        app.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public boolean isConnected() {
        return connected;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        connected = ViewUtils.isNetworkAvailable(context);
    }
}
