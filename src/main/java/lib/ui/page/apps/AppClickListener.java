/*
 * Ties one app's JSON to a tap and passes it to the fragment's open, which picks a market or a
 * file download.
 */
package lib.ui.page.apps;

import android.view.View;

import org.json.JSONObject;

/**
 * An app of the group at the top of the app list: opens it.
 */
class AppClickListener implements View.OnClickListener {
    final AppListFragment fragment;
    final JSONObject app;

    AppClickListener(AppListFragment fragment, JSONObject app) {
        this.fragment = fragment;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        fragment.open(app);
    }
}
