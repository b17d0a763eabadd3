/*
 * Callers fill this holder field by field before startHost; the host and its pager adapter then
 * read it from the static map.
 */
package lib.fragment.host;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * A host with several pages as tabs, shown inside an optional wrapper fragment. It holds a live
 * fragment, so FragmentLauncher.startHost hands it to the host in memory, under its name.
 */
public class HostActivitySpec {

    /**
     * Key in FragmentLauncher.hostSpecs and the string sent in the intent.
     */
    public final String name;
    public boolean showTabs;
    /**
     * Position in fragmentSpecs of the tab that opens first.
     */
    public int tabIndex;
    public String title;
    public String rightText;
    public Fragment wrapperFragment;
    public boolean separatePager;
    public ArrayList<FragmentSpec> fragmentSpecs = new ArrayList<FragmentSpec>();

    public HostActivitySpec(String name) {
        this.name = name;
    }
}
