/*
 * Tests sign-in through the stubbed qq, weibo and weixin logins, and the MyZone pages that need a
 * user. myZone opens MyZone while logged out, follows the redirect to LoginActivity, taps one
 * platform button, and waits for login to finish and reopen MyZone. signedInAs logs out and
 * installs both client packages first, so every use starts from a fresh sign-in. open taps a
 * MyZone entry by its title and returns the intent it started, which show turns into a running
 * page.
 */
package com.pelmebex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.pelmebex.TestApp;
import com.pelmebex.common.lottery.CouponExchangeFragment;
import com.pelmebex.common.lottery.InviteFragment;
import com.pelmebex.common.lottery.MasterSelectionFragment;
import com.pelmebex.common.lottery.MyNumsFragment;
import com.pelmebex.common.lottery.MyZoneFragment;
import com.pelmebex.common.lottery.ResultConfirmFragment;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.lottery.ApiClient;
import com.pelmebex.core.lottery.ApiHostManager;
import com.pelmebex.core.view.SectionItemView;
import com.pelmebex.core.wxapi.WXEntryActivity;
import com.umeng.fb.FeedbackAgent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import lib.fragment.host.FragmentHostActivity;
import lib.fragment.host.FragmentSpec;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static Intent next() {
        // Takes one recorded started intent, so each is read once; the result is null when none is
        // left.
        return shadowOf(app()).getNextStartedActivity();
    }

    static FragmentHostActivity show(Intent intent) {
        return Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
    }

    static String page(Intent intent) {
        return ((FragmentSpec) intent.getParcelableExtra(FragmentHostActivity.EXTRA_SPEC)).className;
    }

    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // The package is registered with an ApplicationInfo as well as its name.
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    static void awaitToast(String text) throws Exception {
        TestApp.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Before
    public void loggedOut() {
        // Each test starts logged out, so MyZone first sends the user to login.
        User.logout(app());
    }

    /** The home screen's 我的 while logged out: MyZone sends to login, and login signs in with one platform's button. */
    static FragmentHostActivity myZone(int button) throws Exception {
        MyZoneFragment.openFragment(app(), MyZoneFragment.class, null);
        // While logged out this host closes at once and starts LoginActivity, which the next line
        // builds.
        show(next());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next()).setup().get();
        login.findViewById(button).performClick();
        if (button == ViewIds.weixinBtn)
            Robolectric.buildActivity(WXEntryActivity.class, next()).setup();
        // Waits for the asynchronous sign-in to close login; only then has the MyZone intent been
        // started.
        TestApp.await(login::isFinishing);
        Intent intent = next();
        assertEquals(MyZoneFragment.class.getName(), page(intent));
        return show(intent);
    }

    static FragmentHostActivity signedInAs(int button) throws Exception {
        User.logout(app());
        install("com.tencent.mobileqq");
        install("com.tencent.mm");
        return myZone(button);
    }

    /** Taps the MyZone entry with this title. */
    static Intent open(FragmentHostActivity myZone, String title) {
        ArrayList<View> found = new ArrayList<View>();
        myZone.findViewById(ViewIds.settings_layout).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        // The first match is the label's own view, so the loop climbs to the SectionItemView that
        // owns the click.
        View item = found.get(0);
        while (!(item instanceof SectionItemView))
            item = (View) item.getParent();
        item.performClick();
        return next();
    }

    static String text(FragmentHostActivity host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void eachPlatformSignsInSavesTheUserAndOpensMyZone() throws Exception {
        MyZoneFragment.openFragment(app(), MyZoneFragment.class, null);
        // While logged out, MyZone's host finishes immediately instead of showing the page.
        assertTrue(show(next()).isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next()).setup().get();
        login.findViewById(ViewIds.qqBtn).performClick();
        // Before the packages are installed, the qq button only shows this toast.
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());

        String[] platforms = {"qq", "weibo", "weixin"};
        int[] buttons = {ViewIds.qqBtn, ViewIds.weiboBtn, ViewIds.weixinBtn};
        for (int i = 0; i < 3; i++) {
            FragmentHostActivity myZone = signedInAs(buttons[i]);
            assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
            assertTrue(User.getCurrent().name.startsWith(platforms[i]));
            assertEquals(User.getCurrent().name, text(myZone, ViewIds.username));
            // A successful sign-in stores a non-empty sid in the config preferences.
            assertFalse(app().getSharedPreferences("config", Context.MODE_PRIVATE).getString("sid", "").isEmpty());
        }
    }

    @Test
    public void myZoneOpensEachEntry() throws Exception {
        FragmentHostActivity myZone = signedInAs(ViewIds.qqBtn);
        assertEquals(MyNumsFragment.class.getName(), page(open(myZone, "我的号码库")));
        assertEquals(MasterSelectionFragment.class.getName(), page(open(myZone, "我要预测")));
        assertEquals(InviteFragment.class.getName(), page(open(myZone, "邀请好友得优惠券")));
        assertEquals(CouponExchangeFragment.class.getName(), page(open(myZone, "优惠券/兑换")));
        // Feedback opens an activity of its own rather than a fragment page, so its component
        // class is compared.
        assertEquals(FeedbackAgent.FEEDBACK_ACTIVITY, open(myZone, "意见反馈").getComponent().getClassName());
    }

    @Test
    public void logoutForgetsTheUserAndEndsTheSession() throws Exception {
        FragmentHostActivity myZone = signedInAs(ViewIds.qqBtn);
        open(myZone, "退出当前账户");
        // Logout completes asynchronously; the toast, the finished page and the emptied sid are
        // all checked after it.
        TestApp.await(() -> !User.isLoggedIn());
        assertEquals("已成功退出当前账户", ShadowToast.getTextOfLatestToast());
        assertTrue(myZone.isFinishing());
        assertEquals("", app().getSharedPreferences("config", Context.MODE_PRIVATE).getString("sid", ""));
    }

    @Test
    public void inviteShowsTheCodeAndSharesIt() throws Exception {
        FragmentHostActivity invite = show(open(signedInAs(ViewIds.qqBtn), "邀请好友得优惠券"));
        // The code appears between spaces in the description, so a space means the reply has
        // arrived.
        TestApp.await(() -> text(invite, ViewIds.share_des).contains(" "));
        invite.findViewById(ViewIds.share_qq_btn).performClick();
        String url = com.tencent.c.c_2.lastShare.getString("targetUrl");
        // The code is the rest of the share URL after code=, and the +5 skips those five
        // characters; for example, ...?code=AB12 yields AB12.
        assertTrue(text(invite, ViewIds.share_des).contains(" " + url.substring(url.indexOf("code=") + 5) + " "));

        // The weixin share must carry the same link as the qq share.
        invite.findViewById(ViewIds.share_wxfriend_btn).performClick();
        com.tencent.b.b.e.d sent = (com.tencent.b.b.e.d) com.tencent.b.b.f.a_2.lastSent;
        assertEquals(url, sent.c.media.a);
        assertEquals(0, sent.d);
    }

    /** The text of the QR code that the image view shows, or null. */
    static String qrText(NetworkImageView view) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the image loader answers 100 ms late
        // Before the image arrives the view may hold no BitmapDrawable; that reads as null, so
        // callers can poll.
        if (!(view.getDrawable() instanceof BitmapDrawable))
            return null;
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Holds one ARGB int per pixel, row by row with the width as stride; for example, a 300 by
        // 300 bitmap fills 90000 ints.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (NotFoundException e) {
            // A bitmap with no readable code also yields null rather than failing the test.
            return null;
        }
    }

    @Test
    public void inviteShowsTheQrCodeOfTheShareLink() throws Exception {
        FragmentHostActivity invite = show(open(signedInAs(ViewIds.qqBtn), "邀请好友得优惠券"));
        NetworkImageView qr = invite.findViewById(ViewIds.img_scan);
        TestApp.await(() -> qrText(qr) != null);
        invite.findViewById(ViewIds.share_qq_btn).performClick();
        assertEquals(com.tencent.c.c_2.lastShare.getString("targetUrl"), qrText(qr));
        // \\w+ replaces the code segment after qr/, so the URL asks for an unknown code and the
        // server must answer 404.
        URL unknown = new URL(qr.getImageURL().replaceAll("qr/\\w+", "qr/NOSUCH"));
        assertEquals(404, ((HttpURLConnection) unknown.openConnection()).getResponseCode());
    }

    @Test
    public void bindingAFriendsCodeGivesTheFriendACoupon() throws Exception {
        signedInAs(ViewIds.qqBtn);
        TestApp.Answers answers = new TestApp.Answers();
        // The qq user's own refer code is fetched under request id 0, for the weibo user to bind.
        ApiClient.getInstance().getReferInfo(0, answers);
        TestApp.await(() -> answers.got.containsKey(0));
        String code = ((JSONObject) answers.got.get(0)).getString("refer_code");

        // A different platform signs in so that a second account binds the code; its coupon count
        // starts at 共0张.
        FragmentHostActivity coupons = show(open(signedInAs(ViewIds.weiboBtn), "优惠券/兑换"));
        TestApp.await(() -> text(coupons, ViewIds.coupon_mine_info).startsWith("共0张"));
        EditText input = (EditText) coupons.findViewById(ViewIds.exchange_input);
        coupons.findViewById(ViewIds.exchange_btn).performClick();
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast());
        input.setText("NOSUCH");
        coupons.findViewById(ViewIds.exchange_btn).performClick();
        awaitToast("未成功绑定, 请稍后重试");
        input.setText(code);
        coupons.findViewById(ViewIds.exchange_btn).performClick();
        awaitToast("绑定成功");
        // Right after binding, the current page still shows the exchange input; only a reopened
        // page shows the bound state.
        assertEquals(View.VISIBLE, coupons.findViewById(ViewIds.exchange_layout).getVisibility());
        FragmentHostActivity bound = show(open(signedInAs(ViewIds.weiboBtn), "优惠券/兑换"));
        TestApp.await(() -> bound.findViewById(ViewIds.unbindable_des_layout).isShown());
        assertEquals(View.GONE, bound.findViewById(ViewIds.exchange_layout).getVisibility());

        // Signing in as qq again shows the inviting user the one coupon earned by the binding.
        FragmentHostActivity friends = show(open(signedInAs(ViewIds.qqBtn), "优惠券/兑换"));
        TestApp.await(() -> ((ViewGroup) friends.findViewById(ViewIds.coupon_info_layout)).getChildCount() == 1);
        assertEquals("共1张优惠券，已消费0张，可消费1张", text(friends, ViewIds.coupon_mine_info));
    }

    @Test
    public void publishedPredictionReachesTheServer() throws Exception {
        FragmentHostActivity picker = show(open(signedInAs(ViewIds.qqBtn), "我要预测"));
        ViewGroup reds = (ViewGroup) picker.findViewById(ViewIds.selection_reds_view);
        ViewGroup blues = (ViewGroup) picker.findViewById(ViewIds.selection_blues_view);
        View save = picker.findViewById(ViewIds.save_btn);
        // Selecting 24 reds is one short of the 25 the toast demands.
        for (int i = 0; i < 24; i++)
            reds.getChildAt(i).performClick();
        save.performClick();
        assertEquals("必须选出25个号码!", ShadowToast.getTextOfLatestToast());
        reds.getChildAt(24).performClick();
        save.performClick();
        // Children 25 to 30 add six more reds after the first 25 were saved.
        for (int i = 25; i < 31; i++)
            reds.getChildAt(i).performClick();
        save.performClick();
        for (int i = 0; i < 5; i++)
            blues.getChildAt(i).performClick();
        save.performClick();
        // After five blues were saved, children 5 to 9 add five more before the last save.
        for (int i = 5; i < 10; i++)
            blues.getChildAt(i).performClick();
        save.performClick();

        Intent intent = next();
        assertEquals(ResultConfirmFragment.class.getName(), page(intent));
        FragmentHostActivity confirm = show(intent);
        // Submitting to an unreachable host must fail with the network toast; the retry on the
        // restored host succeeds.
        ApiHostManager.getInstance().setHost("127.0.0.1:1");
        confirm.findViewById(ViewIds.set_btn).performClick();
        awaitToast("网络错误，请稍后再试");
        ApiHostManager.getInstance().setHost("127.0.0.1:" + TestApp.server.getPort());
        confirm.findViewById(ViewIds.set_btn).performClick();
        awaitToast("提交成功");
        JSONObject published = TestApp.server.published.values().iterator().next();
        // Only the later picks reach the server, each as its child index plus one: children 25 to
        // 30 give 26 to 31, and children 5 to 9 give 6 to 10.
        assertEquals("26,27,28,29,30,31", published.getString("hong_sha"));
        assertEquals("6,7,8,9,10", published.getString("lan_sha"));
    }
}
