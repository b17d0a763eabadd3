package com.pelmebex.common.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.pelmebex.core.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.fragment.host.FragmentHostActivity;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The page the last navigation asked for, shown by the host activity. */
    static FragmentHostActivity next() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
    }

    static WebView webView(FragmentHostActivity host) {
        return (WebView) host.findViewById(ViewIds.webview);
    }

    @Test
    public void webPageGoesBackInsideItselfBeforeClosing() {
        WebviewFragment.open("帮助", "http://example.com/a.html", app());
        FragmentHostActivity host = next();
        WebView web = webView(host);
        // the engine's history is the shadow's: each loaded page is pushed onto it
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        assertEquals("http://example.com/a.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://example.com/b.html"));
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        host.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(host.isFinishing());
        host.onBackPressed();
        assertTrue(host.isFinishing());
    }
}
