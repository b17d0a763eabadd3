/*
 * Tests the app's startup and its network plumbing against the stub server in TestApp. The first
 * test waits for the first start to write the config and settings caches. It then reruns onCreate
 * with the host pointed at an unreachable port, so only those caches can restore the values. The
 * other tests check request signing, the expiry helpers in ViewUtils, and how ApiHostManager
 * parses its host file.
 */
package com.pelmebex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.pelmebex.TestApp;
import com.pelmebex.core.config.AppComponents;
import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.lottery.ApiClient;
import com.pelmebex.core.lottery.ApiHostManager;
import com.pelmebex.core.lottery.OnlineSettings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    private final TestApp app = (TestApp) RuntimeEnvironment.getApplication();

    @Test
    public void startUpLoadsConfigsAndSettingsAndKeepsThemForTheNextStart() throws Exception {
        TestApp.await(() -> app.getFileStreamPath(GameConfigLoader.CONFIG_FILE).exists() && app.getFileStreamPath("online_settings.xml").exists());
        assertTrue(GameConfigLoader.configs.containsKey("shuangseqiu"));
        assertTrue(OnlineSettings.instance().urlStaticFile.endsWith("/static"));
        assertFalse(OnlineSettings.instance().qqGroupNumber.isEmpty());

        // the next start finds the server down: it starts from what was cached
        app.writeHostFile("127.0.0.1:1");
        // Both in-memory copies are cleared so the assertions after onCreate can pass only from
        // the cached files.
        GameConfigLoader.configs = new HashMap();
        OnlineSettings.instance().urlStaticFile = null;
        app.onCreate();
        assertTrue(GameConfigLoader.configs.containsKey("shuangseqiu"));
        assertTrue(OnlineSettings.instance().urlStaticFile.endsWith("/static"));
    }

    @Test
    public void signedCallIsAcceptedAndATamperedOneRefused() throws Exception {
        TestApp.Answers answers = new TestApp.Answers();
        // Answers records each reply under its request id, here 11, which the await below polls
        // for.
        ApiClient.getInstance().login(11, answers, "qq", "qq-token", "qq-startup", "", "");
        TestApp.await(() -> answers.got.containsKey(11));
        JSONObject user = (JSONObject) answers.got.get(11);

        ApiClient.getInstance().getSession(16, answers, user.getString("id"), user.getString("token"));
        final ArrayList<String> urls = new ArrayList<String>();
        // The filter always returns false, so nothing is cancelled; it only walks the queue to
        // capture the URL of the pending session request.
        AppComponents.getInstance().getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                if (request.getUrl().contains("v1/user/session"))
                    urls.add(request.getUrl());
                return false;
            }
        });
        TestApp.await(() -> answers.got.containsKey(16));
        assertFalse(((JSONObject) answers.got.get(16)).getString("sid").isEmpty());

        String signed = urls.get(0);
        assertEquals(200, status(signed));
        // Changing only user_id while keeping the rest of the signed query must be refused with
        // 403.
        assertEquals(403, status(signed.replace("user_id=" + user.getString("id"), "user_id=someone-else")));
    }

    @Test
    public void updateTimesExpire() {
        SharedPreferences preferences = AppPreferences.getInstance().getPreferences();
        // A key that was never marked counts as expired.
        assertTrue(ViewUtils.isExpired(preferences, "test_key", 1000));
        ViewUtils.markUpdated(preferences, "test_key");
        assertFalse(ViewUtils.isExpired(preferences, "test_key", 60000));
        // A negative window is exceeded even right after marking, so it always reports expired.
        assertTrue(ViewUtils.isExpired(preferences, "test_key", -1));
    }

    @Test
    public void hostFileKeepsOnlyUsableLines() throws Exception {
        // The first line is dropped and the second's surrounding spaces are trimmed, leaving just
        // host:port.
        app.writeHostFile("short\n  127.0.0.1:" + TestApp.server.getPort() + "  \n");
        ApiHostManager.getInstance().loadHostConfig(app);
        assertEquals("127.0.0.1:" + TestApp.server.getPort(), ApiHostManager.getInstance().getHost());
        HashMap<String, String> blank = new HashMap<String, String>();
        blank.put("q", null);
        // A null parameter value is written as an empty one, giving q= at the end of the URL.
        assertTrue(ApiHostManager.getInstance().buildUrl(blank, "static/a.html").endsWith(":" + TestApp.server.getPort() + "/static/a.html?q="));

        app.deleteFile("host_file_name");
        ApiHostManager.getInstance().loadHostConfig(app);
        // Without the host file, the host falls back to one ending in .host.example.
        assertTrue(ApiHostManager.getInstance().getHost().endsWith(".host.example"));
    }

    private static int status(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        int code = connection.getResponseCode();
        // For codes of 400 and up the body comes from the error stream, which may be null, hence
        // the check before closing.
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        if (in != null)
            in.close();
        return code;
    }
}
