/*
 * Hides the page progress bar when run; WebviewFragment posts it 300 ms after a page reaches full
 * progress.
 */
package com.pelmebex.common.lottery;

import android.view.View;

class HideProgressTask implements Runnable {
    final WebviewFragment fragment;

    HideProgressTask(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.progressView != null) {
            fragment.progressView.setVisibility(View.GONE);
        }
    }
}
