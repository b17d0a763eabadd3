/*
 * Menu entry with no subtitle whose click opens FeedbackAgent's feedback screen with the clicked
 * view's context.
 */
package com.pelmebex.common.lottery.more;

import android.view.View;

import com.umeng.fb.FeedbackAgent;

/**
 * 意见反馈
 */
public class FeedbackEntry extends MenuEntry
{

  public FeedbackEntry(String title, int iconResId)
  {
    super(title, null, iconResId);
  }

  @Override
  public void onClick(View v)
  {
    new FeedbackAgent(v.getContext()).startFeedbackActivity();
  }

}
