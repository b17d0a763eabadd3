/*
 * A singleton client that chains page loads: start makes an off-screen WebView and loads the first
 * page, and each finished page starts the next one until the list runs out.
 */
package lib.fragment.host.web;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelmebex.common.app.TrendLinks;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.lottery.OnlineSettings;

/**
 * Loads the lottery school pages one after another in a hidden WebView, so that the WebView cache
 * holds them before they are opened.
 */
public class UrlPreloader extends WebViewClient {

    private static final UrlPreloader instance = new UrlPreloader();
    /**
     * Shared by every run because there is one instance, so start resets it.
     */
    private int next;

    public static UrlPreloader getInstance() {
        return instance;
    }

    public void start(Activity activity) {
        next = 0;
        // Uses the application context, so the WebView does not hold on to the activity.
        WebView view = new WebView(activity.getApplicationContext());
        view.setWebViewClient(this);
        loadNext(view);
    }

    private void loadNext(WebView view) {
        // With three pages, start loads page 0, the first two finishes load pages 1 and 2, and the
        // third finish sees next == 3 and stops; an empty list loads nothing.
        if (next < TrendLinks.htmlPages.length)
            view.loadUrl(ViewUtils.joinUrl(OnlineSettings.instance().urlStaticFile, TrendLinks.htmlPages[next++]));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        loadNext(view);
    }
}
