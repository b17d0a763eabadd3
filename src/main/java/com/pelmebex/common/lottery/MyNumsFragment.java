/*
 * Lists saved tickets of the SHUANGSEQIU lottery. On creation it imports old numbers once, guarded
 * by the key_mynums_imported flag, builds an IssueListAdapter over this fragment, and sends one
 * draw-detail request per issue section. Each response is stored in drawnNums by issue and redraws
 * the list. The static helpers give the drawn balls and test for hits, returning empty arrays for
 * issues not loaded yet.
 */
package com.pelmebex.common.lottery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmebex.common.data.model.RedBlueRecord;
import com.pelmebex.common.data.parser.RecordParser;
import com.pelmebex.common.trend.LotteryType;
import com.pelmebex.common.trend.TrendHelper;
import com.pelmebex.common.trend.TrendInfo;
import com.pelmebex.common.util.DensityUtils;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.core.database.MyNumsDao;
import com.pelmebex.core.lottery.ApiClient;
import com.pelmebex.core.lottery.HostCallback;
import com.pelmebex.core.view.stickylist.StickyListView;

import java.util.HashMap;

/**
 * 我的号码库: the saved tickets of a lottery grouped by issue, each issue's header with its drawn
 * numbers (from the API server), the hits highlighted. Before the first listing, the older app's
 * saved numbers are imported once.
 */
public class MyNumsFragment extends BaseFragment implements HostCallback {
	final TrendInfo lottery = TrendHelper.getLotteryConfig(LotteryType.SHUANGSEQIU);
	float textSize;
	/**
	 * Drawn numbers by issue; null until the first draw has loaded.
	 */
	HashMap<String, RedBlueRecord> drawnNums;
	private IssueListAdapter adapter;

	static String[] getRedNums(MyNumsFragment owner, String issue) {
		RedBlueRecord record = owner.drawnNums == null ? null : owner.drawnNums.get(issue);
		// Empty arrays rather than null let callers loop over an issue with no draw yet and find
		// no hits.
		return record == null ? new String[] {} : record.redBalls;
	}

	static String[] getBlueNums(MyNumsFragment owner, String issue) {
		RedBlueRecord record = owner.drawnNums == null ? null : owner.drawnNums.get(issue);
		return record == null ? new String[] {} : record.blueBalls;
	}

	static boolean isHighlighted(MyNumsFragment owner, String[] drawn, String num) {
		for (String n : drawn)
			if (n.equals(num.trim()))
				return true;
		return false;
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The flag is set only after the import returns, so an import that throws leaves it false
		// and runs again next time.
		if (!AppPreferences.getInstance().getBoolean("key_mynums_imported")) {
			MyNumsDao.importFromProvider(getActivity());
			AppPreferences.getInstance().putBoolean("key_mynums_imported", true);
		}
		View root = inflater.inflate(LayoutIds.list_mynums, container, false);
		setupTitle(root, "我的号码库");
		textSize = DensityUtils.dipToPx(getActivity(), 14);
		adapter = new IssueListAdapter(this, getActivity());
		StickyListView list = (StickyListView) root.findViewById(ViewIds.mynums_list);
		list.setEmptyView(root.findViewById(ViewIds.mynums_list_empty));
		list.setAdapter(adapter);
		// Without a style for lottery.code, no requests go out and every header shows its issue
		// alone.
		RecordParser parser = (RecordParser) GameConfigLoader.configs.get(lottery.code);
		if (parser != null)
			for (Object issue : adapter.getSections())
				ApiClient.getInstance().getLotteryNumDetail(0, this, parser, ((String) issue).trim());
		return root;
	}

	@Override
	public void onResponse(int responseCode, Object responseData) {
		RedBlueRecord record = (RedBlueRecord) responseData;
		// drawnNums is created on the first response, which is why the static helpers check it for
		// null.
		if (drawnNums == null)
			drawnNums = new HashMap<String, RedBlueRecord>();
		drawnNums.put(record.issue, record);
		// Each response redraws the whole list so that issue's header and hits update.
		adapter.notifyDataSetChanged();
	}

	/**
	 * An issue not drawn yet has no numbers: its header shows the issue only.
	 */
	@Override
	public void onError(Object error) {
	}
}
