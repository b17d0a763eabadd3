package com.pelmebex.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.TestApp;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.lottery.ApiClient;
import com.pelmebex.core.view.ConfirmDialog;
import com.pelmebex.core.view.SegmentLayout;
import com.pelmebex.home.LoginActivity;
import com.pelmebex.pay.PayResult;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import lib.fragment.host.FragmentHostActivity;
import lib.fragment.host.FragmentLauncher;
import lib.fragment.host.FragmentSpec;

@RunWith(RobolectricTestRunner.class)
public class RankTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static FragmentHostActivity next() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
    }

    static JSONObject server(String path) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + TestApp.server.getPort() + "/api/" + path).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        }
    }

    static ArrayList<String> names(ListAdapter adapter) {
        ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++)
            if (adapter.getItem(i) instanceof RankMaster)
                names.add(((RankMaster) adapter.getItem(i)).user.name);
        return names;
    }

    static ArrayList<String> names(JSONArray rows) throws Exception {
        ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; i < rows.length(); i++)
            names.add(rows.getJSONObject(i).getString("master_name"));
        return names;
    }

    /** The ranking as the home screen's 排行榜 opens it, once its first page is there. */
    static ListView openRank() throws Exception {
        FragmentLauncher.launch(app(), RankFragment.class, null);
        ListView list = (ListView) next().findViewById(ViewIds.list);
        TestApp.await(() -> !names(list.getAdapter()).isEmpty());
        return list;
    }

    /** Signs in through the API as the QQ account openId and makes it the app's user. */
    static User login(String openId) throws Exception {
        User.logout(app());
        TestApp.Answers got = new TestApp.Answers();
        ApiClient.getInstance().login(11, got, "qq", "t", openId, "", "");
        TestApp.await(() -> got.got.containsKey(11));
        User user = User.fromJson((JSONObject) got.got.get(11));
        ApiClient.getInstance().getSession(16, got, user.id, user.token);
        TestApp.await(() -> got.got.containsKey(16));
        user.sid = ((JSONObject) got.got.get(16)).getString("sid");
        User.save(app(), user);
        return User.load(app());
    }

    @After
    public void logout() {
        User.logout(app());
    }

    @Test
    public void rankingListsMastersInServerOrderAndPages() throws Exception {
        ListView list = openRank();
        JSONArray all = server("v2/rank/rank/10?start=0&count=100&master_type=free&order_by=recent_result").getJSONArray("data");
        assertEquals(20, names(list.getAdapter()).size());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(all.getJSONObject(0).getString("recent_result"), ((TextView) row.findViewById(ViewIds.result)).getText().toString());
        // the last row coming into view asks for the next page
        list.getAdapter().getView(19, null, list);
        TestApp.await(() -> names(list.getAdapter()).size() == 21);
        assertEquals(names(all), names(list.getAdapter()));
    }

    @Test
    public void filterChangeAsksAgain() throws Exception {
        ListView list = openRank();
        ((View) list.getParent()).findViewById(ViewIds.filter_btn).performClick();
        View filter = shadowOf(app()).getLatestPopupWindow().getContentView();
        filter.findViewWithTag("10").performClick();
        ((View) ((SegmentLayout) filter.findViewById(ViewIds.master_free)).getSubItems().get(1)).performClick();
        filter.findViewById(ViewIds.rank_des_btn).performClick();
        FragmentSpec description = shadowOf(app()).getNextStartedActivity().getParcelableExtra(FragmentHostActivity.EXTRA_SPEC);
        assertTrue(description.arguments.getString("url").endsWith("/rank_des.html"));
        filter.findViewById(ViewIds.ok_btn).performClick();
        JSONArray paid = server("v2/rank/rank/11?start=0&count=20&master_type=paid&order_by=recent_result").getJSONArray("data");
        TestApp.await(() -> names(list.getAdapter()).equals(names(paid)));
        TabStrip tabs = (TabStrip) ((View) list.getParent()).findViewById(ViewIds.tab_strip);
        assertEquals("蓝球五码", ((TextView) tabs.tabContainer.getChildAt(0)).getText().toString());
        assertEquals(3, tabs.tabContainer.getChildCount());
    }

    @Test
    public void detailAndHistoryShowTheServersRecords() throws Exception {
        ListView list = openRank();
        RankMaster first = (RankMaster) list.getAdapter().getItem(0);
        list.performItemClick(null, 0, 0);
        // not signed in: the detail page opens once the login page has signed in
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        login.findViewById(ViewIds.weiboBtn).performClick();
        TestApp.await(login::isFinishing);
        FragmentHostActivity detail = next();
        ViewGroup entries = (ViewGroup) detail.findViewById(ViewIds.categrory_score_latest_layout);
        TestApp.await(() -> entries.getChildCount() > 0);
        JSONObject recent = server("v2/rank/recentprediction?category=10&issue_count=7&master_id=" + first.user.id);
        JSONObject record = recent.getJSONArray("history").getJSONObject(0);
        assertEquals(recent.getJSONArray("history").length() + 1, entries.getChildCount());
        assertEquals(record.getString("prediction"), ((TextView) entries.getChildAt(1).findViewById(ViewIds.prediction)).getText().toString());

        detail.findViewById(ViewIds.opt_btn).performClick();
        FragmentHostActivity history = next();
        ViewGroup table = (ViewGroup) history.findViewById(ViewIds.categrory_score_latest_layout);
        TestApp.await(() -> table.getChildCount() > 0);
        JSONArray scores = server("v2/rank/recentresult?selected_category=10,11,5,9&issue_count=10&master_id=" + first.user.id).getJSONArray("data");
        assertEquals(scores.length() + 1, table.getChildCount());
        TestApp.await(() -> GameConfigLoader.configs.containsKey("shuangseqiu"));
        ((ViewGroup) table.getChildAt(1)).getChildAt(1).findViewById(ViewIds.content).performClick();
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null);
        String open = record.getString("open"), hit = record.getString("hit");
        int blue = open.lastIndexOf(',');
        assertEquals("开奖:" + open.substring(0, blue).replace(',', ' ') + " + " + open.substring(blue + 1)
                        + "\n命中: " + (hit.isEmpty() ? "(未命中)" : hit) + "\n预测: " + record.getString("prediction"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.contents_main)).getText().toString());
    }

    /** Paid master m02's numbers of the coming issue, from his detail page: locked, the dialog offers paying. */
    static PredictionNumsFragment lockedNums() throws Exception {
        BasePredictionFragment.startDefault(PredictionDetailFragment.class, app(), "shuangseqiu", "", "m02", false, "红蓝双杀", "0", "", "10");
        FragmentHostActivity detail = next();
        TestApp.await(() -> ((TextView) detail.findViewById(ViewIds.view_nums_btn)).getText().toString().equals("查看预测号码"));
        detail.findViewById(ViewIds.view_nums_btn).performClick();
        FragmentHostActivity host = next();
        TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        return (PredictionNumsFragment) host.getSupportFragmentManager().findFragmentById(ViewIds.container);
    }

    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void payingAnswersUnpaidAndTheNumbersStayLocked() throws Exception {
        login("rank-2");
        PredictionNumsFragment nums = lockedNums();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_ok).performClick();
        TestApp.await(() -> nums.getActivity().isFinishing());
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) nums.rootView.findViewById(ViewIds.list)).getAdapter().getCount());
    }

    @Test
    public void aUsedCouponOpensTheNumbers() throws Exception {
        User me = login("rank-3");
        String code = TestApp.server.referCode(me.id);
        login("rank-4");
        TestApp.Answers bound = new TestApp.Answers();
        ApiClient.getInstance().bindReferer(1, code, bound);
        TestApp.await(() -> bound.got.containsKey(1));
        login("rank-3");
        PredictionNumsFragment nums = lockedNums();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("用1张优惠券进行查看", ((TextView) dialog.findViewById(ViewIds.btn_cancel)).getText().toString());
        dialog.findViewById(ViewIds.btn_cancel).performClick();
        TestApp.await(() -> "已成功购买预测号码".equals(ShadowToast.getTextOfLatestToast()));
        later();
        ListView list = (ListView) nums.rootView.findViewById(ViewIds.list);
        TestApp.await(() -> list.getAdapter().getCount() == 11);
        assertEquals(0, TestApp.server.unusedCoupons(me.id));
    }

    @Test
    public void anOrderMarkedPaidOpensTheNumbers() throws Exception {
        User me = login("rank-5");
        PredictionNumsFragment nums = lockedNums();
        com.a.c.a.o.answerForTest("resultStatus={9000};memo={};result={success=\"true\"}");
        try {
            ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_ok).performClick();
            TestApp.server.markOrderPaid(me.id, "m02", nums.issue);
            TestApp.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            com.a.c.a.o.answerForTest(null);
        }
        later();
        ListView list = (ListView) nums.rootView.findViewById(ViewIds.list);
        TestApp.await(() -> list.getAdapter().getCount() == 11);
    }

    @Test
    public void payResultReadsTheStatus() {
        PayResult pending = new PayResult("resultStatus={8000};memo={处理中};result={}");
        pending.parseResult();
        assertEquals("8000", pending.getResultStatus());
        PayResult garbled = new PayResult("memo={}");
        garbled.parseResult();
        assertNull(garbled.getResultStatus());
    }

    @Test
    public void categoriesDefaultToFourAndGroupByType() {
        HashMap configured = GameConfigLoader.predictionCategories.categoriesByKey;
        CategoryEntry other = new CategoryEntry();
        other.id = "99";
        GameConfigLoader.predictionCategories.categoriesByKey = new HashMap(java.util.Collections.singletonMap("99", other));
        assertTrue(PredictionCategories.getSelectedEntries().isEmpty());
        GameConfigLoader.predictionCategories.categoriesByKey = configured;
        ArrayList selected = PredictionCategories.getSelectedEntries();
        assertEquals("[蓝球独胆, 蓝球五码, 红球12码, 红球20码]", PredictionCategories.extractLabels(selected).toString());
        assertTrue(AppPreferences.getInstance().getBoolean("__kuspcp_6", false));
        assertEquals("10,11,5,9", PredictionCategories.getEntryIdsCsv(1));
        assertEquals(1, PredictionCategories.indexOfCategory("9"));
    }
}
