/*
 * Base page fragment that keeps a FragmentSpec describing itself and builds its view through
 * createContentView. It wires the shared page header and the loading indicator, which it finds by
 * fixed view ids. The header and loading helpers do nothing when those views are absent, so
 * layouts without them still work. Errors hide the loading view and go to the host BaseActivity's
 * toast.
 */
package com.pelmebex.core.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.core.ViewIds;

import lib.fragment.host.FragmentSpec;

/**
 * Base of the app's pages. The host sets spec; a page restored by the system rebuilds it from its arguments.
 */
public class BaseFragment extends StatisticsTracker {

    /**
     * Set by the host before the page is added; if left null, onCreate rebuilds it from the class
     * and its arguments.
     */
    public FragmentSpec spec;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills spec only when the host has not, so a spec the host set, with its own arguments,
        // is kept.
        if (spec == null)
            spec = new FragmentSpec(getClass()).setArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses override createContentView rather than onCreateView; the default returns
        // null, which gives a page with no view.
        return createContentView(inflater, container, savedInstanceState);
    }

    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * Sets the page header's title and wires its back button; may be called again to change the title.
     */
    public void setupTitle(View root, String title) {
        TextView titleView = (TextView) root.findViewById(ViewIds.page_header_title);
        if (titleView != null)
            titleView.setText(title);
        setupHeader(root);
    }

    /**
     * The header's back button goes back as the device's back key does.
     */
    public void setupHeader(View root) {
        View back = root.findViewById(ViewIds.page_header_back_btn);
        if (back != null)
            back.setOnClickListener(new HeaderBackListener(this));
    }

    /**
     * The header without a back button.
     */
    public void setupSimpleHeader(View root) {
        View back = root.findViewById(ViewIds.page_header_back_btn);
        if (back != null)
            back.setVisibility(View.GONE);
    }

    public void showLoading() {
        setLoadingVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        setLoadingVisibility(View.GONE);
    }

    private void setLoadingVisibility(int visibility) {
        // The loading view belongs to the activity's layout, not the page's, so every page of that
        // activity shares it; a detached page skips it.
        View loading = getActivity() == null ? null : getActivity().findViewById(ViewIds.loading_view);
        if (loading != null)
            loading.setVisibility(visibility);
    }

    public BaseActivity getBaseActivity() {
        // Throws ClassCastException if the host is not a BaseActivity, and returns null when the
        // page is detached.
        return (BaseActivity) getActivity();
    }

    public void handleError(Object error) {
        // Loading is hidden first so a failed request never leaves the indicator showing; a
        // detached page hides nothing more and shows no toast.
        hideLoading();
        if (getBaseActivity() != null)
            getBaseActivity().handleError(error);
    }

    public void onError(Object error) {
        handleError(error);
    }

    public View rootView() {
        return getView();
    }

    public Resources resources() {
        return getResources();
    }

    /**
     * The host asks the page first; true means the page handled the back key.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Called by the host each time the page comes into view.
     */
    public void onPageShown() {
    }
}
