/*
 * Builds the results list page: onCreateView looks up the game's RecordParser, attaches a
 * LotteryResultAdapter, starts its first load and may add a trend button. Row taps read the tapped
 * LotteryRecord and launch LotteryResultDetailFragment with the game under klk11c and the issue
 * under kli11d.
 */
package com.pelmebex.core.lottery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import lib.fragment.host.FragmentLauncher;
import lib.fragment.host.FragmentSpec;

import com.pelmebex.common.lottery.TrendTypeListFragment;
import com.pelmebex.common.data.parser.RecordParser;
import com.pelmebex.common.data.model.LotteryRecord;
import com.pelmebex.common.trend.LotteryType;
import com.pelmebex.common.trend.TrendHelper;
import com.pelmebex.core.DrawableIds;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.config.GameConfigLoader;

/**
 * Lists results for the game given under "klk11c" in its arguments. Tapping a row opens its detail
 * page.
 */
public class TrendFragment extends BaseFragment implements OnItemClickListener {
	private LotteryResultAdapter adapter;

	private void addTrendButton(String gameType, View root) {
		// The button appears only when the game's LotteryType is listed in
		// TrendTypeListFragment.lotteryTypesAll; otherwise set_btn is left as the layout has it.
		LotteryType lotteryType = TrendHelper.lotteryFromCode(gameType);
		
		boolean contains=false;
		for(int x=0;x<TrendTypeListFragment.lotteryTypesAll.length;x++){
			if(lotteryType==TrendTypeListFragment.lotteryTypesAll[x]){
				contains=true;
				
				break;
			}
		}
		
		if(!contains){
			return;
		}
		
		TextView setButton = (TextView) root.findViewById(ViewIds.set_btn);
		setButton.setBackgroundResource(DrawableIds.btn_title_bg);
		setButton.setText(" 走势图 ");
		// The listener captures lotteryType so a click sets that game in TrendSettings.
		setButton.setOnClickListener(new TrendButtonClickListener(this, lotteryType));
		setButton.setVisibility(View.VISIBLE);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(LayoutIds.list_page_1, container, false);
		
		ListView listView = (ListView) root.findViewById(ViewIds.list);
		
		String gameType = spec.arguments.getString("klk11c");
		// The value stored under gameType in GameConfigLoader.configs must be a RecordParser, or
		// this cast fails.
		RecordParser parser = (RecordParser) GameConfigLoader.configs.get(gameType);
		adapter = new LotteryResultAdapter(this, parser, getActivity());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// Starts the first page load through the adapter.
		adapter.tryLoadMore();
		
		addTrendButton(gameType, root);
		return root;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The title comes from the record's parser period, and the klk11c value passed on matches
		// the key onCreateView reads from spec.arguments.
		LotteryRecord lotteryRecord = (LotteryRecord) parent.getAdapter().getItem(position);
		FragmentLauncher.launch(parent.getContext(), new FragmentSpec(LotteryResultDetailFragment.class)
				.setTitle(lotteryRecord.parser.period)
				.putString("klk11c", lotteryRecord.parser.gameType)
				.putString("kli11d", lotteryRecord.issue));
	}
}
