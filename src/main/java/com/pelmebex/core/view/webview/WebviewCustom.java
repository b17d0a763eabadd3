/*
 * Sets up a WebView when it is built: both constructors call initSettings. That method turns on
 * JavaScript, DOM storage, UTF-8 default encoding and zoom controls, places scroll bars inside as
 * an overlay, takes focus from touch, and applies a user agent held in a static field that every
 * instance shares.
 */
package com.pelmebex.core.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pelmebex.core.config.AppConstants;
import com.pelmebex.core.lottery.OnlineSettings;

public class WebviewCustom extends WebView {

    public WebviewCustom(Context context) {
        super(context);
        initSettings();
    }

    public WebviewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    /**
     * Built once per process by the first instance that runs initSettings. Later instances reuse
     * it, so values from OnlineSettings, appName or appVersion read after that point never reach
     * it.
     */
    public static String userAgent = null;

    private void initSettings() {

        if (userAgent == null) {

            // Takes the platform default agent string and appends "; ", the online agent text, the
            // app name and the version in parentheses.
            userAgent =
                    getSettings()
                            .getUserAgentString()
                            + "; "
                            + OnlineSettings.instance().userAgentString
                            + " "
                            + AppConstants.appName
                            + " ("
                            + AppConstants.appVersion
                            + ")";
        }
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setUserAgentString(userAgent);

        setFocusable(true);
        setFocusableInTouchMode(true);
        this.requestFocusFromTouch();
    }

}
