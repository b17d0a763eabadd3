/*
 * A menu entry that, when clicked, opens the FragmentSpec it was built with through
 * FragmentLauncher, using the clicked view's context.
 */
package com.pelmebex.common.lottery.more;

import android.view.View;

import lib.fragment.host.FragmentLauncher;
import lib.fragment.host.FragmentSpec;

/**
 * Opens a page in the host activity.
 */
public class FragmentEntry extends MenuEntry
{
  private FragmentSpec spec;

  public FragmentEntry(String title, String subtitle, int iconResId, FragmentSpec spec)
  {
    super(title, subtitle, iconResId);
    this.spec = spec;
  }

  @Override
  public void onClick(View v)
  {
    FragmentLauncher.launch(v.getContext(), spec);
  }
}
