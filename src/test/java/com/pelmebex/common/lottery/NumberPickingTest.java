/*
 * Drives the lottery number-picking screens through Robolectric: a 双色球选号 host with random, normal
 * and 胆拖 tabs is launched, balls are tapped, and each save is checked in the MyNumsDao table and
 * in the my-numbers list opened afterwards. Every activity is built from the intent the previous
 * step started, so next() must follow exactly one navigation. The list checks read one flattened
 * text of every non-ball TextView, each followed by '|', so expected strings follow the rows'
 * layout order. The last tests cover hit highlighting against a drawn issue, a one-time import
 * from an older app's content provider, and SegmentLayout reuse.
 */
package com.pelmebex.common.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.TestApp;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.core.database.MyNumsDao;
import com.pelmebex.core.domain.Record;
import com.pelmebex.core.view.NumItemView;
import com.pelmebex.core.view.NumsView;
import com.pelmebex.core.view.SegmentLayout;

import java.time.Duration;
import java.util.ArrayList;

import lib.fragment.host.FragmentHostActivity;
import lib.fragment.host.FragmentLauncher;
import lib.fragment.host.FragmentSpec;
import lib.fragment.host.HostActivitySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NumberPickingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds and sets up a host activity from the intent most recently started on the application;
     * reading it takes it off the shadow's queue, so each call consumes one navigation.
     */
    private FragmentHostActivity next() {
        return Robolectric.buildActivity(FragmentHostActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The 双色球选号 host as the home screen's button builds it, once its coming issue has loaded. */
    private FragmentHostActivity openXuanhao() throws Exception {
        HostActivitySpec spec = new HostActivitySpec("xuanhao");
        spec.showTabs = true;
        spec.tabIndex = 2;
        spec.title = "双色球选号";
        spec.rightText = "号码库";
        // The wrapper instance is created here and read back from the spec after launch, so the
        // await below watches the same object the host shows.
        spec.wrapperFragment = FragmentLauncher.createFragment(app, new FragmentSpec(XuanhaoFragment.class));
        spec.separatePager = true;
        // Each tab copies this base spec with retain off and sets its own class and title; the
        // order of fragmentSpecs gives the tab index that tab() uses.
        FragmentSpec itemSpec = new FragmentSpec().setRetain(false);
        spec.fragmentSpecs.add(itemSpec.copy().setClassName(RandomPickFragment.class.getName()).setTitle("随机选号"));
        spec.fragmentSpecs.add(itemSpec.copy().setClassName(NormalPickFragment.class.getName()).setTitle("普通选号"));
        spec.fragmentSpecs.add(itemSpec.copy().setClassName(DanTuoPickFragment.class.getName()).setTitle("胆拖选号"));
        FragmentLauncher.startHost(spec, app);
        final XuanhaoFragment wrapper = (XuanhaoFragment) spec.wrapperFragment;
        FragmentHostActivity host = next();
        // Blocks until the wrapper has its coming issue, because saving and
        // XuanhaoFragment.comingIssue in the tests rely on it.
        TestApp.await(() -> wrapper.issue != null);
        return host;
    }

    /**
     * Clicks the tab at index in tab_row, then idles the main looper so the pager has attached
     * that page before it is looked up.
     */
    private <T extends Fragment> T tab(FragmentHostActivity host, int index) {
        ((ViewGroup) host.findViewById(ViewIds.tab_row)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pages are found under the tag FragmentPagerAdapter gives them, built from the pager's id
        // and the position; the cast is unchecked, so a wrong page type fails where the caller
        // assigns it.
        return (T) host.getSupportFragmentManager().findFragmentByTag("android:switcher:" + ViewIds.tab_pager + ":" + index);
    }

    /**
     * Ball numbers are 1-based: number n is the sub item at index n-1 of the NumsView with that
     * id, so tapping 16 reaches index 15.
     */
    private static void tap(Fragment page, int viewId, int... nums) {
        for (int n : nums)
            ((View) ((NumsView) page.getView().findViewById(viewId)).getSubItems().get(n - 1)).performClick();
    }

    /**
     * The summary line under the balls, with red and blue counts, bets and price.
     */
    private static String selected(Fragment page) {
        return ((TextView) page.getView().findViewById(ViewIds.has_selected_view)).getText().toString();
    }

    /**
     * All saved records of the my-numbers table ordered by _id, so index 0 is the first one saved
     * in the test.
     */
    private ArrayList<Record> saved() {
        return new MyNumsDao(app).query(MyNumsDao.getTableName(), "_id", 0, null, null);
    }

    /**
     * Appends the text of every TextView in the tree depth-first, each followed by '|';
     * NumItemView balls are skipped, so single balls never enter the text.
     */
    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView && !(v instanceof NumItemView))
            out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Idles the main looper first so pending list updates have run; the ListView is the first
     * child of the mynums_list container.
     */
    private static ListView list(FragmentHostActivity host) {
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) ((ViewGroup) host.findViewById(ViewIds.mynums_list)).getChildAt(0);
    }

    private static String shown(FragmentHostActivity host) {
        StringBuilder out = new StringBuilder();
        collect(list(host), out);
        return out.toString();
    }

    /**
     * Waits for the shuangseqiu config, then inserts rows given as issue and numbers pairs before
     * opening the list; e.g. two pairs get timestamps "0" and "2", since each timestamp is its
     * pair's start index.
     */
    private FragmentHostActivity openMyNums(String... rows) throws Exception {
        TestApp.await(() -> GameConfigLoader.configs.containsKey("shuangseqiu"));
        for (int i = 0; i < rows.length; i += 2) {
            Record record = new Record(rows[i], "shuangseqiu", 0, rows[i + 1]);
            record.timestamp = "" + i;
            new MyNumsDao(app).insert(MyNumsDao.getTableName(), record);
        }
        // The launch goes through the application, so next() picks up the host it started.
        FragmentLauncher.launch(app, MyNumsFragment.class, null);
        return next();
    }

    @Test
    public void randomPickSavedShowsInMyNumbersUnderItsIssue() throws Exception {
        FragmentHostActivity host = openXuanhao();
        NormalPickFragment random = tab(host, 0);
        random.getView().findViewById(ViewIds.shaking_btn).performClick();
        // Three seconds of main-looper time let the picks scheduled by the shake run before the
        // counts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(6, random.redsView.getSelectCount());
        assertEquals(1, random.bluesView.getSelectCount());
        String value = random.nums();
        random.getView().findViewById(ViewIds.save_btn).performClick();
        // Read after saving; the list is expected to group the saved row under this issue.
        String issue = XuanhaoFragment.comingIssue(random);

        // The host's right button carries the 号码库 text set on the spec and opens the my-numbers
        // list.
        host.findViewById(ViewIds.right).performClick();
        String shown = shown(next());
        // In the flattened text the issue header, the numbers and the bet type follow each other,
        // as 第<issue>期|<nums>|单注.
        assertTrue(shown, shown.contains("第" + issue + "期|" + value + "|单注"));
    }

    @Test
    public void normalPickOfSevenRedsIsAMultipleOfSevenBets() throws Exception {
        NormalPickFragment normal = tab(openXuanhao(), 1);
        // Nothing is chosen yet, so saving shows a toast and writes no row.
        normal.getView().findViewById(ViewIds.save_btn).performClick();
        assertEquals("您还没有选好号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved().size());

        normal.getView().findViewById(ViewIds.nums_amount_view).performClick();
        // item_3 of the amount popup sets the multiple to 3, as record.times and the 3倍 label in
        // the next test show.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(ViewIds.item_3).performClick();
        tap(normal, ViewIds.selection_reds_view, 1, 2, 3, 4, 5, 6, 7);
        tap(normal, ViewIds.selection_blues_view, 16);
        // Seven reds give 7 choose 6 = 7 bets; at 3 times and 2 yuan a bet that is 7 × 3 × 2 = 42
        // yuan.
        assertEquals("已选7个红球，1个蓝球，共7注，42元", selected(normal));
        normal.getView().findViewById(ViewIds.save_btn).performClick();
        Record record = saved().get(0);
        assertEquals("01,02,03,04,05,06,07+16", record.nums);
        // Type 1 marks a normal pick; the 胆拖 pick below saves type 2, and rows inserted with type
        // 0 are listed as 单注.
        assertEquals(1, record.type);
        assertEquals(3, record.times);
    }

    @Test
    public void multipleChosenOnOneTabIsShownOnTheOthers() throws Exception {
        FragmentHostActivity host = openXuanhao();
        NormalPickFragment normal = tab(host, 1);
        normal.getView().findViewById(ViewIds.nums_amount_view).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(ViewIds.item_3).performClick();
        // The multiple chosen on the normal tab must already show on the 胆拖 tab when it opens.
        DanTuoPickFragment danTuo = tab(host, 2);
        assertEquals("3倍", ((TextView) danTuo.getView().findViewById(ViewIds.nums_amount_view)).getText().toString());
    }

    @Test
    public void danTuoPickFollowsTheRulesAndIsSaved() throws Exception {
        DanTuoPickFragment danTuo = tab(openXuanhao(), 2);
        tap(danTuo, ViewIds.selection_reds_dan_view, 1, 2, 3, 4, 5, 6);
        // Six taps leave only five dan reds selected, so the sixth is refused.
        assertEquals(5, danTuo.danView.getSelectCount());
        // A red chosen in one view leaves the other: dan holds 01 and 02 after these taps, then
        // tuo taking 02 leaves one dan red, as the next assertion shows.
        tap(danTuo, ViewIds.selection_reds_dan_view, 3, 4, 5);
        tap(danTuo, ViewIds.selection_reds_tuo_view, 2, 3, 4, 5);
        tap(danTuo, ViewIds.selection_blues_view, 1);
        // One dan and four tuo cannot fill six reds, so no bet forms: 0 bets, 0 yuan.
        assertEquals("胆码1个，拖码4个，蓝球1个，共0注，0元", selected(danTuo));
        tap(danTuo, ViewIds.selection_reds_dan_view, 2);
        tap(danTuo, ViewIds.selection_reds_tuo_view, 6, 7);
        // Tapping 02 in dan moves it back; two dan and five tuo need 4 of the 5 tuo, 5 choose 4 =
        // 5 bets, at 2 yuan each 10 yuan.
        assertEquals("胆码2个，拖码5个，蓝球1个，共5注，10元", selected(danTuo));
        danTuo.getView().findViewById(ViewIds.save_btn).performClick();
        Record record = saved().get(0);
        // Saved as dan reds, '&', tuo reds, '+', the blue.
        assertEquals("01,02&03,04,05,06,07+01", record.nums);
        assertEquals(2, record.type);
    }

    @Test
    public void myNumbersDeleteCopyAndClearIssue() throws Exception {
        // Two rows under one issue and one under an older issue.
        FragmentHostActivity host = openMyNums("2014049", "01,02,03,04,05,06+07", "2014049", "08,09,10,11,12,13+14",
                "2014048", "03,04,05,06,07,08+09");
        // In each list child, child 0 acts on the whole issue and child 1 is its first number row.
        ViewGroup first = (ViewGroup) list(host).getChildAt(0);
        first.getChildAt(1).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Application.CLIPBOARD_SERVICE);
        // A long click on a number row copies its bet type, reds and blue to the clipboard in this
        // text layout.
        assertEquals("[选号类型: 单注]\n红球: 01,02,03,04,05,06 \n蓝球: 07\n", clipboard.getPrimaryClip().getItemAt(0).getText());

        // The row's btn_layout deletes only that row.
        first.getChildAt(1).findViewById(ViewIds.btn_layout).performClick();
        assertFalse(shown(host).contains("01,02,03,04,05,06+07"));

        ((ViewGroup) list(host).getChildAt(0)).getChildAt(0).performLongClick();
        // A long click on the issue header asks for confirmation; confirming removes every row of
        // that issue while the older issue stays.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_ok).performClick();
        String shown = shown(host);
        assertFalse(shown, shown.contains("2014049"));
        assertTrue(shown, shown.contains("第2014048期"));
    }

    @Test
    public void hitsAreHighlightedAgainstTheDrawnIssue() throws Exception {
        FragmentHostActivity host = openMyNums("2014050", "02,04,05,07,09,13+06");
        // Waits until the draw for this issue has loaded into the list.
        TestApp.await(() -> shown(host).contains("开奖号码：02 04 13 14 18 30 + 06"));
        NumsView balls = (NumsView) list(host).getChildAt(0).findViewById(ViewIds.nums_view);
        // Draw 02 04 13 14 18 30 + 06 against pick 02,04,05,07,09,13+06: 02, 04 and 13 hit, 05, 07
        // and 09 miss, and blue 06 hits.
        boolean[] hits = { true, true, false, false, false, true, true };
        for (int i = 0; i < hits.length; i++)
            assertEquals(i + "", hits[i], ((View) balls.getSubItems().get(i)).isSelected());
    }

    /**
     * Content provider registered under the older app's authority in the import test; every query
     * returns the same two fixed rows.
     */
    public static class OldNumsProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection, so each row's values fill the columns in
            // the order the caller asks for them.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The reds here are unevenly spaced; the import test expects them listed as
            // comma-separated two-digit numbers.
            cursor.addRow(new Object[] { 1, "2014-02-11", "01  05 09 12 20   33", "12" });
            cursor.addRow(new Object[] { 2, "2013-12-31", "01 02 03 04 05 06", "07" });
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void olderAppsNumbersAreImportedOnceBeforeTheFirstListing() throws Exception {
        // Registers the provider so the my-numbers screen can query it.
        Robolectric.setupContentProvider(OldNumsProvider.class, "com.pelmebex.doubleball");
        // The first opening runs the import; it is closed so the second opening must not import
        // again.
        openMyNums().finish();
        FragmentHostActivity host = openMyNums();
        TestApp.await(() -> shown(host).contains("开奖号码"));
        String shown = shown(host);
        // The imported row comes first under its drawn issue, followed by its bet type and the
        // delete control.
        assertTrue(shown, shown.startsWith("第2014014期 开奖号码：02 03 05 18 31 32 + 07 |01,05,09,12,20,33+12|单注|删除|"));
        // Equal first and last positions show the imported numbers appear only once after two
        // openings.
        assertEquals(shown.indexOf("01,05,09"), shown.lastIndexOf("01,05,09"));
    }

    @Test
    public void clearedItemsLeaveTheSegmentLayout() {
        SegmentLayout segments = new SegmentLayout(app);
        // Two items added then cleared; only the item added afterwards may remain as a child.
        segments.addItems(app, "近期", "命中");
        segments.clearItems();
        segments.addItems(app, "全部");
        assertEquals(1, segments.getChildCount());
    }
}
