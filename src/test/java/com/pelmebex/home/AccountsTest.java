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

import com.pelmebex.TestApp;
import com.pelmebex.common.lottery.HelpFragment;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lib.fragment.host.FragmentHostActivity;
import lib.fragment.host.FragmentSpec;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    @Before
    public void loggedOut() {
        User.logout(app());
    }

    /** Signs in on LoginActivity with one platform's button; returns the page it opened then. */
    static Intent login(Intent loginIntent, int button) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        login.findViewById(button).performClick();
        if (button == ViewIds.weixinBtn)
            Robolectric.buildActivity(WXEntryActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        TestApp.await(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void eachPlatformSignsInSavesTheUserAndOpensTheGivenPage() throws Exception {
        Intent loginIntent = new Intent(app(), LoginActivity.class).putExtra("fragmentspec", new FragmentSpec(HelpFragment.class));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        login.findViewById(ViewIds.qqBtn).performClick();
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
        install("com.tencent.mobileqq");
        install("com.tencent.mm");

        String[] names = new String[3];
        int[] buttons = {ViewIds.qqBtn, ViewIds.weiboBtn, ViewIds.weixinBtn};
        for (int i = 0; i < 3; i++) {
            User.logout(app());
            Intent page = login(loginIntent, buttons[i]);
            assertEquals(FragmentHostActivity.class.getName(), page.getComponent().getClassName());
            FragmentSpec spec = page.getParcelableExtra(FragmentHostActivity.EXTRA_SPEC);
            assertEquals(HelpFragment.class.getName(), spec.className);
            assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
            names[i] = User.getCurrent().name;
            assertFalse(app().getSharedPreferences("config", Context.MODE_PRIVATE).getString("sid", "").isEmpty());
        }
        assertTrue(names[0].startsWith("qq") && names[1].startsWith("weibo") && names[2].startsWith("weixin"));
    }
}
