/*
 * Puts the home fragment's spec on its intent, lets FragmentHostActivity build the screen, then
 * starts the update check.
 */
package com.pelmebex.home;

import android.os.Bundle;

import com.pelmebex.common.update.UpdateChecker;

import lib.fragment.host.FragmentHostActivity;
import lib.fragment.host.FragmentSpec;

/**
 * The launcher: the host showing the home screen. It starts the update check, as the app does at start.
 */
public class MainActivity extends FragmentHostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the spec is already on the intent when the host's onCreate
        // runs.
        getIntent().putExtra(EXTRA_SPEC, new FragmentSpec(IndexFragment.class));
        super.onCreate(savedInstanceState);
        UpdateChecker.startCheck(this);
    }
}
