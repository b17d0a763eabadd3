/*
 * Takes which page to show from the launching intent, sets up the shared header, and adds the page
 * fragment to the container once; for a multi-page spec it also builds a tab row and pager under
 * it. FragmentLauncher fills the static hostSpecs map before starting this activity, and onCreate
 * looks the spec up by the name in the intent. onStart later hides the shared header when the
 * added page brings its own, and back presses reach the page before the activity.
 */
package lib.fragment.host;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseActivity;
import com.pelmebex.core.base.BaseFragment;

/**
 * The one activity that shows any page: a FragmentSpec (extra "fragmentspec"), or a HostActivitySpec
 * handed over in memory by FragmentLauncher.startHost (extra "hostspec", its name). The header shows
 * only when the page has a title and no header of its own. A HostActivitySpec's
 * pages are tabs under its wrapper, and its right text is a button the wrapper handles (when it is
 * an OnClickListener).
 */
public class FragmentHostActivity extends BaseActivity {

    public static final String EXTRA_SPEC = "fragmentspec";
    /**
     * Carries only a string, the spec's name in FragmentLauncher.hostSpecs, because
     * HostActivitySpec is not Parcelable.
     */
    public static final String EXTRA_HOST = "hostspec";

    /**
     * Public so that HostPagerAdapter can read the tab specs; it is null when the page came as a
     * FragmentSpec.
     */
    public HostActivitySpec hostSpec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_fragment_host);
        FragmentSpec spec = getIntent().getParcelableExtra(EXTRA_SPEC);
        // The map lives only in process memory, so a missing or unknown name gives null here; with
        // no FragmentSpec either, the activity finishes at once.
        hostSpec = FragmentLauncher.hostSpecs.get(getIntent().getStringExtra(EXTRA_HOST));
        if (spec == null && hostSpec == null) {
            finish();
            return;
        }
        // When both extras are present, the host spec's title wins; the check above ensures spec
        // is set whenever hostSpec is null.
        String title = hostSpec != null ? hostSpec.title : spec.title;
        if (title != null) {
            findViewById(ViewIds.header).setVisibility(View.VISIBLE);
            ((TextView) findViewById(ViewIds.header_title)).setText(title);
            findViewById(ViewIds.backBtn).setOnClickListener(new HostBackListener(this));
        }
        if (hostSpec != null && hostSpec.rightText != null) {
            TextView right = (TextView) findViewById(ViewIds.right);
            right.setText(hostSpec.rightText);
            right.setVisibility(View.VISIBLE);
            // A wrapper that is not an OnClickListener still shows the text, but tapping it does
            // nothing.
            if (hostSpec.wrapperFragment instanceof View.OnClickListener)
                right.setOnClickListener((View.OnClickListener) hostSpec.wrapperFragment);
        }
        // On recreation the fragment manager restores the fragment already in the container, so
        // adding one only on first creation avoids a second copy.
        if (savedInstanceState == null) {
            Fragment page = hostSpec != null ? hostSpec.wrapperFragment : FragmentLauncher.createFragment(this, spec);
            // A wrapper gets the FragmentSpec only when both extras came; otherwise its spec field
            // is left unchanged.
            if (page instanceof BaseFragment && spec != null)
                ((BaseFragment) page).spec = spec;
            getSupportFragmentManager().beginTransaction().add(ViewIds.container, page).commit();
            // Turns off the enter transition right after the start, and only on first creation.
            if (spec != null && !spec.animation)
                overridePendingTransition(0, 0);
        }
        // Runs on every creation, restored ones included, because the tab row and pager are built
        // in code each time.
        if (hostSpec != null && !hostSpec.fragmentSpecs.isEmpty())
            showTabs();
    }

    /**
     * The pages in a pager of their own (separatePager, the only form the code builds) below the
     * wrapper, with a row of their titles when showTabs, opened on tabIndex.
     */
    private void showTabs() {
        findViewById(ViewIds.container).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout tabs = (LinearLayout) findViewById(ViewIds.tab_row);
        ViewPager pager = (ViewPager) findViewById(ViewIds.tab_pager);
        // With showTabs false the row is hidden but still filled and marked, so pages change only
        // by swiping.
        tabs.setVisibility(hostSpec.showTabs ? View.VISIBLE : View.GONE);
        pager.setVisibility(View.VISIBLE);
        pager.setAdapter(new HostPagerAdapter(this));
        for (int i = 0; i < hostSpec.fragmentSpecs.size(); i++) {
            TextView tab = new TextView(this);
            tab.setText(hostSpec.fragmentSpecs.get(i).title);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new HostTabClickListener(pager, i));
            // Width 0 with weight 1 splits the row evenly: with three tabs, each gets a third.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        HostTabMarker marker = new HostTabMarker(tabs);
        pager.setOnPageChangeListener(marker);
        pager.setCurrentItem(hostSpec.tabIndex);
        // Called directly because the pager fires onPageSelected only when the item changes, so
        // opening on tab 0 would otherwise leave every tab unmarked.
        marker.onPageSelected(hostSpec.tabIndex);
    }

    /**
     * A page with a header of its own keeps it alone, showing the title when it sets none.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Only the fragment in the container is checked, that is the single page or the wrapper,
        // never the tab pages; the null checks cover non-BaseFragment pages and pages without a
        // view yet.
        View own = page() == null || page().getView() == null ? null : page().getView().findViewById(ViewIds.page_header_title);
        if (own instanceof TextView) {
            findViewById(ViewIds.header).setVisibility(View.GONE);
            page().setupHeader(page().getView());
            // Filled only when empty, so a title the page set itself is kept.
            if (((TextView) own).getText().length() == 0)
                ((TextView) own).setText(((TextView) findViewById(ViewIds.header_title)).getText());
        }
    }

    private BaseFragment page() {
        // Pages that are not a BaseFragment give null, so they get none of the header, shown or
        // back hooks.
        Fragment page = getSupportFragmentManager().findFragmentById(ViewIds.container);
        return page instanceof BaseFragment ? (BaseFragment) page : null;
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Runs each time fragments resume, so onPageShown fires on every return to the page.
        if (page() != null)
            page().onPageShown();
    }

    @Override
    public void onBackPressed() {
        // Returning true from the page consumes the press; the header's back button arrives here
        // too.
        if (page() != null && page().onBackPressed())
            return;
        super.onBackPressed();
    }
}
