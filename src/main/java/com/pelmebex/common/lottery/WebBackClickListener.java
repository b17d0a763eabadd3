/*
 * Back arrow in the web page header: steps back through the WebView history and, when there is
 * none, passes the press to the activity.
 */
package com.pelmebex.common.lottery;

import android.view.View;

class WebBackClickListener implements View.OnClickListener {
    final WebviewFragment fragment;

    WebBackClickListener(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.webView.canGoBack()) {
            fragment.webView.goBack();
        } else {
            fragment.getActivity().onBackPressed();
        }
    }
}
