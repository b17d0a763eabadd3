package lib.fragment.host;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseActivity;
import com.pelmebex.core.base.BaseFragment;

/**
 * The one activity that shows any page: a FragmentSpec (extra "fragmentspec"), or a HostActivitySpec
 * handed over in memory by FragmentLauncher.startHost (extra "hostspec", its name). The header shows
 * only when the page has a title; pages with a header of their own set none.
 */
public class FragmentHostActivity extends BaseActivity {

    public static final String EXTRA_SPEC = "fragmentspec";
    public static final String EXTRA_HOST = "hostspec";

    public HostActivitySpec hostSpec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_fragment_host);
        FragmentSpec spec = getIntent().getParcelableExtra(EXTRA_SPEC);
        hostSpec = FragmentLauncher.hostSpecs.get(getIntent().getStringExtra(EXTRA_HOST));
        if (spec == null && hostSpec == null) {
            finish();
            return;
        }
        String title = hostSpec != null ? hostSpec.title : spec.title;
        if (title != null) {
            findViewById(ViewIds.header).setVisibility(View.VISIBLE);
            ((TextView) findViewById(ViewIds.header_title)).setText(title);
            findViewById(ViewIds.backBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        if (hostSpec != null && hostSpec.rightText != null) {
            TextView right = (TextView) findViewById(ViewIds.right);
            right.setText(hostSpec.rightText);
            right.setVisibility(View.VISIBLE);
        }
        if (savedInstanceState == null) {
            Fragment page = hostSpec != null ? hostSpec.wrapperFragment : FragmentLauncher.createFragment(this, spec);
            if (page instanceof BaseFragment && spec != null)
                ((BaseFragment) page).spec = spec;
            getSupportFragmentManager().beginTransaction().add(ViewIds.container, page).commit();
            if (spec != null && !spec.animation)
                overridePendingTransition(0, 0);
        }
    }

    private BaseFragment page() {
        Fragment page = getSupportFragmentManager().findFragmentById(ViewIds.container);
        return page instanceof BaseFragment ? (BaseFragment) page : null;
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (page() != null)
            page().onPageShown();
    }

    @Override
    public void onBackPressed() {
        if (page() != null && page().onBackPressed())
            return;
        super.onBackPressed();
    }
}
