package com.pelmebex.common.lottery.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.common.util.AppLauncher;
import com.pelmebex.core.lottery.OnlineSettings;

/**
 * 跳转qq群聊天
 */
public class QqGroupEntry extends MenuEntry
{
  private TextView subtitleView;

  public QqGroupEntry(String title, int iconResId)
  {
    // The subtitle is the group number, read from the online settings once when the entry is built.
    super(title, OnlineSettings.instance().qqGroupNumber, iconResId);
  }

  @Override
  void bindViews(TextView titleView, TextView subtitleView, ImageView iconView)
  {
    super.bindViews(titleView, subtitleView, iconView);
    // Kept for onClick. It stays null until bindViews has run.
    this.subtitleView = subtitleView;
  }

  @Override
  public void onClick(View v)
  {
    AppLauncher.startGroupChat(v.getContext(), subtitleView);
  }
}
