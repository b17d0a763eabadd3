/*
 * Builds the more page: onCreateView inflates the list, fills it from createEntries, makes the
 * adapter both data source and click handler, then sets up the title and header. Which entries
 * appear depends on the channel, the debug flag and toggles in the online settings, read each time
 * the view is created.
 */
package com.pelmebex.common.lottery.more;

import lib.fragment.host.FragmentSpec;
import lib.ui.page.apps.AppListFragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelmebex.common.lottery.TestPageFragment;
import com.pelmebex.core.DrawableIds;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.config.AppConstants;
import com.pelmebex.core.lottery.OnlineSettings;

import java.util.ArrayList;

/**
 * 更多
 */
public class MoreFragment extends BaseFragment
{
  protected ListView listView;
  protected MenuAdapter adapter;

  public MoreFragment()
  {
  }

  @Override
  public void onPageShown()
  {
    super.onPageShown();
    // Applied every time the page is shown, not only when it is created.
    getBaseActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  public ArrayList createEntries()
  {
    OnlineSettings settings = OnlineSettings.instance();
    // Insertion order is display order: optional test page, support, optional group, optional app
    // list, feedback, then share.
    ArrayList entries = new ArrayList();

    if ("dev_channel".equals(AppConstants.channel) || AppConstants.debug)
    {
      entries.add(new FragmentEntry("测试管理页面", null, DrawableIds.icon, new FragmentSpec(TestPageFragment.class.getName())));
    }

    entries.add(new SupportEntry(settings.titleSupport, settings.titleSupportSub, DrawableIds.jisuanqi));

    if (settings.qqGroupEnabled)
    {
      // The subtitle is the configured subtitle text with the group number appended.
      entries.add(new GroupEntry(settings.titleGroup, settings.titleGroupSub + settings.qqGroupNumber,
          settings.qqGroupNumber, settings.qqGroupNumberKey, DrawableIds.jiaoliu));
    }

    if (settings.appListEnabled)
    {
      entries.add(new FragmentEntry(settings.titleAppList, settings.titleAppListSub, DrawableIds.tuijian, new FragmentSpec(AppListFragment.class)
          .setTitle(settings.titleAppList)));
    }

    entries.add(new FeedbackEntry("意见反馈，问题投诉", DrawableIds.opinion));

    // The share text ends with this app's own package name, so each build shares its own listing.
    entries.add(new ShareEntry("分享给好友", DrawableIds.share,
        "推荐一款软件，中千万大奖就得靠他，你看看: http://a.app.qq.com/o/simple.jsp?pkgname=" + AppConstants.packageName, true));

    return entries;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View rootView = inflater.inflate(LayoutIds.list_page_1, container, false);

    listView = (ListView) rootView.findViewById(ViewIds.list);

    adapter = new MenuAdapter(createEntries());
    listView.setAdapter(adapter);
    // The adapter passes each row click to that entry's onClick.
    listView.setOnItemClickListener(adapter);

    setupTitle(rootView, "更多");
    setupHeader(rootView);

    // 调试模式下拦截标题的长按
    if (AppConstants.debug)
    {
      // setupHeader must already have placed this title view in rootView, or the listener call
      // fails.
      View title = rootView.findViewById(ViewIds.page_header_title);
      title.setOnLongClickListener(new HeaderLongClickListener(this));
    }

    return rootView;
  }

}
