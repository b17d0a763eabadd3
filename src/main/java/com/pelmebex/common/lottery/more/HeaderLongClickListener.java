/*
 * Long-click handler for the page title that returns true, consuming the gesture with no further
 * action.
 */
package com.pelmebex.common.lottery.more;

import android.view.View;

class HeaderLongClickListener implements View.OnLongClickListener
{

  final MoreFragment fragment;

  HeaderLongClickListener(MoreFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean onLongClick(View v)
  {
    return true;
  }
}
