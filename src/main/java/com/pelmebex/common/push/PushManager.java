/*
 * Starts the push service once per process and keeps its tags in step with the subscription
 * preferences. The first getInstance call builds the singleton on the application context: it
 * starts the service, writes the pid file and sends the current tags. Callers call
 * updateSubscriptions again after a subscription preference changes.
 */
package com.pelmebex.common.push;

import android.content.Context;

import com.melvirex.pid.PushPidFile;
import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.stub.PushService;

import java.util.Map;
import java.util.TreeSet;

/**
 * Starts the push service and hands it the lotteries whose draw notification is on
 * (preference key_sub_prefix_<key> true).
 */
public class PushManager {
    public static final String SUB_PREFIX = "key_sub_prefix_";

    private static PushManager instance;

    public static synchronized PushManager getInstance(Context context) {
        if (instance == null)
            instance = new PushManager(context.getApplicationContext());
        return instance;
    }

    private PushManager(Context context) {
        PushService.start(context);
        new PushPidFile(context).createPidFile();
        updateSubscriptions();
    }

    public void updateSubscriptions() {
        TreeSet<String> keys = new TreeSet<String>();
        // Only values that are Boolean true count, so key_sub_prefix_abc set true yields tag abc,
        // while false or non-boolean values are skipped; the TreeSet keeps the tags sorted and
        // unique.
        for (Map.Entry<String, ?> e : AppPreferences.getInstance().getPreferences().getAll().entrySet())
            if (e.getKey().startsWith(SUB_PREFIX) && Boolean.TRUE.equals(e.getValue()))
                keys.add(e.getKey().substring(SUB_PREFIX.length()));
        PushService.setTags(keys);
    }
}
