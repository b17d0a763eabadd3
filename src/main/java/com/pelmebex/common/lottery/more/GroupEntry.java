/*
 * Menu entry that tries to join a group by key on click, falling back to copying the group number
 * and then opening the group or showing a toast.
 */
package com.pelmebex.common.lottery.more;

import android.text.TextUtils;
import android.view.View;

import com.pelmebex.common.util.AppLauncher;
import com.pelmebex.core.config.ViewUtils;

/**
 * 跳转qq群
 */
public class GroupEntry extends MenuEntry
{
  private String groupNumber;
  private String groupKey;

  public GroupEntry(String title, String subtitle, String groupNumber, String key, int iconResId)
  {
    super(title, subtitle, iconResId);
    // A blank or whitespace-only key becomes null, so a click goes straight to the number path.
    key = key == null || key.trim().length() == 0 ? null : key.trim();
    this.groupNumber = groupNumber;
    this.groupKey = key;
  }

  @Override
  public void onClick(View v)
  {
    // The copy runs only when there is no key or joining by key fails; if the copy also fails,
    // nothing else happens.
    if ((TextUtils.isEmpty(groupKey) || !ViewUtils.joinGroupByKey(groupKey, v.getContext())) && ViewUtils.copyToClipboard(groupNumber, v.getContext()))
    {
      if (ViewUtils.isAppInstalled("com.tencent.mobileqq", v.getContext()))
      {
        AppLauncher.openQqGroup(v.getContext(), groupNumber);
      }
      else
      {
        ViewUtils.showToast("已复制群号 " + groupNumber + " 到剪贴板。", v.getContext());
      }
    }

  }
}
