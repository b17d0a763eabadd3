/*
 * Singleton that owns the Volley request queue. init must run before add, and calling init again
 * stops the old queue and makes a new one.
 */
package com.pelmebex.core.config;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley request queue.
 */
public class AppComponents {
    private static final AppComponents instance = new AppComponents();
    private RequestQueue requestQueue;

    public static AppComponents getInstance() {
        return instance;
    }

    public void init(Context context) {
        if (requestQueue != null) requestQueue.stop();
        // The application context is used so the queue does not keep an activity alive.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public void add(Request request) {
        requestQueue.add(request);
    }
}
