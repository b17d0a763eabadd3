/*
 * Base for rows in the more menu: holds a title, an optional subtitle and an icon, binds them to a
 * row's views and leaves the click action to subclasses.
 */
package com.pelmebex.common.lottery.more;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.core.config.ViewUtils;

public abstract class MenuEntry implements View.OnClickListener
{
  String title;
  String subtitle;
  int iconResId;

  public MenuEntry(String title, String subtitle, int iconResId)
  {
    this.title = title;
    this.subtitle = subtitle;
    this.iconResId = iconResId;
  }

  void bindViews(TextView titleView, TextView subtitleView, ImageView iconView)
  {
    // The title's layout params are cast to RelativeLayout params, so the row layout must place
    // the title inside a RelativeLayout.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
    // set title
    titleView.setText(title);
    if (!TextUtils.isEmpty(subtitle))
    {
      // set subtitle
      ViewUtils.setVisibility(View.VISIBLE, subtitleView);
      subtitleView.setText(subtitle);
      // With a subtitle, rule value 0 removes vertical centering so the title sits with it;
      // without one the title is centered. Both branches set the rule because rows are reused.
      if (layoutParams != null)
      {
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
      }
    }
    else
    {
      // hide subtitle
      ViewUtils.setVisibility(View.GONE, subtitleView);
      if (layoutParams != null)
      {
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
      }
    }
    // set icon
    iconView.setImageResource(iconResId);
  }
}
