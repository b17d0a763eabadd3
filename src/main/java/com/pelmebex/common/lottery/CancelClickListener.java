/*
 * Click handler for a CommonDialog button; a click dismisses the dialog and does nothing else.
 */
package com.pelmebex.common.lottery;

import android.view.View;

import com.pelmebex.core.view.CommonDialog;

class CancelClickListener
  implements View.OnClickListener
{
  CancelClickListener(OwnerFragment owner, CommonDialog dialog)
  {
    this.owner = owner;
    this.dialog = dialog;
  }

  public void onClick(View view) {
    this.dialog.dismiss();
  }

  final OwnerFragment owner;
  final CommonDialog dialog;
}
