package com.pelmebex.common.lottery;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pelmebex.common.trend.LotteryType;
import com.pelmebex.common.trend.TrendHelper;
import com.pelmebex.core.view.news.NewsListView;

import java.util.ArrayList;
import java.util.List;

public class PredictTabsFragment extends BaseTabsFragment {
	/**
	 * Static and shared by every instance. buildTabArguments sets it to three or four titles.
	 */
	private static String[] tabTitles = new String[] {"预测推荐", "中奖故事", "新闻资讯", "选号技巧"}; 

	@Override
	public View createPageView(ViewGroup container, int position) {
		Context ctx = container.getContext();
		NewsListView nlv = new NewsListView(ctx);
		Bundle params = getArguments();
		String[] arr = params.getStringArray(String.valueOf(position));
		nlv.setCategory(Integer.valueOf(arr[0]), arr[1], arr[2]);
		nlv.refresh();
		nlv.setErrorHandler(null);
		return nlv;
	}

	@Override
	public boolean showTabIndicator() {
		return true;
	}

	@Override
	public String[] getTabTitles() {
		return tabTitles;
	}

	@Override
	public String getPageKey() {
		return "news";
	}

	@Override
	public String getTitle() {
		return "预测 ● 技巧";
	}
	
	/**
	 * Codes outside the seven listed here get "all". Only SHUANGSEQIU and FUCAI3D get the fourth
	 * tab. The shared tabTitles is set to three or four titles to match, so titles and bundle
	 * entries stay the same length.
	 */
	public static Bundle buildTabArguments(String code) {
		// type, code, title
		List<String[]> list = new ArrayList<String[]>(4);
		String icode = "all";
		if (code.equals(TrendHelper.getLotteryCode(LotteryType.SHUANGSEQIU))
				|| code.equals(TrendHelper.getLotteryCode(LotteryType.DALETOU))
				|| code.equals(TrendHelper.getLotteryCode(LotteryType.FUCAI3D))
				|| code.equals(TrendHelper.getLotteryCode(LotteryType.QILECAI))
				|| code.equals(TrendHelper.getLotteryCode(LotteryType.QIXINGCAI))
				|| code.equals(TrendHelper.getLotteryCode(LotteryType.PAILIE3))
				|| code.equals(TrendHelper.getLotteryCode(LotteryType.PAILIE5))) {
			icode = code;
		}
		list.add(new String[] {"3", icode, "预测推荐"});
		list.add(new String[] {"2", icode, "中奖故事"});
		list.add(new String[] {"1", icode, "新闻资讯"});
		if (code.equals(TrendHelper.getLotteryCode(LotteryType.SHUANGSEQIU))
				|| code.equals(TrendHelper.getLotteryCode(LotteryType.FUCAI3D))) {
			list.add(new String[] {"4", icode, "选号技巧"});
			tabTitles = new String[] {"预测推荐", "中奖故事", "新闻资讯", "选号技巧"};
		} else {
			tabTitles = new String[] {"预测推荐", "中奖故事", "新闻资讯"};
		}
		Bundle bundle = new Bundle();
		// Keys are the list index as a string, matching the lookup in createPageView.
		for (int i = 0; i < list.size(); i++) {
			bundle.putStringArray(String.valueOf(i), list.get(i));
		}
		return bundle;
	}
}
