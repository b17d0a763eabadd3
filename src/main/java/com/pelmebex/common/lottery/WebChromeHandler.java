/*
 * Logs page console messages and forwards load progress to WebviewFragment's progress bar.
 */
package com.pelmebex.common.lottery;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pelmebex.core.config.Logger;

class WebChromeHandler extends WebChromeClient {
    final WebviewFragment fragment;

    WebChromeHandler(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Logger.info("webview", "##JSCONSOLE: " + consoleMessage.message());
        // Returning true marks the message as handled.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Clamped to at least 10, so early updates such as 3 still show a 10% bar and never reach
        // setProgress's zero or negative branches.
        fragment.setProgress(Math.max(10, newProgress));
    }
}
