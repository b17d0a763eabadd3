/*
 * Drives the launcher's update check against the stub server's online settings, and checks how the
 * key/value store recovers from an interrupted write. The @Before waits for settings loaded from
 * the test server, because the check reads them. startCheck then launches MainActivity, lets the
 * queued background work and the check's delayed post run, and reports which activity, if any, was
 * opened. Each call takes one started intent, so the tests read them in order.
 */
package com.pelmebex.common.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dralafen.store.KeyValueStore;
import com.dralafen.store.StoreFiles;
import com.pelmebex.TestApp;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.lottery.OnlineSettings;
import com.pelmebex.home.MainActivity;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The update check the launcher starts, against the stub's online settings (version 2 from
 * market1 while this build is version 1), and the key/value store those settings are cached in.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void settingsLoaded() throws Exception {
        // Waits for settings whose static URL names the stub server's port, that is, ones loaded
        // from it in this run.
        TestApp.await(() -> String.valueOf(OnlineSettings.instance().urlStaticFile).contains(":" + TestApp.server.getPort() + "/"));
    }

    /** The launcher started; returns the activity the check opened after its delay, or null. */
    private Intent startCheck() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        boolean[] checked = { false };
        // SERIAL_EXECUTOR runs tasks one after another, so once this marker has run, every task
        // the launcher queued before it has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> checked[0] = true);
        TestApp.await(() -> checked[0]);
        // Advances the main looper's clock so the check's delayed post fires; without it the check
        // would not have run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void newerVersionOffersItsMarketAndIgnoreSuppressesIt() throws Exception {
        assertNull("market1 is not installed", startCheck());
        PackageInfo market = new PackageInfo();
        market.packageName = "com.example.market";
        // Once the package manager reports the market package, the same check opens
        // UpdateActivity.
        shadowOf(app.getPackageManager()).installPackage(market);

        Intent intent = startCheck();
        assertEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        assertEquals("发现新版本", ((TextView) activity.findViewById(ViewIds.title)).getText().toString());

        activity.findViewById(ViewIds.update).performClick();
        Intent market1 = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.market", market1.getPackage());
        assertEquals("market://details?id=" + app.getPackageName(), market1.getDataString());

        // Ignoring must be remembered: a third check against the same version 2 opens nothing.
        activity.findViewById(ViewIds.ignore).performClick();
        assertTrue(activity.isFinishing());
        assertNull("version 2 ignored", startCheck());
    }

    @Test
    public void backupLeftByAnUnfinishedWriteWinsOverTheFile() throws Exception {
        File file = new File(app.getFilesDir(), "store.xml"), backup = new File(file.getPath() + ".bak");
        assertTrue(StoreFiles.open(file).edit().putString("k", "saved").commit());
        // A .bak beside the file stands for a write that was cut off; the truncated XML written
        // next makes the main file unreadable.
        Files.copy(file.toPath(), backup.toPath());
        try (FileWriter half = new FileWriter(file)) {
            half.write("<map><string name=\"k\">hal");
        }
        KeyValueStore store = StoreFiles.open(file);
        assertEquals("saved", store.getString("k", null));
        // Opening consumes the backup, so it is not left beside the restored file.
        assertFalse(backup.exists());
    }
}
