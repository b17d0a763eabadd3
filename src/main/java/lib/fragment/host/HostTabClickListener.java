/*
 * One listener per tab, holding that tab's pager index.
 */
package lib.fragment.host;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * A tab of the host's tab row: shows its page.
 */
class HostTabClickListener implements View.OnClickListener {
    final ViewPager pager;
    final int index;

    HostTabClickListener(ViewPager pager, int index) {
        this.pager = pager;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // When the index differs from the current page, the pager fires onPageSelected, and
        // HostTabMarker then recolours the tabs.
        pager.setCurrentItem(index);
    }
}
