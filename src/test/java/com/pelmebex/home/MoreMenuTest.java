package com.pelmebex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.TestApp;
import com.pelmebex.common.lottery.AboutFragment;
import com.pelmebex.common.lottery.LotteryPushFragment;
import com.pelmebex.common.lottery.TestPageFragment;
import com.pelmebex.common.lottery.WebviewFragment;
import com.pelmebex.common.util.AppLauncher;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.config.AppConstants;
import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.lottery.OnlineSettings;
import com.umeng.fb.FeedbackAgent;

import java.util.ArrayList;
import java.util.Arrays;

import lib.fragment.host.FragmentHostActivity;
import lib.fragment.host.FragmentSpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen's 更多 page with the stub's online settings, in a debug build with buying shown.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ListView menu;

    @Before
    public void settingsLoaded() throws Exception {
        // this start's settings have arrived once their cache is written
        TestApp.await(() -> app.getFileStreamPath("online_settings.xml").exists());
        AppConstants.debug = true;
        AppConstants.buyVisible = true;
        openMenu();
    }

    /** The home screen's button with this id, tapped; the page it opens. */
    private FragmentHostActivity fromHome(int button) {
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(button).performClick();
        return open(next());
    }

    private void openMenu() {
        menu = (ListView) fromHome(ViewIds.more).findViewById(ViewIds.list);
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private FragmentHostActivity open(Intent intent) {
        return Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Intent tap(int position) {
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
        return next();
    }

    private static FragmentSpec spec(Intent intent) {
        return intent.getParcelableExtra(FragmentHostActivity.EXTRA_SPEC);
    }

    @Test
    public void menuListsTheRowsTheSettingsEnable() {
        ArrayList<String> titles = new ArrayList<String>();
        for (int i = 0; i < menu.getCount(); i++)
            titles.add(text(menu.getAdapter().getView(i, null, menu), ViewIds.title));
        assertEquals(Arrays.asList("测试管理页面", "给我们评分", "加入彩民QQ群", "精品应用", "意见反馈，问题投诉", "分享给好友", "开奖消息推送",
                "购彩领奖提款帮助", "购彩安全与软件资质", "购彩网站选择", "软件更新历史", "关于"), titles);
    }

    @Test
    public void eachRowReachesItsPageIntentOrStandIn() {
        assertEquals(TestPageFragment.class.getName(), spec(tap(0)).className);
        assertEquals("no market installed: feedback", FeedbackAgent.FEEDBACK_ACTIVITY, tap(1).getComponent().getClassName());
        assertTrue(tap(2).getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
        assertEquals("精品应用", spec(tap(3)).title);
        assertEquals(FeedbackAgent.FEEDBACK_ACTIVITY, tap(4).getComponent().getClassName());
        Intent share = tap(5);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("pkgname=" + app.getPackageName()));
        assertEquals(LotteryPushFragment.class.getName(), spec(tap(6)).className);
        assertEquals(WebviewFragment.class.getName(), spec(tap(7)).className);
        assertEquals(OnlineSettings.instance().urlStaticFile + "/zizhi.html", spec(tap(8)).arguments.getString("url"));
        assertEquals("mqqwpa://im/chat?chat_type=group&version=1&uin=10000001", tap(9).getDataString());
        assertEquals("market://details?id=" + app.getPackageName(), tap(10).getDataString());
        assertEquals(AboutFragment.class.getName(), spec(tap(11)).className);

        PackageInfo market = new PackageInfo();
        market.packageName = "com.example.market";
        shadowOf(app.getPackageManager()).installPackage(market);
        assertEquals("com.example.market", tap(1).getPackage());
    }

    @Test
    public void groupWithoutKeyCopiesTheNumberThenOpensQqOrToasts() {
        OnlineSettings.instance().qqGroupNumberKey = " ";
        openMenu();
        assertNull(tap(2));
        assertEquals("已复制群号 10000001 到剪贴板。", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        PackageInfo qq = new PackageInfo();
        qq.packageName = AppLauncher.QQ_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(qq);
        Intent intent = tap(2);
        assertEquals(AppLauncher.QQ_PACKAGE, intent.getPackage());
        assertTrue(intent.getDataString().endsWith("card_type=group&uin=10000001"));
    }

    @Test
    public void buyAndPartnerCenterOpenThePartnersSite() {
        AppConstants.buyVisible = false;
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(ViewIds.kaijiang).performLongClick();
        View buy = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(ViewIds.buy);
        assertEquals(View.VISIBLE, buy.getVisibility());
        buy.performClick();
        assertEquals(AppPreferences.getInstance().getPartnerSite().homeUrl, spec(next()).arguments.getString("url"));

        AppConstants.showExtraTools = true;
        try {
            GridView tools = (GridView) fromHome(ViewIds.user).findViewById(ViewIds.list);
            tools.getAdapter().getView(5, null, tools).performClick();
        } finally {
            AppConstants.showExtraTools = false;
        }
        assertEquals(AppPreferences.getInstance().getPartnerSite().spaceUrl, spec(next()).arguments.getString("url"));
    }

    @Test
    public void aboutShowsTheVersionAndTheTestPageTheSettings() {
        FragmentHostActivity about = open(tap(11));
        assertEquals("版本：1.0", text(about.getWindow().getDecorView(), ViewIds.version));
        about.findViewById(ViewIds.container).findViewById(ViewIds.backBtn).performClick();
        assertTrue(about.isFinishing());

        ListView settings = (ListView) open(tap(0)).findViewById(ViewIds.list);
        assertTrue(text(settings.getAdapter().getView(0, null, settings), android.R.id.text1).contains("versionCode=1"));
        assertTrue(text(settings.getAdapter().getView(1, null, settings), android.R.id.text1).contains("qqGroupNumber=10000001"));
    }

    @Test
    public void appListShowsTheCampaignAppsAndOpensMarketOrDownload() throws Exception {
        FragmentHostActivity page = open(tap(3));
        TestApp.await(() -> page.findViewById(ViewIds.recommend1) != null);
        assertEquals("记账本", text(page.getWindow().getDecorView(), ViewIds.recommend1));
        ListView apps = (ListView) ((ViewGroup) ((ViewGroup) page.findViewById(ViewIds.container)).getChildAt(0)).getChildAt(0);
        assertEquals("header and two rows", 3, apps.getAdapter().getCount());

        apps.performItemClick(null, 1, 1);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("http://files.example/torch.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        PackageInfo market = new PackageInfo();
        market.packageName = "com.example.market";
        shadowOf(app.getPackageManager()).installPackage(market);
        page.findViewById(ViewIds.rec_install1).performClick();
        Intent intent = next();
        assertEquals("com.example.market", intent.getPackage());
        assertEquals("market://details?id=com.example.notebook", intent.getDataString());
    }
}
