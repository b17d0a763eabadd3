/*
 * Starts FragmentHostActivity in one of two ways: a FragmentSpec travels inside the intent, while
 * a HostActivitySpec is kept in a static map and only its name travels. It also builds fragments
 * from specs, both for the host and for its tab adapter.
 */
package lib.fragment.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.HashMap;

/**
 * Opens pages: each page is a fragment shown by FragmentHostActivity.
 */
public class FragmentLauncher {

    /**
     * Keyed by spec name; a later startHost with the same name replaces the earlier entry.
     */
    static final HashMap<String, HostActivitySpec> hostSpecs = new HashMap<String, HostActivitySpec>();

    public static void launch(Context context, FragmentSpec spec) {
        Intent intent = new Intent(context, FragmentHostActivity.class);
        intent.putExtra(FragmentHostActivity.EXTRA_SPEC, spec);
        start(context, intent);
    }

    public static void launch(Context context, Class<?> fragmentClass, Bundle arguments) {
        launch(context, new FragmentSpec(fragmentClass).setArguments(arguments));
    }

    public static Fragment createFragment(Context context, FragmentSpec spec) {
        // Builds the class through its no-argument constructor and gives it the arguments.
        Fragment fragment = Fragment.instantiate(context, spec.className, spec.arguments);
        fragment.setRetainInstance(spec.retain);
        return fragment;
    }

    public static void startHost(HostActivitySpec spec, Context context) {
        hostSpecs.put(spec.name, spec);
        Intent intent = new Intent(context, FragmentHostActivity.class);
        intent.putExtra(FragmentHostActivity.EXTRA_HOST, spec.name);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // A context that is not an activity, such as the application, has no task to join, so the
        // new-task flag is needed.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
