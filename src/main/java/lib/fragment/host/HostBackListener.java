/*
 * Sends the header's back button into the activity's own back handling.
 */
package lib.fragment.host;

import android.view.View;

/**
 * The host header's back button: goes back as the device's back key does.
 */
class HostBackListener implements View.OnClickListener {
    final FragmentHostActivity activity;

    HostBackListener(FragmentHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Going through the override lets the page consume the press first.
        activity.onBackPressed();
    }
}
