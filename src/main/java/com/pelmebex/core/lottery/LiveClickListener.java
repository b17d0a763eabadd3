/*
 * Click handler that opens the live-draw page in a WebviewFragment. The URL comes from TrendLinks
 * for the "shuangseqiu" key, and an extra boolean argument is added to the fragment spec.
 */
package com.pelmebex.core.lottery;

import android.view.View;

import lib.fragment.host.FragmentLauncher;

import com.pelmebex.common.app.TrendLinks;
import com.pelmebex.common.lottery.WebviewFragment;

class LiveClickListener implements View.OnClickListener {
    final LatestResultsAdapter adapter;

    LiveClickListener(final LatestResultsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        FragmentLauncher.launch(
                view.getContext(),
                WebviewFragment.createSpec(TrendLinks.buildLiveUrl("shuangseqiu"),
                        "开奖直播", true, true, true, false)
                        .putBoolean("ksenfp_c0032_", true));
    }
}
