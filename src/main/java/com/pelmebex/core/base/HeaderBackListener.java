/*
 * Click listener that sends a page header's back button to the host activity's back handling.
 */
package com.pelmebex.core.base;

import android.view.View;

/**
 * A page header's back button: goes back as the device's back key does.
 */
class HeaderBackListener implements View.OnClickListener {
    final BaseFragment fragment;

    HeaderBackListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A page that is already detached from its activity ignores the click.
        if (fragment.getActivity() != null)
            fragment.getActivity().onBackPressed();
    }
}
