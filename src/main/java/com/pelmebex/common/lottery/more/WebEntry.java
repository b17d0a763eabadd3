/*
 * Menu entry with no subtitle whose click opens the stored url in WebviewFragment, passing the
 * entry's title along.
 */
package com.pelmebex.common.lottery.more;

import android.view.View;

import com.pelmebex.common.lottery.WebviewFragment;

/**
 * 网页跳转
 */
public class WebEntry extends MenuEntry
{
  String url;

  public WebEntry(String title, String url, int iconResId)
  {
    super(title, null, iconResId);
    this.url = url;
  }

  @Override
  public void onClick(View view)
  {
    WebviewFragment.open(title, url, view.getContext());
  }
}
