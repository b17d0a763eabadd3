/*
 * Static logging gate: every method checks enabled before forwarding to android.util.Log, so
 * nothing is printed while enabled is false.
 */
package com.pelmebex.core.config;

import android.util.Log;

/**
 * android.util.Log wrapper; prints nothing unless enabled is set.
 */
public class Logger {
    public static boolean enabled = false;

    public static void debug(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (enabled) Log.i(tag, msg);
    }

    public static void log(String tag, String msg) {
        // Logs at the same level as info.
        if (enabled) Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (enabled) Log.e(tag, msg);
    }

    public static void error(String tag, Throwable e) {
        // The message is the throwable's toString, with its stack trace attached.
        if (enabled) Log.e(tag, String.valueOf(e), e);
    }
}
