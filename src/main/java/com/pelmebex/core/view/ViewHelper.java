/*
 * Builds the home banner lines from a JSON array: each object entry becomes a padded TextView
 * showing its title, with a BannerClickListener that opens its page.
 */
package com.pelmebex.core.view;

import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewHelper {

    /**
     * Fills container with the online banners, each {"title", "page"}: a line that opens the page
     * (under OnlineSettings.urlStaticFile) when tapped. No banners leave the container empty.
     */
    public static void showBanners(JSONArray banners, ViewGroup container) {
        // A null container is ignored; a null or empty array leaves the container cleared.
        if (container == null)
            return;
        container.removeAllViews();
        for (int i = 0; banners != null && i < banners.length(); i++) {
            JSONObject banner = banners.optJSONObject(i);
            // Entries that are not JSON objects are skipped.
            if (banner == null)
                continue;
            TextView view = new TextView(container.getContext());
            view.setText(banner.optString("title"));
            view.setPadding(16, 16, 16, 16);
            view.setOnClickListener(new BannerClickListener(banner));
            container.addView(view);
        }
    }
}
