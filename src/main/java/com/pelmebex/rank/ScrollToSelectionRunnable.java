/*
 * Scrolls the strip to its selected tab when run; the index is read at run time, not when the
 * runnable is posted.
 */
package com.pelmebex.rank;

/**
 * Posted by TabStrip.setTabTitles: once the new tabs are laid out, scrolls the selected one into view.
 */
final class ScrollToSelectionRunnable implements Runnable {
    final TabStrip strip;

    ScrollToSelectionRunnable(TabStrip strip) {
        this.strip = strip;
    }

    @Override
    public void run() {
        strip.scrollToTab(strip.getCurrentSelectedTabIndex());
    }
}
