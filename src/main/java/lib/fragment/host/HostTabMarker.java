/*
 * Recolours the tab row each time the pager selects a page; the host also calls it once for the
 * opening tab.
 */
package lib.fragment.host;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Marks the tab of the page shown: white on red, the others dark grey.
 */
class HostTabMarker extends ViewPager.SimpleOnPageChangeListener {
    final LinearLayout tabs;

    HostTabMarker(LinearLayout tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onPageSelected(int position) {
        // Every child is cast to TextView, so the row must hold only tab views; a position with no
        // matching child leaves every tab unmarked.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? Color.WHITE : Color.DKGRAY);
            tabs.getChildAt(i).setBackgroundColor(i == position ? Color.rgb(0xc6, 0x28, 0x28) : Color.TRANSPARENT);
        }
    }
}
