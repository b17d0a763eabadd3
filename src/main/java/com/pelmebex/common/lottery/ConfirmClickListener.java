/*
 * Dialog button handler. The confirmed flag fixed at construction picks whether a click calls the
 * owner's onConfirmed or onCancelled, and the dialog is dismissed after that callback returns.
 */
package com.pelmebex.common.lottery;

import android.view.View;

import com.pelmebex.core.view.CommonDialog;

class ConfirmClickListener
  implements View.OnClickListener
{
  ConfirmClickListener(OwnerFragment owner, boolean confirmed, CommonDialog dialog)
  {
    this.owner = owner;
    this.confirmed = confirmed;
    this.dialog = dialog;
  }

  public void onClick(View view) {
    if (this.confirmed)
      this.owner.onConfirmed();
    else
      this.owner.onCancelled();
    this.dialog.dismiss();
  }

  final OwnerFragment owner;
  final boolean confirmed;
  final CommonDialog dialog;
}
