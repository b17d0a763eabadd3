/*
 * Caches the title and icon views of one row so that LotteryAdapter.getView looks them up only
 * when the row is inflated.
 */
package com.pelmebex.common.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class LotteryViewHolder
{
    final LotteryAdapter adapter;

    public TextView titleView;
    public ImageView iconView;

    LotteryViewHolder(LotteryAdapter adapter)
    {
        this.adapter = adapter;
    }
}
