/*
 * Extends the plain pick with two red panels, dan and tuo, and keeps the ball-click and refresh
 * flow of NormalPickFragment. The plain red panel is still built but hidden. A ball chosen in one
 * panel is cleared in the other. bets, numsType, nums and selectedText are redefined so that save
 * stores a dan-tuo ticket.
 */
package com.pelmebex.common.lottery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pelmebex.core.StringIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.view.NumItemView;
import com.pelmebex.core.view.NumsView;

/**
 * 胆拖选号: 1 to 5 dan reds, tuo reds making at least 7 reds in all, at least 1 blue; the bets are
 * C(tuo, 6 − dan) × blues. A number is dan or tuo, never both. Saved as numstype 2,
 * "dan&tuo+blues".
 */
public class DanTuoPickFragment extends NormalPickFragment {
	NumsView danView;
	NumsView tuoView;

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = super.createContentView(inflater, container, savedInstanceState);
		int[] hidden = { ViewIds.red_title_view, ViewIds.selection_reds_view };
		int[] shown = { ViewIds.red_dan_title_layout, ViewIds.selection_reds_dan_view, ViewIds.red_tuo_title_layout,
				ViewIds.selection_reds_tuo_view };
		for (int id : hidden)
			root.findViewById(id).setVisibility(View.GONE);
		for (int id : shown)
			root.findViewById(id).setVisibility(View.VISIBLE);
		// Both panels hold every red number, so the same number exists in each; onBallClick keeps
		// a choice from being in both.
		danView = addBalls(root, ViewIds.selection_reds_dan_view, true, lottery.totalCount);
		tuoView = addBalls(root, ViewIds.selection_reds_tuo_view, true, lottery.totalCount);
		return root;
	}

	@Override
	void onBallClick(NumItemView ball) {
		super.onBallClick(ball);
		// Only dan and tuo balls have an other panel; blue balls and deselections stop after the
		// plain toggle.
		NumsView other = ball.getParent() == danView ? tuoView : ball.getParent() == tuoView ? danView : null;
		if (other == null || !ball.isSelected())
			return;
		// A dan tap that takes the dan count past numberCount − 1 is undone. With numberCount 6,
		// for example, the sixth dan ball is turned back off.
		if (other == tuoView && danView.getSelectCount() > lottery.numberCount - 1) {
			ball.setSelected(false);
			Toast.makeText(getActivity(), "胆码最多选" + (lottery.numberCount - 1) + "个", Toast.LENGTH_SHORT).show();
			return;
		}
		((NumItemView) other.getSubItems().get(Integer.valueOf(ball.getText().toString()) - 1)).setSelected(false);
	}

	@Override
	int bets() {
		int dan = danView.getSelectCount(), tuo = tuoView.getSelectCount();
		// A ticket needs at least one dan and more reds in all than numberCount. For example,
		// numberCount 6 with 2 dan, 5 tuo and 2 blues gives C(5, 4) × 2 = 10 bets.
		if (dan < 1 || dan + tuo <= lottery.numberCount)
			return 0;
		return combinations(tuo, lottery.numberCount - dan) * bluesView.getSelectCount();
	}

	@Override
	int numsType() {
		return 2;
	}

	@Override
	String nums() {
		// For example, dan 01,02, tuo 05 to 09 and blue 03 give "01,02&05,06,07,08,09+03".
		return join(danView) + "&" + join(tuoView) + "+" + join(bluesView);
	}

	@Override
	String selectedText(int amount) {
		return getString(StringIds.selection_has_selected_dantuo, danView.getSelectCount(), tuoView.getSelectCount(),
				bluesView.getSelectCount(), bets(), bets() * 2 * amount);
	}

	@Override
	void clear() {
		// super.clear also clears the hidden plain reds and the blues.
		super.clear();
		danView.deselectAll();
		tuoView.deselectAll();
	}
}
