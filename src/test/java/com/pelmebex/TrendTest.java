/*
 * Robolectric tests of the trend charts against the stub server. Pages open the app's way through
 * FragmentLauncher, whose recorded intent is replayed into a real FragmentHostActivity, and the
 * tests then wait on the main looper for data. TrendSettings and TrendDataManager are shared
 * singletons, so openChart sets the lottery and chart option before each launch.
 */
package com.pelmebex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmebex.common.lottery.TrendFragment;
import com.pelmebex.common.lottery.TrendTypeListFragment;
import com.pelmebex.common.trend.ChartOption;
import com.pelmebex.common.trend.ChartType;
import com.pelmebex.common.trend.LotteryType;
import com.pelmebex.common.trend.TrendDataManager;
import com.pelmebex.common.trend.TrendHelper;
import com.pelmebex.common.trend.TrendSettings;
import com.pelmebex.common.trend.TrendView;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.core.lottery.ApiHostManager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import lib.fragment.host.FragmentHostActivity;
import lib.fragment.host.FragmentLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TrendTest {

    /**
     * setup runs create, start and resume, so the page is showing when it is returned.
     */
    private static Activity host(Intent intent) {
        return Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
    }

    private static Activity nextPage() {
        // The application records started intents instead of starting them; this takes the next
        // recorded one and hosts it.
        return host(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Opens the 双色球 chart as the trend list does, and waits for its draws. */
    private static Activity openChart() throws Exception {
        return openChart(LotteryType.SHUANGSEQIU, 0);
    }

    private static Activity openChart(LotteryType lottery, int option) throws Exception {
        // Configs come from the stub server after start-up, so this waits for them.
        TestApp.await(() -> GameConfigLoader.configs.containsKey("shuangseqiu"));
        TrendSettings.getInstance().setLotteryType(lottery);
        TrendSettings.getInstance().setChartOption(TrendHelper.getLotteryConfig(lottery).options.get(option));
        FragmentLauncher.launch(RuntimeEnvironment.getApplication(), TrendFragment.class, null);
        Activity chart = nextPage();
        // Panels appear only once the draws have loaded, so waiting on them waits for the data.
        TestApp.await(() -> !((TrendView) chart.findViewById(ViewIds.trendview)).panels.isEmpty());
        return chart;
    }

    @Test
    public void listOpensChartOfFirstOptionAfterDescription() {
        TrendTypeListFragment.start(RuntimeEnvironment.getApplication(), TrendTypeListFragment.lotteryTypesBasic);
        ListView list = nextPage().findViewById(ViewIds.list);
        // Builds the first row straight from the adapter without laying out the list.
        ViewGroup item = (ViewGroup) list.getAdapter().getView(0, null, list);
        ViewGroup options = (ViewGroup) ((ViewGroup) item.findViewById(ViewIds.featureview)).getChildAt(1);
        options.getChildAt(0).performClick();
        // Confirming the description dialog is what launches the chart.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_ok).performClick();
        // Running queued work makes sure the launch has been recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TrendFragment.class.getName(), ((lib.fragment.host.FragmentSpec) opened.getParcelableExtra(FragmentHostActivity.EXTRA_SPEC)).className);
        assertEquals(LotteryType.SHUANGSEQIU, TrendSettings.getInstance().getLotteryType());
        assertEquals(ChartType.WINNUMDISTRIBUTION, TrendSettings.getInstance().getChartOption().type);
    }

    @Test
    public void chartShowsMissesOfServerDraws() throws Exception {
        Activity chart = openChart();
        List<String> draws = new ArrayList<String>();
        boolean ssq = false;
        // In the stub file, "@name" lines start a lottery section, "#" lines are comments, and
        // other lines are draws "issue|numbers", with the newest last.
        for (String line : Files.readAllLines(Paths.get("stubs/data/draws.txt"))) {
            if (line.startsWith("@")) ssq = line.equals("@shuangseqiu");
            else if (ssq && !line.startsWith("#")) draws.add(line);
        }
        int[] expected = new int[33];
        for (int red = 1; red <= 33; red++) {
            int i = draws.size() - 1;
            while (i >= 0 && !draws.get(i).split("\\|")[1].substring(0, 12).matches("(..)*" + TrendHelper.formatTwoDigits(red) + ".*")) i--;
            // If the newest draw holds the number, the miss is 0; if the number appears two draws
            // back, it is 2; if it never appears, i ends at -1 and the miss equals the draw count.
            expected[red - 1] = draws.size() - 1 - i;
        }
        TrendDataManager data = TrendDataManager.getInstance();
        assertEquals(draws.get(draws.size() - 1).split("\\|")[0], data.issues[data.issues.length - 1]);
        int[][] misses = ((TrendView) chart.findViewById(ViewIds.trendview)).panels.get(0).misses;
        // Compares the newest row of the first panel's misses.
        assertArrayEquals(expected, misses[misses.length - 1]);
        // Tapping the page's own title opens the description of the current chart type.
        chart.findViewById(ViewIds.page_header_title).performClick();
        assertEquals(TrendHelper.getPlayDescription(ChartType.WINNUMDISTRIBUTION),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.contents_main)).getText().toString());
    }

    @Test
    public void unreachableServerEndsTheChartsLoading() throws Exception {
        TestApp.await(() -> GameConfigLoader.configs.containsKey("shuangseqiu"));
        // Points the API at an address where the stub server does not listen, so the test passes
        // once the loading text is hidden after the failure.
        ApiHostManager.getInstance().setHost("127.0.0.1:1");
        FragmentLauncher.launch(RuntimeEnvironment.getApplication(), TrendFragment.class, null);
        Activity chart = nextPage();
        TestApp.await(() -> chart.findViewById(ViewIds.text_loading_des).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void pailie5ChartShowsFiveDigitsOfItsDraws() throws Exception {
        for (int option = 0; option < 2; option++) {
            Activity chart = openChart(LotteryType.YANZHAOFENGPAILIE5, option);
            assertEquals(5, ((TrendView) chart.findViewById(ViewIds.trendview)).panels.size());
            // Finished before the next option so that only one chart is open at a time.
            chart.finish();
        }
    }

    @Test
    public void changedSettingsSurviveReopening() throws Exception {
        Activity chart = openChart();
        chart.findViewById(ViewIds.set_btn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Turns on showing miss data and picks 30 issues through the chart's settings popup.
        popup.getContentView().findViewById(ViewIds.trend_set_missdata_show).performClick();
        popup.getContentView().findViewById(ViewIds.trend_set_issue_30).performClick();
        popup.dismiss();
        chart.finish();
        // Overwrites the in-memory settings, so the checks pass only if reopening reloads the
        // choices the popup saved.
        TrendSettings.getInstance().setShowMissData(false);
        TrendSettings.getInstance().setIssueCount(100);
        openChart();
        assertTrue(TrendSettings.getInstance().isShowMissData());
        TrendDataManager data = TrendDataManager.getInstance();
        // The shown range starts at first, so the number of shown issues is length minus first.
        assertEquals(30, data.numbers.length - data.first);
    }

    @Test
    public void pickedNumbersReachClipboard() throws Exception {
        Activity chart = openChart();
        TrendSettings.getInstance().showLegend = true;
        chart.onConfigurationChanged(new Configuration(chart.getResources().getConfiguration()));
        chart.onConfigurationChanged(new Configuration(chart.getResources().getConfiguration()));
        // Reset after the two changes because the settings are shared with later tests.
        TrendSettings.getInstance().showLegend = false;
        assertEquals(1, ((ViewGroup) chart.findViewById(ViewIds.numsbars_layout)).getChildCount());
        ViewGroup bar = (ViewGroup) ((ViewGroup) chart.findViewById(ViewIds.numsbars_layout)).getChildAt(0);
        // Child 0 is red 1, and child 33 + 6 = 39 skips the 33 reds to reach blue 7; the last
        // child is tapped before the clipboard is checked.
        bar.getChildAt(0).performClick();
        bar.getChildAt(33 + 6).performClick();
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        ClipboardManager clipboard = (ClipboardManager) chart.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("双色球选号:  1  蓝球:   7 ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void trendHelperRules() {
        // Pads with a zero and keeps the sign: 7 → 07, -5 → -05.
        assertEquals("07", TrendHelper.formatTwoDigits(7));
        assertEquals("-05", TrendHelper.formatTwoDigits(-5));
        // Gives the last match, index 2, not the first at 0.
        assertEquals(2, TrendHelper.indexOfValue(new int[]{4, 7, 4}, 4));
        // -7 counts as prime, while 0 and 49 do not.
        assertTrue(TrendHelper.isOdd(-3) && !TrendHelper.isPrime(49) && TrendHelper.isPrime(-7) && !TrendHelper.isPrime(0));
        assertEquals(11, TrendHelper.getIssueCount(LotteryType.SHUANGSEQIU));
        assertEquals(10, TrendHelper.getIssueCount(LotteryType.FUCAI3D));
        // An unknown code falls back to SHUANGSEQIU.
        assertEquals(LotteryType.SHUANGSEQIU, TrendHelper.lotteryFromCode("no-such-code"));
        assertEquals(LotteryType.DALETOU, TrendHelper.lotteryFromCode("daletou"));
        // 05 06 07 in one draw are a line of three; 20 stands alone.
        int[][] hot = TrendHelper.buildHitMatrix(1, new int[][]{{5, 6, 7, 20}}, 0, 4, 1, 33);
        assertArrayEquals(new int[]{0xFF7D0808, 0xFF7D0808, 0xFF7D0808, 0}, java.util.Arrays.copyOf(hot[0], 4));
        // Null draws give a matrix with no rows.
        assertEquals(0, TrendHelper.buildHitMatrix(1, null, 0, 4, 1, 33).length);
    }
}
