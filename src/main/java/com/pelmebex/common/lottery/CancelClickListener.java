package com.pelmebex.common.lottery;

import android.view.View;

import com.pelmebex.core.view.DialogBuilder;

/**
 * Only dismisses the dialog; the owner is kept but never called.
 */
class CancelClickListener
  implements View.OnClickListener
{
  CancelClickListener(OwnerFragment owner, DialogBuilder dialogBuilder)
  {
    this.owner = owner;
    this.dialog = dialogBuilder;
  }

  public void onClick(View view) {
    this.dialog.dismiss();
  }

  final OwnerFragment owner;
  final DialogBuilder dialog;
}
