/*
 * Hands any download the page starts to DownloadHelper by URL alone, ignoring type and length; it
 * is attached only when the fragment's download flag is set.
 */
package com.pelmebex.common.lottery;

import android.webkit.DownloadListener;

import lib.fragment.host.download.DownloadHelper;

class WebDownloadListener implements DownloadListener {
    final WebviewFragment fragment;

    WebDownloadListener(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        new DownloadHelper(fragment.getActivity()).download(url);
    }
}
