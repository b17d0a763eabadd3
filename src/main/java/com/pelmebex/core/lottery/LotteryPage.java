/*
 * Tabbed page of lottery results: getTabTitles decides how many tabs exist, and createPageView
 * inflates a ListView for each position. Positions 0 to 2 each get a LatestResultsAdapter for one
 * category, with the page as its listener; position 3 gets a LotteryAdapter that also handles item
 * clicks.
 */
package com.pelmebex.core.lottery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelmebex.common.adapter.LotteryAdapter;
import com.pelmebex.common.lottery.BaseTabsFragment;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.config.AppConstants;

public class LotteryPage extends BaseTabsFragment {

    @Override
    public String[] getTabTitles() {
        // The fourth tab exists only when showCompetitive is set, so createPageView sees position 3
        // only in that case.
        if (AppConstants.showCompetitive)
            return new String[]{"全国彩种", "高频彩", "地方彩种", "竞技彩"};

        return new String[]{"全国彩种", "高频彩", "地方彩种"};
    }

    @Override
    public String getTitle() {
        return "开奖公告";
    }

    @Override
    public boolean showTabIndicator() {
        return true;
    }

    @Override
    public View createPageView(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());

        // Inflated without attaching to container; a position outside 0 to 3 falls through the
        // switch and returns the list with no adapter.
        ListView view = (ListView) inflater.inflate(LayoutIds.list, container, false);
        switch (position) {
            case 0:
            case 1:
            case 2:
                // The category keys line up with the first three tab titles by index, so
                // reordering one array means reordering the other.
                String categories[] = {"quanguo", "gaopin", "difang"};
                LatestResultsAdapter resultAdapter = new LatestResultsAdapter(categories[position], container.getContext());
                resultAdapter.setListener(this);
                resultAdapter.attachToListView(view);
                break;
            case 3:
                LotteryAdapter adapter = new LotteryAdapter();
                view.setAdapter(adapter);
                view.setOnItemClickListener(adapter);
                break;
        }

        return view;

    }

    @Override
    public String getPageKey() {
        return "__p_kj_l_203";
    }
}
