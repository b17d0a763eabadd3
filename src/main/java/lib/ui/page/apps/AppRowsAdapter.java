/*
 * Adapter over the app JSON objects that AppListFragment adds; each row is bound through the
 * fragment's bind, so rows match the header slots.
 */
package lib.ui.page.apps;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.config.ViewUtils;

import org.json.JSONObject;

/**
 * The rows of the app list below its group: icon, name and description of each app.
 */
class AppRowsAdapter extends ArrayAdapter<JSONObject> {
    final AppListFragment fragment;

    AppRowsAdapter(AppListFragment fragment) {
        // The layout id goes to super, but getView inflates the rows itself.
        super(fragment.getActivity(), LayoutIds.campaign_list_item);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // A recycled row is reused, and only a missing one is inflated.
        if (row == null)
            row = LayoutInflater.from(getContext()).inflate(LayoutIds.campaign_list_item, parent, false);
        fragment.bind(getItem(position), (ImageView) row.findViewById(ViewIds.icon), row.findViewById(ViewIds.title));
        // optString gives an empty string for a missing description, so the row shows a blank.
        ViewUtils.setText(row.findViewById(ViewIds.description), getItem(position).optString("description"));
        return row;
    }
}
