package com.pelmebex.common.util;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.pelmebex.core.config.AppConstants;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.view.webview.WebviewCustom;

/**
 * What a page opened with the bridge flag may call from its script (as WangcaiJsBridgeV1).
 */
public class JsBridge {
    private final Activity activity;
    private final WebviewCustom webView;

    public JsBridge(Activity activity, WebviewCustom webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public String getAppVersion() {
        return AppConstants.appVersion;
    }

    @JavascriptInterface
    public void showToast(final String text) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.showToast(text, activity);
            }
        });
    }

    @JavascriptInterface
    public void close() {
        activity.finish();
    }
}
