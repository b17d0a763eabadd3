/*
 * Opens the DNA page for one recommended ticket, passing the owning fragment's lottery code, the
 * ticket's numbers and the AppConstants login flag to TrendLinks.openDnaPage.
 */
package com.pelmebex.common.lottery;

import android.view.View;

import com.pelmebex.common.app.TrendLinks;
import com.pelmebex.core.config.AppConstants;
import com.pelmebex.core.domain.Ticket;

class RecommendItemClickListener
  implements View.OnClickListener
{
  RecommendItemClickListener(RecommendFragment owner, Ticket ticket)
  {
    this.owner = owner;
    this.item = ticket;
  }

  public void onClick(View view) {
    // The owner's lottery code and activity are read at click time, not captured when the row was
    // built.
    TrendLinks.openDnaPage(this.owner.trendInfo.code, this.item.numbers, AppConstants.dnaRequiresLogin, this.owner.getActivity());
  }

  final RecommendFragment owner;
  final Ticket item;
}
