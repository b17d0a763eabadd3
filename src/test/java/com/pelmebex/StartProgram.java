package com.pelmebex;

import static org.junit.Assert.assertFalse;

import com.pelmebex.common.data.parser.RecordParser;
import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.lottery.OnlineSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        TestApp.await(() -> app.getFileStreamPath(GameConfigLoader.CONFIG_FILE).exists() && OnlineSettings.instance().urlStaticFile != null);
        StringBuilder lotteries = new StringBuilder();
        for (Object parser : GameConfigLoader.configs.values())
            lotteries.append(((RecordParser) parser).name).append(' ');
        System.out.println("Started against the stub API server on 127.0.0.1:" + TestApp.server.getPort());
        System.out.println("Lottery configs (" + GameConfigLoader.configs.size() + "): " + lotteries);
        System.out.println("Online settings: " + ViewUtils.describe(OnlineSettings.instance()));
        assertFalse(GameConfigLoader.configs.isEmpty());
    }
}
