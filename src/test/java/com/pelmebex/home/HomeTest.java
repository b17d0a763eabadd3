/*
 * Tests the home screen: which page each button opens, the banner built from online settings, and
 * the notice shown after a version change. Each tap's intent is read with getNextStartedActivity
 * and run in a FragmentHostActivity, so the fragment it hosts can be inspected.
 */
package com.pelmebex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.TestApp;
import com.pelmebex.common.lottery.MyZoneFragment;
import com.pelmebex.common.lottery.PredictTabsFragment;
import com.pelmebex.common.lottery.ToolboxFragment;
import com.pelmebex.common.lottery.TrendTypeListFragment;
import com.pelmebex.common.lottery.XuanhaoFragment;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.config.AppConstants;
import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.lottery.LotteryPage;
import com.pelmebex.core.lottery.OnlineSettings;
import com.pelmebex.rank.RankFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import lib.fragment.host.FragmentHostActivity;
import lib.fragment.host.FragmentSpec;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static FragmentHostActivity open(Intent intent) {
        return Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
    }

    @Test
    public void eachHomeButtonOpensItsPage() throws Exception {
        // The banner comes from online settings, so the test waits until they have loaded.
        TestApp.await(() -> OnlineSettings.instance().wrapperBanners != null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView banner = (TextView) ((ViewGroup) home.findViewById(ViewIds.wrapper)).getChildAt(0);
        assertEquals("双色球玩法介绍", banner.getText().toString());

        int[] buttons = { ViewIds.kaijiang, ViewIds.user, ViewIds.yuce, ViewIds.trend, ViewIds.more, ViewIds.rank, ViewIds.myzone };
        Class<?>[] pages = { LotteryPage.class, ToolboxFragment.class, PredictTabsFragment.class, TrendTypeListFragment.class,
                MoreMenuFragment.class, RankFragment.class, MyZoneFragment.class };
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            FragmentHostActivity page = open(shadowOf(home).getNextStartedActivity());
            // The hosted fragment is looked up in the container, and its class is compared with
            // the expected page.
            assertEquals(pages[i], page.getSupportFragmentManager().findFragmentById(ViewIds.container).getClass());
        }
        // kaijiang is tapped first, so the earliest Analytics log is its tab event.
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.startsWith("TAB_KAIJIANG"));

        home.findViewById(ViewIds.ssq).performClick();
        FragmentHostActivity picking = open(shadowOf(home).getNextStartedActivity());
        assertEquals(XuanhaoFragment.class, picking.hostSpec.wrapperFragment.getClass());
        // The ssq button opens a wrapper page hosting three fragment specs.
        assertEquals(3, picking.hostSpec.fragmentSpecs.size());

        banner.performClick();
        FragmentSpec page = shadowOf(home).getNextStartedActivity().getParcelableExtra(FragmentHostActivity.EXTRA_SPEC);
        assertTrue(page.arguments.getString("url").endsWith("/static/ssq.html"));
    }

    @Test
    public void updateNoticeShowsOnceAfterAVersionChange() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // On a first run no changed version is seen, so no notice appears.
        assertNull("first run: no notice", ShadowDialog.getLatestDialog());
        // Storing a version code one above this build's makes the next launch see a change.
        AppPreferences.getInstance().getEditor().putInt("current_version_code", AppConstants.versionCode + 1).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.dismiss();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The third launch shows no new dialog, so showing the notice must have recorded the
        // version.
        assertEquals(notice, ShadowDialog.getLatestDialog());
    }
}
