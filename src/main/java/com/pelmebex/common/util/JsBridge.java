/*
 * Script-side bridge object for a web page, built from the hosting activity and its custom web
 * view.
 */
package com.pelmebex.common.util;

import android.app.Activity;

import com.pelmebex.core.view.webview.WebviewCustom;

/**
 * What a page opened with the bridge flag may call from its script (as WangcaiJsBridgeV1): no call of
 * this program's pages uses it yet.
 */
public class JsBridge {

    public JsBridge(Activity activity, WebviewCustom webView) {
    }
}
