package com.pelmebex.common.lottery;

import android.view.View;

class HideProgressTask implements Runnable {
    final WebviewFragment fragment;

    HideProgressTask(WebviewFragment webviewActivity) {
        fragment = webviewActivity;
    }

    @Override
    public void run() {
        if (fragment.progressView != null) {
            fragment.progressView.setVisibility(View.GONE);
        }
    }
}
