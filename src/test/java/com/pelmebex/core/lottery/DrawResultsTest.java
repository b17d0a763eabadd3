/*
 * Exercises the draw-results pages reached from the home screen's kaijiang button, with the stub
 * server supplying the draws. The helpers chain together: fromHome taps a home button, and next
 * builds the page from the intent it started. shown and await find visible views by text, and row
 * and tapRow climb to the ListView row and click it as an item. Each next() consumes one started
 * intent, so calls must follow the order in which pages opened.
 */
package com.pelmebex.core.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.TestApp;
import com.pelmebex.common.data.model.LotteryRecord;
import com.pelmebex.common.lottery.WebviewFragment;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.core.view.TabedViewPager;
import com.pelmebex.home.MainActivity;
import com.pelmebex.stub.PushService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import lib.fragment.host.FragmentHostActivity;
import lib.fragment.host.FragmentSpec;

@RunWith(RobolectricTestRunner.class)
public class DrawResultsTest {

    private final TestApp app = (TestApp) RuntimeEnvironment.getApplication();

    @Before
    public void configsLoaded() throws Exception {
        // The pages read GameConfigLoader.configs, so each test waits until the config file is
        // written and shuangseqiu is loaded.
        TestApp.await(() -> app.getFileStreamPath(GameConfigLoader.CONFIG_FILE).exists() && GameConfigLoader.configs.containsKey("shuangseqiu"));
    }

    static FragmentSpec spec(Intent intent) {
        return intent.getParcelableExtra(FragmentHostActivity.EXTRA_SPEC);
    }

