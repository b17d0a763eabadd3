/*
 * Menu entry with no subtitle whose click passes the clicked view's context to
 * AppLauncher.rateApp.
 */
package com.pelmebex.common.lottery.more;

import android.view.View;

import com.pelmebex.common.util.AppLauncher;

/**
 * 给个好评跳转
 */
public class RateEntry extends MenuEntry
{

  public RateEntry(String title, int iconResId)
  {
    super(title, null, iconResId);
  }

  @Override
  public void onClick(View v)
  {
    AppLauncher.rateApp(v.getContext());
  }
}
