/*
 * On click, picks an installed app market from those listed in the online settings and opens this
 * app's page there, logging the chosen package. With no installed market, it opens the feedback
 * screen and logs the string null.
 */
package com.pelmebex.common.lottery.more;

import lib.update.market.source.MarketUpdateItem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pelmebex.core.base.StatisticsTracker;
import com.pelmebex.core.config.AppConstants;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.lottery.OnlineSettings;
import com.umeng.fb.FeedbackAgent;

import java.util.HashMap;

/**
 * 应用市场支持
 */
public class SupportEntry extends MenuEntry
{

  public SupportEntry(String title, String subtitle, int iconResId)
  {
    super(title, subtitle, iconResId);
  }

  @Override
  public void onClick(View v)
  {
    Context context = v.getContext();
    String gotoMarketPackage = null;
    String channelMarketPackage = null;

    // 后台支持的市场
    OnlineSettings settings = OnlineSettings.instance();
    HashMap<String, MarketUpdateItem> marketConfigs = settings.marketConfigs;

    // 优先级：当前渠道的应用市场 > 第一个已安装的市场
    for (String marketId : marketConfigs.keySet())
    {
      // HashMap key order is unspecified, so the fallback is the first installed market in hash
      // order, not in configuration order; an installed market for the current channel ends the
      // loop at once.
      boolean installed = ViewUtils.isAppInstalled(marketConfigs.get(marketId).packageName, context);
      // 先查找如果存在主要的应用市场
      if (marketId.equals(AppConstants.channel) && installed)
      {
        channelMarketPackage = marketConfigs.get(marketId).packageName;
        break;
      }
      // 否则记下第一个已安装的市场
      if (installed)
      {
        if (gotoMarketPackage == null)
        {
          gotoMarketPackage = marketConfigs.get(marketId).packageName;
        }
      }
    }

    // A channel match overrides any fallback recorded earlier in the loop.
    if (channelMarketPackage != null)
    {// 主要
      gotoMarketPackage = channelMarketPackage;
    }

    if (!TextUtils.isEmpty(gotoMarketPackage))
    {
      ViewUtils.openMarket(context.getPackageName(), gotoMarketPackage, context);
      // 统计跳转的应用市场
      StatisticsTracker.trackEvent("GENGDUO_ZHICHI", "market", gotoMarketPackage, context);
    }
    else
    {
      // 没有找要跳转的市场，跳转到意见反馈页
      new FeedbackAgent(v.getContext()).startFeedbackActivity();
      StatisticsTracker.trackEvent("GENGDUO_ZHICHI", "market", "null", context);
    }
  }
}
