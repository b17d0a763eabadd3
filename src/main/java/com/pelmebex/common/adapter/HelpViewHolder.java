/*
 * Caches the title TextView of one help row so that getView avoids repeating findViewById.
 */
package com.pelmebex.common.adapter;

import android.widget.TextView;

class HelpViewHolder
{
    final HelpAdapter adapter;

    public TextView titleView;

    HelpViewHolder(HelpAdapter adapter) {
        this.adapter = adapter;
    }

}
