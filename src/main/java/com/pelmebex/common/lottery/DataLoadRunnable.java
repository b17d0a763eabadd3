/*
 * Runs the fragment's win-number fetch on the background thread that startLoading creates.
 */
package com.pelmebex.common.lottery;

class DataLoadRunnable implements Runnable {
	final TrendFragment fragment;

	DataLoadRunnable(TrendFragment host) {
		fragment = host;
	}

	@Override
	public void run() {
		fragment.fetchWinNumbers();
	}
}
