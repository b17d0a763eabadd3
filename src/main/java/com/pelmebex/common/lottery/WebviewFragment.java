/*
 * Hosts a WebviewCustom page whose URL, title and flags arrive in fragment arguments built by
 * createSpec. onCreateView wires the chrome, client, back and download handlers, which call back
 * through setProgress and the package-visible webView and progressView fields, so those fields
 * must be set before any page loads. WebView timers pause and resume with the fragment.
 */
package com.pelmebex.common.lottery;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;

import com.pelmebex.common.app.CoreBaseFragment;
import com.pelmebex.common.util.JsBridge;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.config.AppConstants;
import com.pelmebex.core.config.Logger;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.view.webview.WebviewCustom;

import lib.fragment.host.FragmentLauncher;
import lib.fragment.host.FragmentSpec;

public class WebviewFragment extends BaseFragment {
    protected String url = "";

    /**
     * The header and download flags go under the keys onCreateView reads; keepInstance maps to the
     * spec's retain setting.
     */
    public static FragmentSpec createSpec(final String url, final String title,
            final boolean animation, final boolean keepInstance, final boolean showHeader, boolean allowDownload) {
        return new FragmentSpec(WebviewFragment.class.getName())
                .setTitle(title)
                .animation(animation)
                .setRetain(keepInstance)
                .putString("url", url)
                .putBoolean("khwhb_c0033_", showHeader)
                .putBoolean("khds_c0033_", allowDownload);
    }

    /**
     * Identifier passed with the WebView to ViewUtils.injectScript after each page finishes.
     */
    int webViewId = Math.abs(hashCode());
    View progressView;
    private final Runnable hideProgressTask = new HideProgressTask(this);
    protected WebviewCustom webView;

    /**
     * Bar width follows the WebView's width: at 1000 px, progress 45 gives 450 px. At 100 the bar
     * fills the width and is hidden 300 ms later; a negative value empties and hides it; 0 changes
     * nothing.
     */
    void setProgress(int progress) {
        final int width = webView.getWidth();
        final ViewGroup.LayoutParams layoutParams = progressView.getLayoutParams();
        if (progress == 100) {
            layoutParams.width = width;
            webView.postDelayed(hideProgressTask, 300);
            progressView.requestLayout();
        } else if (progress > 0) {
            ViewUtils.setVisibility(View.VISIBLE, progressView);
            final float ratio = (float) progress / 100;
            layoutParams.width = (int) (width * ratio);
            progressView.requestLayout();
        } else if (progress < 0) {
            layoutParams.width = 0;
            ViewUtils.setVisibility(View.GONE, progressView);
        }
    }

    /**
     * Opens a page with animation, a retained instance and the header shown, with downloads off.
     */
    public static void open(final String title, final String url, final Context context) {
        final FragmentSpec spec = createSpec(url, title, /* animation */true,/* keepInstance */true,/* showHeader */true,
                false
                );
        FragmentLauncher.launch(context, spec);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        // A missing header flag counts as shown; a missing download flag counts as off.
        final boolean headerFlag = arguments.getBoolean("khwhb_c0033_", true);
        final boolean downloadFlag = arguments.getBoolean("khds_c0033_");
        // The default-header layout is chosen only when the header flag is off and the spec has a
        // title.
        final View contentView = inflater.inflate(
                !headerFlag && spec.title != null ? LayoutIds.fragment_webview_default_header
                        : LayoutIds.fragment_webview, container, false);

        webView = (WebviewCustom) contentView.findViewById(ViewIds.webview);
        webView.setWebChromeClient(new WebChromeHandler(this));
        webView.setWebViewClient(new WebViewHandler(this));
        progressView = contentView.findViewById(ViewIds.progress);
        final View goBackView = contentView.findViewById(ViewIds.page_header_webview_goback);
        // Either layout may lack the back view, hence the check; with the header off it is hidden
        // rather than wired.
        if (goBackView != null) {
            if (headerFlag) {
                goBackView.setOnClickListener(new WebBackClickListener(this));
            } else {
                goBackView.setVisibility(View.GONE);
            }
        }

        if (downloadFlag) {
            webView.setDownloadListener(new WebDownloadListener(this));
        }

        // The analytics title falls back to the URL, then to a fixed placeholder.
        String title = spec.title;
        if (TextUtils.isEmpty(title)) {
            title = arguments.getString("url");
        }
        if (TextUtils.isEmpty(title)) {
            title = "unknow";
        }
        CoreBaseFragment.trackEvent("WEBVIEW_PAGE_BY_TITLE", "title",
                (TextUtils.isEmpty(title) ? "unknown" : title), getActivity());

        url = arguments.getString("url");
        // The bridge needs both this argument and the global switch; createSpec never sets this
        // key, so pages opened through open get no bridge.
        if (arguments.getBoolean("ksenfp_c0032_", false) && AppConstants.jsBridgeEnabled) {
            webView.addJavascriptInterface(new JsBridge(getActivity(), webView), "WangcaiJsBridgeV1");
        }
        webView.loadUrl(url);

        Logger.debug("api", "Webview going to load url " + url);

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // Undoes pauseTimers from onPause; WebView timers are process-wide, so they affect
            // every WebView.
            webView.resumeTimers();
        }
    }

    @Override
    public boolean onBackPressed() {
        boolean handled = false;
        // Returns true only when the page history is stepped back; false leaves the press to the
        // caller.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            handled = true;
        }
        return handled;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.pauseTimers();
        }
        // Flushes cookies to storage when the page leaves the foreground.
        CookieSyncManager.getInstance().sync();
    }
}
