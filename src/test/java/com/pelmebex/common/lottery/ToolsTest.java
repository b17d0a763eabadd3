/*
 * Robolectric tests for the tools reached from the home screen: the prediction news tabs, the
 * toolbox grid and the pages its entries open, the recommendation and DNA pages, the help topics
 * and the web page's back handling. Most tests tap a view and then read the next started intent,
 * either building its host with next() or reading only its FragmentSpec with nextSpec(). Each test
 * starts logged out, which the DNA checks rely on. Network data comes from TestApp's local server,
 * which a test can also read directly to compare with the screen. The last tests exercise NewsItem
 * parsing, Ticket splitting and PredictManager caching without any screen.
 */
package com.pelmebex.common.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.TestApp;
import com.pelmebex.common.data.bean.PredictRecord;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.core.config.PredictManager;
import com.pelmebex.core.domain.NewsItem;
import com.pelmebex.core.domain.Ticket;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.lottery.ApiHostManager;
import com.pelmebex.core.view.news.NewsListView;
import com.pelmebex.home.LoginActivity;
import com.pelmebex.home.MainActivity;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;

import lib.fragment.host.FragmentHostActivity;
import lib.fragment.host.FragmentSpec;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The page the last navigation asked for, shown by the host activity. */
    static FragmentHostActivity next() {
        return Robolectric.buildActivity(FragmentHostActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
    }

    /**
     * Reads only the FragmentSpec the next started intent carries, without building the activity;
     * like next(), it takes that intent off the queue.
     */
    static FragmentSpec nextSpec() {
        return shadowOf(app()).getNextStartedActivity().getParcelableExtra(FragmentHostActivity.EXTRA_SPEC);
    }

    /**
     * Depth-first search returning the first view of the type, the root included, or null when
     * nothing matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * Joins the texts of the group's direct children with commas; every child must be a TextView
     * or the cast fails.
     */
    static String texts(ViewGroup group) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++)
            sb.append(sb.length() > 0 ? "," : "").append(((TextView) group.getChildAt(i)).getText());
        return sb.toString();
    }

    /** The home screen's button with this id, tapped; the page it opens. */
    static FragmentHostActivity fromHome(int button) {
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(button).performClick();
        return next();
    }

    /** The view of the toolbox's entry at position. */
    static View toolboxEntry(int position) {
        // The user button opens the toolbox; getView with no recycled view builds a fresh entry
        // view for the position.
        GridView grid = (GridView) fromHome(ViewIds.user).findViewById(ViewIds.list);
        return grid.getAdapter().getView(position, null, grid);
    }

    /**
     * Runs before each test so a login never carries over; the DNA test needs a signed-out start.
     */
    @Before
    public void loggedOut() {
        User.logout(app());
    }

    @Test
    public void newsTabListsItsNewsFetchesOlderOnesAndOpensOne() throws Exception {
        PredictTabsFragment.buildTabArguments("qilecai"); // three tabs, before 双色球's four
        FragmentHostActivity host = fromHome(ViewIds.yuce);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) host.findViewById(ViewIds.viewpager)).getChildAt(0);
        // The tab strip is the first child of the pager container.
        assertEquals("预测推荐,中奖故事,新闻资讯,选号技巧", texts(tabs));

        NewsListView news = find(host.findViewById(ViewIds.viewpager), NewsListView.class);
        ListAdapter adapter = news.getAdapter();
        // The first page of news holds 20 items.
        TestApp.await(() -> adapter.getCount() == 20);
        adapter.getView(19, null, news); // the last row comes into view
        // Showing the last row asks for older news; the next page is in once the item at index 26
        // is a NewsItem.
        TestApp.await(() -> adapter.getCount() >= 27 && adapter.getItem(26) instanceof NewsItem);
        NewsItem last = (NewsItem) adapter.getItem(19), older = (NewsItem) adapter.getItem(20);
        // Items appended after the first page have smaller ids than its last item.
        assertTrue(older.id < last.id);
        assertEquals(3, older.type);

        // Tapping a row opens a WebviewFragment whose url ends in the news content path with that
        // item's id.
        adapter.getView(0, null, news).performClick();
        FragmentSpec page = nextSpec();
        assertEquals(WebviewFragment.class.getName(), page.className);
        assertTrue(page.arguments.getString("url").endsWith("v1/news/content?id=" + ((NewsItem) adapter.getItem(0)).id));
        assertTrue(page.arguments.getBoolean("ksenfp_c0032_"));
        // The url is fetched directly, and its HTML must carry the item's title as the h1 heading.
        String html = new Scanner(new URL(page.arguments.getString("url")).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains("<h1>" + ((NewsItem) adapter.getItem(0)).title + "</h1>"));

        // The API host is pointed at port 1 on localhost so a refresh fails; the error handler
        // receives params[0] and the new list stays empty.
        ApiHostManager.getInstance().setHost("127.0.0.1:1");
        ArrayList<Object> errors = new ArrayList<Object>();
        NewsListView unreachable = new NewsListView(app());
        unreachable.setErrorHandler((op, params) -> errors.add(params[0]));
        unreachable.refresh();
        TestApp.await(() -> !errors.isEmpty());
        assertEquals(0, unreachable.getAdapter().getCount());
    }

    @Test
    public void eachToolboxEntryOpensItsPage() {
        GridView grid = (GridView) fromHome(ViewIds.user).findViewById(ViewIds.list);
        ListAdapter adapter = grid.getAdapter();
        assertEquals(8, adapter.getCount()); // the extra tools are off: 7 and a blank
        // Expected marker for each of the first seven entries: a fragment class, a url part or an
        // activity class.
        String[] opens = {RecommendFragment.class.getName(), "static/diff.html", "/static/live/shuangseqiu.html?date=",
                "v1/trend/table/shuangseqiu", HelpFragment.class.getName(), "/summary/summarylist.html", LoginActivity.class.getName()};
        for (int i = 0; i < opens.length; i++) {
            adapter.getView(i, null, grid).performClick();
            Intent intent = shadowOf(app()).getNextStartedActivity();
            FragmentSpec spec = intent.getParcelableExtra(FragmentHostActivity.EXTRA_SPEC);
            // Component class, fragment class and url are joined into one string, so a marker
            // matches whichever of the three it names.
            String opened = intent.getComponent().getClassName() + " " + spec.className + " " + spec.arguments.getString("url");
            assertTrue(opened + " for " + opens[i], opened.contains(opens[i]));
        }
    }

    @Test
    public void recommendationShowsTheServersTicketsAndTheRecentDraws() throws Exception {
        // The recommendation page needs the shuangseqiu config loaded.
        TestApp.await(() -> GameConfigLoader.configs.containsKey("shuangseqiu"));
        toolboxEntry(0).performClick();
        FragmentHostActivity host = next();
        ViewGroup tickets = (ViewGroup) host.findViewById(ViewIds.recommend_layout);
        ViewGroup draws = (ViewGroup) host.findViewById(ViewIds.history_nums_layout);
        // Waits for four ticket rows and as many recent draws as PredictManager keeps.
        TestApp.await(() -> tickets.getChildCount() == 4 && draws.getChildCount() == PredictManager.HISTORY_COUNT);

        String url = "http://127.0.0.1:" + TestApp.server.getPort() + "/api/v1/predict/shuangseqiu/nums";
        // The same prediction is fetched straight from the test server so the screen can be
        // compared with it.
        JSONObject server = new JSONObject(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next());
        ViewGroup firstRow = (ViewGroup) tickets.getChildAt(0);
        // A row's first child lists the ticket's numbers, so its comma-joined text equals the
        // server's first nums string.
        assertEquals(server.getJSONArray("nums").getString(0), texts((ViewGroup) firstRow.getChildAt(0)));
        assertTrue(((TextView) host.findViewById(ViewIds.issue_des)).getText().toString().contains("第" + server.getString("issue") + "期"));

        View results = host.findViewById(ViewIds.results_layout);
        // Results start hidden and appear after three seconds of main-looper time.
        assertEquals(View.GONE, results.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the master's animation
        assertEquals(View.VISIBLE, results.getVisibility());
        host.findViewById(ViewIds.history_nums_btn).performClick();
        // The history button makes the recent draws visible.
        assertEquals(View.VISIBLE, draws.getVisibility());

        firstRow.getChildAt(1).performClick(); // DNA of the ticket (no login asked here)
        FragmentSpec dna = nextSpec();
        // The DNA url ends with the ticket's numbers; with the @Before logout in force, this path
        // opens without a login.
        assertTrue(dna.arguments.getString("url").endsWith("v1/dna/shuangseqiu/" + server.getJSONArray("nums").getString(0)));
    }

    @Test
    public void schoolTopicOpensItsPage() {
        toolboxEntry(4).performClick();
        FragmentHostActivity host = next();
        ListView list = (ListView) host.findViewById(ViewIds.list);
        // The help list has 23 topics; position 1 opens the 大乐透 rules page.
        assertEquals(23, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        FragmentSpec page = nextSpec();
        assertEquals("大乐透玩法", page.title);
        assertTrue(page.arguments.getString("url").endsWith("/dlt.html"));
    }

    @Test
    public void webPageGoesBackInsideItselfBeforeClosing() {
        WebviewFragment.open("帮助", "http://example.com/a.html", app());
        FragmentHostActivity host = next();
        WebView web = (WebView) host.findViewById(ViewIds.webview);
        // the engine's history is the shadow's: each loaded page is pushed onto it
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        assertEquals("http://example.com/a.html", shadowOf(web).getLastLoadedUrl());
        // The client handles the link itself, returning true, and loads it in the same view,
        // pushed here as the second history entry.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://example.com/b.html"));
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        // With two entries, the first back goes back inside the page and keeps the host; the
        // second one closes it.
        host.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(host.isFinishing());
        host.onBackPressed();
        assertTrue(host.isFinishing());
    }

    @Test
    public void dnaAsksForLoginFirstThenOpensForTheUser() throws Exception {
        View dnaEntry = toolboxEntry(6);
        dnaEntry.performClick();
        // Logged out, the DNA entry starts LoginActivity, which is built from that intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        login.findViewById(ViewIds.weiboBtn).performClick();
        TestApp.await(login::isFinishing);
        // After sign-in the login activity starts the DNA page itself, so its intent is read from
        // the login's shadow; the url ends with no numbers.
        FragmentSpec page = shadowOf(login).getNextStartedActivity().getParcelableExtra(FragmentHostActivity.EXTRA_SPEC);
        assertEquals("号码DNA", page.title);
        assertTrue(page.arguments.getString("url").endsWith("v1/dna/shuangseqiu/"));

        dnaEntry.performClick(); // signed in now: the page opens at once
        assertEquals("号码DNA", nextSpec().title);
    }

    @Test
    public void newsItemsParseWithDefaultsAndABadElementFailsTheList() throws Exception {
        // The second element is an empty object: it still parses, with publishTime defaulting to
        // an empty string.
        ArrayList items = NewsItem.listFromJson("[{\"id\":7,\"type\":3,\"title\":\"t\",\"publish_time\":\"1500000000\"},{}]");
        assertEquals(7, ((NewsItem) items.get(0)).id);
        assertEquals("1500000000", ((NewsItem) items.get(0)).publishTime);
        assertEquals("", ((NewsItem) items.get(1)).publishTime);
        try {
            // A non-object element fails the whole list with JSONException instead of being
            // skipped.
            NewsItem.listFromJson("[{\"id\":1},2]");
            throw new AssertionError("parsed");
        } catch (JSONException expected) {
        }
    }

    @Test
    public void ticketSplitsRedsFromBluesAndQilecaiHasNoBlue() {
        // For shuangseqiu seven numbers split into six reds as the head and the last one as the
        // blue range.
        Ticket ssq = new Ticket("shuangseqiu", "", "01,05,12,20,26,33,07");
        assertEquals("01,05,12,20,26,33", ssq.getHead());
        assertEquals("07", ssq.getRange());
        // qilecai has no blue part, so the range is empty.
        assertEquals("", new Ticket("qilecai", "", "01,02,03,04,05,06,07,08").getRange());
        // Setting the fields after the no-argument constructor gives the same empty range.
        Ticket filledLater = new Ticket();
        filledLater.lotteryCode = "qilecai";
        filledLater.numbers = "01,02,03,04,05,06,07,08";
        assertEquals("", filledLater.getRange());
    }

    @Test
    public void predictManagerKeepsOneLotterysRecentDrawsNewestFirst() throws Exception {
        TestApp.await(() -> GameConfigLoader.configs.containsKey("daletou"));
        PredictManager manager = PredictManager.getInstance(app());
        // true forces a load; the kept list then holds HISTORY_COUNT draws.
        manager.load("shuangseqiu", true);
        TestApp.await(manager::hasData);
        ArrayList kept = manager.records;
        assertEquals(PredictManager.HISTORY_COUNT, kept.size());
        // compareTo above zero shows the first record has the larger issue, so the newest comes
        // first.
        assertTrue(((PredictRecord) kept.get(0)).issue.compareTo(((PredictRecord) kept.get(1)).issue) > 0);
        manager.load("shuangseqiu", false); // already here: nothing asked
        // assertSame shows the list object was kept, not rebuilt.
        assertSame(kept, manager.records);
        // Switching lottery drops the data at once, so hasData is false until the daletou draws
        // arrive in a new list.
        manager.load("daletou", false);
        assertFalse(manager.hasData());
        TestApp.await(manager::hasData);
        assertNotSame(kept, manager.records);
        assertEquals("daletou", ((PredictRecord) manager.records.get(0)).lotteryKey);
        // daletou draws carry two blues.
        assertEquals(2, ((PredictRecord) manager.records.get(0)).blues.length);
    }
}
