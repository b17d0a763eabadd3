/*
 * Menu entry that opens the system share flow with a fixed plain-text message when sending is
 * enabled; when it is disabled, a click does nothing.
 */
package com.pelmebex.common.lottery.more;

import android.content.Intent;
import android.view.View;

/**
 * 分享给好友
 */
public class ShareEntry extends MenuEntry
{
  private String shareText;
  private boolean sendEnabled = true;

  public ShareEntry(String title, int iconResId, String shareText, boolean sendEnabled)
  {
    super(title, null, iconResId);
    this.shareText = shareText;
    this.sendEnabled = sendEnabled;
  }

  private void shareContent(View v)
  {
    // ACTION_SEND with type text/plain lets any app that accepts plain text receive the subject
    // and body.
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
    intent.putExtra(Intent.EXTRA_TEXT, shareText);
    v.getContext().startActivity(intent);
  }

  @Override
  public void onClick(View v)
  {
    if (sendEnabled)
    {
      shareContent(v);
    }
  }
}
