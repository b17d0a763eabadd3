package com.pelmebex.core.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import lib.fragment.host.FragmentLauncher;

/**
 * Opens activityClass with extras through FragmentLauncher. It uses the context it was given when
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
        FragmentLauncher.launch(context, activityClass, extras);
    }
}
