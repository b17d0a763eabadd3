package com.pelmebex.core.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.nav.launch.PageLauncher;

/**
 * Opens activityClass with extras through PageLauncher. It uses the context it was given when
 * created.
 */
final class ActivityLaunchListener implements View.OnClickListener {
    final Context context;
    final Class activityClass;
    final Bundle extras;

    ActivityLaunchListener(Context context, Class activityClass, Bundle extras) {
        this.context = context;
        this.activityClass = activityClass;
        this.extras = extras;
    }

    @Override
    public void onClick(View view) {
        PageLauncher.launchActivity(context, activityClass, extras);
    }
}
