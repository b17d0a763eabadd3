/*
 * On a tap, opens a web page titled by the banner's "title", at the banner's "page" joined onto
 * the static-file base URL of the online settings.
 */
package com.pelmebex.core.view;

import android.view.View;

import com.pelmebex.common.lottery.WebviewFragment;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.lottery.OnlineSettings;

import org.json.JSONObject;

/**
 * A home banner of the online settings: opens its static page.
 */
class BannerClickListener implements View.OnClickListener {
    final JSONObject banner;

    BannerClickListener(JSONObject banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        // optString gives an empty string rather than null for a missing key, and the base URL is
        // read at click time, not when the listener is made.
        WebviewFragment.open(banner.optString("title"),
                ViewUtils.joinUrl(OnlineSettings.instance().urlStaticFile, banner.optString("page")), v.getContext());
    }
}
