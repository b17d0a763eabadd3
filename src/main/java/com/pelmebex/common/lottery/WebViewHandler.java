/*
 * Drives the progress bar from page start and finish, injects a configured script after each page
 * finishes, and keeps only http and https links inside the WebView.
 */
package com.pelmebex.common.lottery;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.lottery.OnlineSettings;

class WebViewHandler extends WebViewClient {
    final WebviewFragment fragment;
    /**
     * Read once per handler; blank or whitespace-only values become null after trimming in the
     * constructor.
     */
    private String scriptUrl = OnlineSettings.instance().urlAutoInject;

    WebViewHandler(WebviewFragment fragment) {
        this.fragment = fragment;
        if (scriptUrl != null) {
            scriptUrl = scriptUrl.trim();
        }
        if (TextUtils.isEmpty(scriptUrl)) {
            scriptUrl = null;
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        fragment.setProgress(100);
        ViewUtils.injectScript(scriptUrl, fragment.webView, fragment.webViewId);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        fragment.setProgress(10);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Other schemes return false and are left to the WebView's default handling; web links are
        // loaded here and reported as handled.
        final boolean canLoad = url.startsWith("http://") || url.startsWith("https://");
        if (canLoad) {
            view.loadUrl(url);
        }
        return canLoad;
    }
}
