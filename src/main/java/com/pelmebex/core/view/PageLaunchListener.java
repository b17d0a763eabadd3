/*
 * A click handler that keeps a context, a fragment class and an argument bundle, and passes the
 * same three to FragmentLauncher.launch on every click.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import lib.fragment.host.FragmentLauncher;

/**
 * Opens fragmentClass with arguments through FragmentLauncher. It uses the context it was given when
 * created.
 */
final class PageLaunchListener implements View.OnClickListener {
    final Context context;
    final Class fragmentClass;
    final Bundle arguments;

    PageLaunchListener(Context context, Class fragmentClass, Bundle arguments) {
        this.context = context;
        this.fragmentClass = fragmentClass;
        this.arguments = arguments;
    }

    @Override
    public void onClick(View view) {
        // The stored context is used, not the clicked view's, and the same Bundle object goes to
        // every launch.
        FragmentLauncher.launch(context, fragmentClass, arguments);
    }
}
