/*
 * One smoke test. It waits for start-up against the stub server, prints the lottery configs and
 * settings, then builds the home activity and lists the labels of its visible buttons, failing if
 * either list is empty.
 */
package com.pelmebex;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pelmebex.common.data.parser.RecordParser;
import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.lottery.OnlineSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.pelmebex.home.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: runs the program under Robolectric, its host, against the stub API
 * server, and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        TestApp app = (TestApp) RuntimeEnvironment.getApplication();
        // Start-up is asynchronous, so the test waits until the config file is saved and the
        // settings hold a static-file URL.
        TestApp.await(() -> app.getFileStreamPath(GameConfigLoader.CONFIG_FILE).exists() && OnlineSettings.instance().urlStaticFile != null);
        StringBuilder lotteries = new StringBuilder();
        // Each value in configs is cast to RecordParser to read its name.
        for (Object parser : GameConfigLoader.configs.values())
            lotteries.append(((RecordParser) parser).name).append(' ');
        System.out.println("Started against the stub API server on 127.0.0.1:" + TestApp.server.getPort());
        System.out.println("Lottery configs (" + GameConfigLoader.configs.size() + "): " + lotteries);
        System.out.println("Online settings: " + ViewUtils.describe(OnlineSettings.instance()));
        assertFalse(GameConfigLoader.configs.isEmpty());

        // setup drives create, start and resume, so the home layout is in place.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StringBuilder buttons = new StringBuilder();
        collectButtons(home.getWindow().getDecorView(), buttons);
        System.out.println("Home screen buttons: " + buttons);
        assertFalse(buttons.length() == 0);
    }

    private static void collectButtons(View view, StringBuilder out) {
        // isShown also requires every ancestor to be visible, so hidden buttons are left out.
        if (view instanceof Button && view.isShown())
            out.append(((Button) view).getText()).append(' ');
        // The instanceof test in the condition makes the loop run zero times for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            collectButtons(((ViewGroup) view).getChildAt(i), out);
    }
}
