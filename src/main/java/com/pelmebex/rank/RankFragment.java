/*
 * Builds the ranking screen: createContentView wires the tab strip, filter button and list, asks
 * for the rank items and shows loading. The answer hides loading and builds tabs from the selected
 * categories. Selecting a tab gives the list adapter that tab's category with the free/paid and
 * order values from preferences. Closing the filter popup rebuilds the tabs, and tapping a master
 * opens his prediction detail.
 */
package com.pelmebex.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pelmebex.common.trend.TrendFilterPopup;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.core.lottery.ApiClient;
import com.pelmebex.core.lottery.HostCallback;

import java.util.ArrayList;

/**
 * 排行榜: the selected prediction categories as tabs, each a paged list of masters. 筛选 opens the
 * filter popup (categories, free/paid, order); closing it rebuilds the tabs and asks again. A row
 * opens the master's prediction detail in the tab's category.
 */
public class RankFragment extends BaseFragment implements TabSelectedCallback, HostCallback, View.OnClickListener,
        PopupWindow.OnDismissListener, AdapterView.OnItemClickListener {

    /**
     * The lottery whose masters are ranked (v2/rank/items/shuangseqiu).
     */
    static final String LOTTERY_KEY = "shuangseqiu";

    private TabStrip tabStrip;
    private RankListAdapter adapter;
    /**
     * The CategoryEntry of each tab.
     */
    private ArrayList entries = new ArrayList();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_rank, container, false);
        setupTitle(view, "排行榜");
        tabStrip = (TabStrip) view.findViewById(ViewIds.tab_strip);
        tabStrip.setOnTabSelectedListener(this);
        view.findViewById(ViewIds.filter_btn).setOnClickListener(this);
        adapter = new RankListAdapter(this);
        ListView list = (ListView) view.findViewById(ViewIds.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        // the categories; the answer also becomes GameConfigLoader.predictionCategories
        ApiClient.getInstance().getRankItems(0, this);
        showLoading();
        return view;
    }

    private void showTabs() {
        // entries is replaced before the titles are set, so any selection reported for the new
        // titles reads the new list.
        entries = PredictionCategories.getSelectedEntries();
        tabStrip.setTabTitles(PredictionCategories.extractLabels(entries));
    }

    @Override
    public void onTabSelected(int index, int oldIndex) {
        AppPreferences preferences = AppPreferences.getInstance();
        // Preferences without these keys fall back to the first free and order values of the
        // filter popup.
        adapter.setQuery((CategoryEntry) entries.get(index),
                preferences.getString("__p_isf__11", TrendFilterPopup.freeValues[0]),
                preferences.getString("__p_ob__00", TrendFilterPopup.orderValues[0]));
    }

    @Override
    public void onResponse(int requestCode, Object data) {
        // Any answer, whatever its requestCode, hides loading and rebuilds the tabs.
        hideLoading();
        showTabs();
    }

    /**
     * Errors of the list come here too. Without the server's categories the bundled ones make the tabs.
     */
    @Override
    public void onError(Object error) {
        super.onError(error);
        // Only when no tabs exist yet and bundled categories are present.
        if (entries.isEmpty() && GameConfigLoader.predictionCategories != null)
            showTabs();
    }

    @Override
    public void onClick(View v) {
        TrendFilterPopup popup = TrendFilterPopup.create(getActivity(), this);
        popup.showAsDropDown(v);
    }

    @Override
    public void onDismiss() {
        // Rebuilds the tabs when the popup closes, picking up the categories now selected.
        showTabs();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = adapter.getItem(position);
        // Rows that are not RankMaster items are ignored.
        if (!(item instanceof RankMaster))
            return;
        RankMaster master = (RankMaster) item;
        CategoryEntry entry = (CategoryEntry) entries.get(tabStrip.getCurrentSelectedTabIndex());
        // A price of 0 or less opens the detail as free; views is passed as text, and entry.id
        // carries the current tab's category.
        BasePredictionFragment.startDefault(PredictionDetailFragment.class, getActivity(), LOTTERY_KEY, master.issue,
                master.user.id, master.price <= 0, master.user.name, "" + master.views, master.user.icon, entry.id);
    }
}
