/*
 * Feeds the tab pager from the host's spec list, building pages the same way as the single-page
 * path.
 */
package lib.fragment.host;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelmebex.core.base.BaseFragment;

/**
 * The tab pages of a HostActivitySpec, one fragment for each of its FragmentSpecs.
 */
class HostPagerAdapter extends FragmentPagerAdapter {
    final FragmentHostActivity activity;

    HostPagerAdapter(FragmentHostActivity activity) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
        // pages restored after recreation keep their old instance and are not given a spec here
        // again.
        FragmentSpec spec = activity.hostSpec.fragmentSpecs.get(position);
        Fragment page = FragmentLauncher.createFragment(activity, spec);
        if (page instanceof BaseFragment)
            ((BaseFragment) page).spec = spec;
        return page;
    }

    @Override
    public int getCount() {
        return activity.hostSpec.fragmentSpecs.size();
    }
}
