/*
 * Shows a list in its loading state and fetches the config through the app's shared request queue;
 * when the answer arrives it fills a header group of slots and the adapter rows. Header slots,
 * through AppClickListener, and rows, through onItemClick, both end in open, which builds an
 * UpdateItem and starts it. bind is shared with AppRowsAdapter so both parts show an app the same
 * way.
 */
package lib.ui.page.apps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.pelmebex.core.DrawableIds;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.config.AppComponents;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.lottery.OnlineSettings;

import lib.update.market.source.FileUpdateItem;
import lib.update.market.source.MarketUpdateItem;
import lib.update.market.source.UpdateItem;
import lib.update.market.source.UpdateParams;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Recommended apps from the static campaign config ({"apps":[{name, packageName, description, url}]}):
 * the first four in a group at the top, the rest as rows. A tap opens the app's page in an
 * installed market, or else downloads its file.
 */
public class AppListFragment extends BaseFragment implements Response.Listener<JSONObject>, Response.ErrorListener, AdapterView.OnItemClickListener {
    /**
     * Each row holds one header slot's views in a fixed order: container, logo, name, install
     * status, install button; the row count sets how many apps go in the group.
     */
    private static final int[][] SLOTS = {
            { ViewIds.recommend_lin1, ViewIds.recommend_logo1, ViewIds.recommend1, ViewIds.status1, ViewIds.rec_install1 },
            { ViewIds.recommend_lin2, ViewIds.recommend_logo2, ViewIds.recommend2, ViewIds.status2, ViewIds.rec_install2 },
            { ViewIds.recommend_lin3, ViewIds.recommend_logo3, ViewIds.recommend3, ViewIds.status3, ViewIds.rec_install3 },
            { ViewIds.recommend_lin4, ViewIds.recommend_logo4, ViewIds.recommend4, ViewIds.status4, ViewIds.rec_install4 } };

    private ListView listView;
    private ArrayAdapter<JSONObject> adapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        adapter = new AppRowsAdapter(this);
        listView.setOnItemClickListener(this);
        showLoading();
        String url = ViewUtils.joinUrl(OnlineSettings.instance().urlStaticFile, "/campaign/config.json");
        // Sent every time the view is created, so a recreated view fetches again.
        AppComponents.getInstance().add(new JsonObjectRequest(url, null, this, this));
        return listView;
    }

    @Override
    public void onResponse(JSONObject response) {
        hideLoading();
        JSONArray apps = response.optJSONArray("apps");
        // Loading is already hidden, so a missing apps array leaves the list empty; a null
        // activity means the fragment was detached before the answer came.
        if (apps == null || getActivity() == null)
            return;
        // Inflated against the list only for its layout params; addHeaderView attaches it.
        View group = LayoutInflater.from(getActivity()).inflate(LayoutIds.rec_group_item, listView, false);
        for (int i = 0; i < SLOTS.length; i++) {
            JSONObject app = apps.optJSONObject(i);
            View slot = group.findViewById(SLOTS[i][0]);
            // optJSONObject gives null past the array's end: with two apps, slots three and four
            // turn INVISIBLE but keep their space.
            if (app == null) {
                slot.setVisibility(View.INVISIBLE);
                continue;
            }
            bind(app, (ImageView) group.findViewById(SLOTS[i][1]), group.findViewById(SLOTS[i][2]));
            boolean installed = ViewUtils.isAppInstalled(app.optString("packageName"), getActivity());
            ViewUtils.setText(group.findViewById(SLOTS[i][3]), installed ? "已安装" : "");
            // One listener serves the slot and its install button, so both open the same app.
            View.OnClickListener open = new AppClickListener(this, app);
            slot.setOnClickListener(open);
            group.findViewById(SLOTS[i][4]).setOnClickListener(open);
        }
        // Not selectable, so list item clicks never reach the header; its slots handle their own
        // taps.
        listView.addHeaderView(group, null, false);
        // Rows start after the group: with six apps, entries 4 and 5 become the two rows.
        for (int i = SLOTS.length; i < apps.length(); i++)
            adapter.add(apps.optJSONObject(i));
        // Set after the header, because older Android versions reject addHeaderView once an
        // adapter is set.
        listView.setAdapter(adapter);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        handleError(error);
    }

    void bind(JSONObject app, ImageView logo, View name) {
        // Every app shows the same bundled icon; only the name changes.
        logo.setImageResource(DrawableIds.icon);
        ViewUtils.setText(name, app.optString("name"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parent's getItemAtPosition accounts for the header, so a position maps to its
        // adapter item.
        open((JSONObject) parent.getItemAtPosition(position));
    }

    void open(JSONObject app) {
        UpdateParams params = new UpdateParams();
        params.packageName = app.optString("packageName");
        // Downloading the app's file is the fallback when no market app is installed.
        UpdateItem item = new FileUpdateItem(app.optString("url"));
        for (Object market : OnlineSettings.instance().marketConfigs.values()) {
            // The first market whose own package is installed wins; each entry is cast, so
            // marketConfigs must hold MarketUpdateItem values.
            if (ViewUtils.isAppInstalled(((MarketUpdateItem) market).packageName, getActivity())) {
                item = (UpdateItem) market;
                break;
            }
        }
        // params names the app to show; a market item's own packageName names the market app.
        item.start(params, getActivity());
    }
}
