/*
 * Builds web and API URLs for static pages and lottery data, and opens the number DNA page in a
 * WebviewFragment. The static URL fields are joined onto OnlineSettings' static file base once,
 * when the class is initialized, so a later change to that base does not reach them. The
 * openDnaPage overloads chain down to the four-argument form. That form fills in a default lottery
 * code and chooses between launching directly and going through login.
 */
package com.pelmebex.common.app;

import lib.fragment.host.FragmentLauncher;
import lib.fragment.host.FragmentSpec;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelmebex.home.LoginActivity;
import com.pelmebex.common.lottery.WebviewFragment;
import com.pelmebex.common.trend.LotteryType;
import com.pelmebex.common.trend.TrendHelper;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.lottery.ApiHostManager;
import com.pelmebex.core.lottery.OnlineSettings;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TrendLinks
{
	public static final String caipiaoPageUrl = ViewUtils.joinUrl(OnlineSettings.instance().urlStaticFile, "caipiao.html");
	
	public static final String summaryListUrl = ViewUtils.joinUrl(OnlineSettings.instance().urlStaticFile, "/summary/summarylist.html");
	
	public static final String predictShowUrl = ViewUtils.joinUrl(OnlineSettings.instance().urlStaticFile, "/predict/predictshow.html");
	
	public static final String campaignConfigUrl = ViewUtils.joinUrl(OnlineSettings.instance().urlStaticFile, "/campaign/config.json");
	
	public static final String diffToolUrl = ViewUtils.joinUrl(OnlineSettings.instance().urlStaticFile, "/tools/diff/index.html");
	
	public static final String buildLiveUrl(String html) {
		// The query carries today's date in yyyyMMdd form, so the URL for a given page differs
		// from one day to the next; ApiHostManager then resolves the path against the host.
		String url = "/static/live/" + html + ".html?date=" + new SimpleDateFormat("yyyyMMdd").format(new Date());
		return ApiHostManager.getInstance().buildUrl(null, url);
	}
	
	public static final void openDnaPage(String numbers, Context ctx) {
		openDnaPage("", numbers, ctx);
	}
	
	public static final void openDnaPage(String lotteryCode, String numbers, Context ctx) {
		openDnaPage(lotteryCode, numbers, true, ctx);
	}
	
	public static final String[] htmlPages = new String[] {
		"ssq.html", "dlt.html", "d11.html", "bjdc.html", "jczq.html", "sfc.html",
		"f9.html", "jxssc.html", "x3d.html", "qlc.html", "qxc.html", "pl3.html",
		"pl5.html", "ssc.html", "kl8.html", "jclq.html", "k3.html", "gd_d11.html",
		"jx_d11.html", "gxk3.html", "oldk3.html", "hlj_d11.html", "k2.html"
	};
	
	public static final void openDnaPage(String lotteryCode, String numbers, boolean loginFirst, Context ctx) {
		// A null or empty code falls back to the Shuangseqiu code, which is what the two-argument
		// overload always relies on.
		if (TextUtils.isEmpty(lotteryCode)) {
			lotteryCode = TrendHelper.getLotteryCode(LotteryType.SHUANGSEQIU);
		}
		// For code "x" and numbers "01,02" the path is "v1/dna/x/01,02" before buildApiUrl
		// resolves it; numbers are inserted as given.
		String url = "v1/dna/" + lotteryCode + "/" + numbers;
		url = ApiHostManager.getInstance().buildApiUrl(url);

		final FragmentSpec spec = new FragmentSpec(WebviewFragment.class.getName())
			.setTitle("号码DNA")
			.putString("url", url).putBoolean("ksenfp_c0032_", true);
		User user = User.getCurrent();
		// Launches at once when login is not required or a user is present; otherwise the spec is
		// handed to LoginActivity in the "fragmentspec" extra.
		if (!loginFirst || user != null) {
			FragmentLauncher.launch(ctx, spec);
		} else {
			Intent intent = new Intent(ctx, LoginActivity.class);
			intent.putExtra("fragmentspec", spec);
			ctx.startActivity(intent);
		}
	}
	
	public static final String buildTrendTableUrl(String code)
	{
		String url = "v1/trend/table/" + code;
		return ApiHostManager.getInstance().buildApiUrl(url);
	}
}
