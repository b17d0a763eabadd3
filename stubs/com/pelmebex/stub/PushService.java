// Stand-in for the push service that delivers draw notifications (its SDK is not available here):
// it keeps in memory the lotteries the app subscribed to.
package com.pelmebex.stub;

import android.content.Context;

import java.util.Set;
import java.util.TreeSet;

public final class PushService {
    public static final Set<String> tags = new TreeSet<>();

    public static synchronized void start(Context context) {
    }

    public static synchronized void setTags(Set<String> keys) {
        tags.clear();
        tags.addAll(keys);
    }
}