    FragmentHostActivity next() {
        // Builds and sets up the host activity for the next intent the application started,
        // consuming that intent.
        return Robolectric.buildActivity(FragmentHostActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The home screen's button with this id, tapped; the page it opens. */
    FragmentHostActivity fromHome(int button) {
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(button).performClick();
        return next();
    }

    static View shown(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<View>();
        // Views on tabs that are not on screen can match the text too, so only a shown match is
        // returned; otherwise the result is null.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found)
            if (v.isShown())
                return v;
        return null;
    }

    static View await(Activity activity, String text) throws Exception {
        // Polls until the text is visible, then looks it up again because the lambda's result is
        // not kept.
        TestApp.await(() -> shown(activity, text) != null);
        return shown(activity, text);
    }

    /** The list row holding this view. */
    static View row(View view) {
        // Climbs parents until reaching the direct child of a ListView, which is the row the
        // adapter produced.
        while (!(view.getParent() instanceof ListView))
            view = (View) view.getParent();
        return view;
    }

    static void tapRow(Activity activity, String text) throws Exception {
        View row = row(await(activity, text));
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        // The position doubles as the item id passed to the click listener.
        list.performItemClick(row, position, position);
    }

    @Test
    public void resultsListShowsEachGroupsLatestDraws() throws Exception {
        FragmentHostActivity page = fromHome(ViewIds.kaijiang);
        View ssq = row(await(page, "双色球"));
        assertEquals("第2014050期", ((TextView) ssq.findViewById(ViewIds.issue)).getText().toString());
        assertEquals(7, ((LinearLayout) ssq.findViewById(ViewIds.result)).getChildCount());
        // 新3D is on another tab, so it is not shown until 地方彩种 is tapped.
        assertEquals(null, shown(page, "新3D"));

        shown(page, "地方彩种").performClick();
        await(page, "新3D");
        shown(page, "竞技彩").performClick();
        tapRow(page, "竞彩足球");
        // Tapping a 竞技彩 row starts a page whose url argument is this fixed address.
        assertEquals("http://3g.iletou.com/jczq/kj.do?partnerId=1253", spec(shadowOf(app).getNextStartedActivity()).arguments.getString("url"));
    }

    @Test
    public void historyPagesBackToTheFirstDrawAndOpensTheTrendChart() throws Exception {
        tapRow(fromHome(ViewIds.kaijiang), "双色球");
        FragmentHostActivity history = next();
        ListView list = (ListView) history.findViewById(ViewIds.list);
        int[] pages = {20, 40, 50};
        // Scrolling to the last row loads the next page: 20 rows, then 40, then 50, where the
        // third page brings only 10 and ends the list.
        for (int rows : pages) {
            // The last item must also be a LotteryRecord, so a count that includes a non-record
            // row does not end the wait.
            TestApp.await(() -> list.getCount() == rows && list.getItemAtPosition(rows - 1) instanceof LotteryRecord);
            list.setSelection(rows - 1);
        }
        // Running any queued work after the last scroll shows that no fourth page comes: the count
        // stays 50 and row 49 is the first draw, 2014001.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(50, list.getCount());
        assertEquals("2014001", ((LotteryRecord) list.getItemAtPosition(49)).issue);

        history.findViewById(ViewIds.set_btn).performClick();
        assertEquals(com.pelmebex.common.lottery.TrendFragment.class.getName(), spec(shadowOf(app).getNextStartedActivity()).className);
    }

    @Test
    public void historyPagesOnAfterAFailedPage() throws Exception {
        tapRow(fromHome(ViewIds.kaijiang), "双色球");
        ListView list = (ListView) next().findViewById(ViewIds.list);
        TestApp.await(() -> list.getCount() == 20 && list.getItemAtPosition(19) instanceof LotteryRecord);
        // Breaking the host before scrolling makes the second page fail with a toast.
        ApiHostManager.getInstance().setHost("127.0.0.1:1");
        list.setSelection(19);
        TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
        ApiHostManager.getInstance().setHost("127.0.0.1:" + TestApp.server.getPort());
        // With the host restored, the list still reaches 40 without another scroll, so a failed
        // page does not stop paging.
        TestApp.await(() -> list.getCount() == 40 && list.getItemAtPosition(39) instanceof LotteryRecord);
    }

    @Test
    public void drawDetailShowsThePrizeTable() throws Exception {
        tapRow(fromHome(ViewIds.kaijiang), "双色球");
        tapRow(next(), "第2014050期");
        FragmentHostActivity detail = next();
        LinearLayout prizes = (LinearLayout) detail.findViewById(ViewIds.row4);
        // The prize table fills only after its request answers; six rows are expected for this
        // draw.
        TestApp.await(() -> prizes.getChildCount() == 6);
        assertEquals("2014050", ((TextView) detail.findViewById(ViewIds.issue)).getText().toString());
        assertEquals("455502571", ((TextView) detail.findViewById(ViewIds.remains)).getText().toString());
        assertEquals("316514300", ((TextView) detail.findViewById(ViewIds.sales)).getText().toString());
        View first = prizes.getChildAt(0);
        assertEquals("一等奖", ((TextView) first.findViewById(ViewIds.name)).getText().toString());
        assertEquals("4", ((TextView) first.findViewById(ViewIds.count)).getText().toString());
    }

    @Test
    public void serverErrorIsShownToTheUser() throws Exception {
        // Launched directly for an issue the stub does not hold, bypassing the list pages.
        lib.fragment.host.FragmentLauncher.launch(app, new FragmentSpec(LotteryResultDetailFragment.class)
                .putString("klk11c", "shuangseqiu").putString("kli11d", "2099001"));
        next();
        // The toast carries the server's message for the missing issue, not the general network
        // error.
        TestApp.await(() -> "双色球没有第2099001期".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unreachableServerShowsTheGeneralErrorAndNoLoadingRow() throws Exception {
        ApiHostManager.getInstance().setHost("127.0.0.1:1");
        FragmentHostActivity page = fromHome(ViewIds.kaijiang);
        TestApp.await(() -> "网络错误，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        ViewGroup pager = ((TabedViewPager) page.findViewById(ViewIds.viewpager)).getViewPager();
        // The first tab's list is empty: a failed load leaves no loading row behind.
        assertEquals(0, ((ListView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0)).getCount());
    }

    @Test
    public void liveButtonOpensTodaysLivePage() throws Exception {
        View ssq = row(await(fromHome(ViewIds.kaijiang), "双色球"));
        ssq.findViewById(ViewIds.kaijiang_zhibo).performClick();
        FragmentSpec live = spec(shadowOf(app).getNextStartedActivity());
        assertEquals(WebviewFragment.class.getName(), live.className);
        // The expected URL carries today's date in yyyyMMdd form.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        assertTrue(live.arguments.getString("url").endsWith("/static/live/shuangseqiu.html?date=" + today));
    }

    @Test
    public void subscriptionReachesThePushServiceAndSurvivesARestart() throws Exception {
        FragmentHostActivity page = fromHome(ViewIds.kaijiang);
        View ssq = row(await(page, "双色球"));
        TextView subscribe = (TextView) ssq.findViewById(ViewIds.kaijiang_dingyue);
        subscribe.performClick();
        // Tapping subscribe flips the label at once and hands the tag to PushService.
        assertEquals("已经订阅开奖通知", subscribe.getText().toString());
        assertEquals(Collections.singleton("shuangseqiu"), PushService.tags);
        // the same row view recycled for 大乐透 shows and toggles 大乐透's subscription
        ListView list = (ListView) ssq.getParent();
        // getView gets the 双色球 row as its convertView for the 大乐透 position, so the label must come
        // from that item's state, not from the reused view.
        View dlt = list.getAdapter().getView(list.getPositionForView(row(shown(page, "大乐透"))), ssq, list);
        assertEquals("点击订阅开奖通知", ((TextView) dlt.findViewById(ViewIds.kaijiang_dingyue)).getText().toString());

        // Rerunning onCreate simulates a restart; the configs are awaited again before the home
        // screen is used.
        app.onCreate();
        configsLoaded();
        tapRow(fromHome(ViewIds.more), "开奖消息推送");
        FragmentHostActivity push = next();
        CheckBox ssqPush = (CheckBox) push.findViewById(ViewIds.push_ssq);
        // The push settings page reads the saved subscription, so the checkbox starts checked.
        assertTrue(ssqPush.isChecked());
        ssqPush.performClick();
        // Unchecking clears the key_sub_prefix_ preference, removes the tag and confirms with a
        // toast.
        assertFalse(AppPreferences.getInstance().getBoolean("key_sub_prefix_shuangseqiu"));
        assertTrue(PushService.tags.isEmpty());
        assertEquals("已取消双色球开奖通知", ShadowToast.getTextOfLatestToast());
    }
}
