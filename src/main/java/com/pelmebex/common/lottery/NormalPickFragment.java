/*
 * Builds a red and a blue panel of numbered balls and keeps a summary of counts, bets and cost in
 * step with every tap and with the multiple stored in key_selection_amount. On save it stores the
 * pick as a Record for the coming issue through MyNumsDao. Subclasses change the layout through
 * layoutId and the ticket rules through onBallClick, bets, numsType, nums, selectedText and clear,
 * while click handling, refresh and save stay here. The coming issue is read from the enclosing
 * XuanhaoFragment.
 */
package com.pelmebex.common.lottery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmebex.common.trend.LotteryType;
import com.pelmebex.common.trend.TrendHelper;
import com.pelmebex.common.trend.TrendInfo;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.StringIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.database.MyNumsDao;
import com.pelmebex.core.domain.Record;
import com.pelmebex.core.view.AmountPopupWindow;
import com.pelmebex.core.view.NumItemView;
import com.pelmebex.core.view.NumsView;

import java.util.ArrayList;

/**
 * 普通选号: at least 6 reds and 1 blue; the bets are C(reds, 6) × blues. Saved to my numbers for
 * the coming issue as a single (numstype 0) or multiple (1) ticket "reds+blues", with the
 * multiple of pref key_selection_amount.
 */
public class NormalPickFragment extends BaseFragment implements View.OnClickListener, PopupWindow.OnDismissListener {
	final TrendInfo lottery = TrendHelper.getLotteryConfig(LotteryType.SHUANGSEQIU);
	NumsView redsView;
	NumsView bluesView;
	private TextView selectedView;
	private TextView amountView;

	/**
	 * Layout hook for subclasses; the layout must contain every view id that createContentView
	 * looks up.
	 */
	int layoutId() {
		return LayoutIds.fragment_ssq_selection;
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(layoutId(), container, false);
		// Balls run from 01 up to total: reds over lottery.totalCount, blues over
		// lottery.blueTotal.
		redsView = addBalls(root, ViewIds.selection_reds_view, true, lottery.totalCount);
		bluesView = addBalls(root, ViewIds.selection_blues_view, false, lottery.blueTotal);
		selectedView = (TextView) root.findViewById(ViewIds.has_selected_view);
		amountView = (TextView) root.findViewById(ViewIds.nums_amount_view);
		amountView.setOnClickListener(this);
		root.findViewById(ViewIds.save_btn).setOnClickListener(this);
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The first refresh fills the amount and summary texts before any tap.
		refresh();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The hint can arrive before the views exist, hence the null check. Refreshing when the
		// page is shown again picks up a multiple changed while it was hidden.
		if (isVisibleToUser && amountView != null)
			refresh();
	}

	NumsView addBalls(View root, int viewId, boolean red, int total) {
		NumsView view = (NumsView) root.findViewById(viewId);
		view.columns = 7;
		for (int i = 1; i <= total; i++) {
			String num = TrendHelper.formatTwoDigits(i);
			NumItemView ball = red ? NumItemView.createRed(getActivity(), num, false)
					: NumItemView.createBlue(getActivity(), num, false);
			ball.setOnClickListener(this);
			view.addNumItems(ball);
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		// A ball tap goes through onBallClick, which subclasses extend, and then through refresh,
		// so the summary always follows the selection.
		if (v instanceof NumItemView) {
			onBallClick((NumItemView) v);
			refresh();
		} else if (v.getId() == ViewIds.nums_amount_view) {
			AmountPopupWindow popup = new AmountPopupWindow(LayoutInflater.from(getActivity()).inflate(
					LayoutIds.increment_popup_dialog, null), ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			// Refreshing when the multiple popup closes re-reads key_selection_amount, so a new
			// multiple shows in the amount and the cost.
			popup.setOnDismissListener(this);
			popup.showAsDropDown(v, 0, 0);
		} else if (v.getId() == ViewIds.save_btn) {
			save();
		}
	}

	void onBallClick(NumItemView ball) {
		ball.toggleSelected();
	}

	@Override
	public void onDismiss() {
		refresh();
	}

	static int combinations(int n, int k) {
		// An out-of-range k gives 0 bets, as with fewer reds chosen than numberCount.
		if (k < 0 || n < k)
			return 0;
		long c = 1;
		// Multiplying before dividing keeps every step a whole number. For C(7, 6) the value runs
		// 7, 21, 35, 35, 21, 7.
		for (int i = 0; i < k; i++)
			c = c * (n - i) / (i + 1);
		return (int) c;
	}

	/**
	 * The bets the pick makes; 0 when it is no ticket yet.
	 */
	int bets() {
		// For example, numberCount 6 with 7 reds and 2 blues gives 7 × 2 = 14 bets; with no blue
		// the result is 0.
		return combinations(redsView.getSelectCount(), lottery.numberCount) * bluesView.getSelectCount();
	}

	int numsType() {
		// Exactly one bet makes a single ticket (0), and more bets make a multiple ticket (1);
		// save never stores a pick with 0 bets.
		return bets() == 1 ? 0 : 1;
	}

	String nums() {
		return join(redsView) + "+" + join(bluesView);
	}

	static String join(NumsView view) {
		ArrayList nums = view.getSelectNums();
		String text = "";
		// Selected numbers are taken in the order getSelectNums returns them and joined as two
		// digits with commas, so 3 and 10 give "03,10". No selection gives an empty string.
		for (int i = 0; i < nums.size(); i++)
			text += (i > 0 ? "," : "") + TrendHelper.formatTwoDigits((Integer) nums.get(i));
		return text;
	}

	String selectedText(int amount) {
		// Cost is bets × 2 × multiple, so 14 bets at multiple 3 give 84.
		return getString(StringIds.selection_has_selected, redsView.getSelectCount(), bluesView.getSelectCount(),
				bets(), bets() * 2 * amount);
	}

	void refresh() {
		// The multiple defaults to 1 when the preference is unset.
		int amount = AppPreferences.getInstance().getInt("key_selection_amount", 1);
		amountView.setText(getString(StringIds.selection_amount, amount));
		selectedView.setText(selectedText(amount));
	}

	void clear() {
		redsView.deselectAll();
		bluesView.deselectAll();
	}

	private void save() {
		// A pick that makes no full ticket is refused with a hint.
		if (bets() == 0) {
			Toast.makeText(getActivity(), getString(StringIds.tishi_not_xuanhao), Toast.LENGTH_SHORT).show();
			return;
		}
		// The issue is null when the host has not loaded it yet, or when this page is not under a
		// XuanhaoFragment; either way nothing is saved.
		String issue = XuanhaoFragment.comingIssue(this);
		if (issue == null) {
			Toast.makeText(getActivity(), "还没有取得本期期号，请稍后再试", Toast.LENGTH_SHORT).show();
			return;
		}
		Record record = new Record(issue, lottery.code, numsType(), nums());
		// The multiple is stored on the record as times.
		record.times = AppPreferences.getInstance().getInt("key_selection_amount", 1);
		new MyNumsDao(getActivity()).insert(MyNumsDao.getTableName(), record);
		Toast.makeText(getActivity(), "已保存到号码库", Toast.LENGTH_SHORT).show();
		// Clearing before the refresh lets the summary show the empty selection.
		clear();
		refresh();
	}
}
