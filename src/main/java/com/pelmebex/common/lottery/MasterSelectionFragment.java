/*
 * Walks the user through four ordered picks on one screen, tracked by `stage`: red "dan" balls,
 * red "sha" balls, blue "dan" balls, then blue "sha" balls. Each ball tap toggles the ball,
 * refreshes the count line and adds or removes the ball's number in that stage's list, so each
 * list keeps the numbers in tap order. Save checks the count the grid reports for the stage (25,
 * 6, 5, then 5), advances `stage` and calls `refreshStageUi` to swap grids and texts. After stage
 * 4 the four lists go to `ResultConfirmFragment` and the activity finishes. The fragment registers
 * with `PredictManager` when its view is built and unregisters in `onDestroyView`.
 */
package com.pelmebex.common.lottery;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.callback.LegacyCallback;
import com.pelmebex.core.config.PredictManager;
import com.pelmebex.core.view.NumItemView;
import com.pelmebex.core.view.NumsView;
import com.pelmebex.common.trend.TrendHelper;
import com.pelmebex.common.trend.TrendInfo;

import java.util.ArrayList;

public class MasterSelectionFragment extends BaseFragment implements View.OnClickListener, LegacyCallback {

	protected NumsView redNumsView;
	protected NumsView blueNumsView;
	private TextView resultView;
	private TextView cleanBtn;
	private TextView saveBtn;
	private TextView titleView;

	private RelativeLayout redTitleLayout;
	private RelativeLayout blueTitleLayout;

	private TextView selectedCountView;

	/**
	 * Holds 1 to 4; only a successful save changes it, always by one step forward, and every
	 * branch in `onClick` and `refreshStageUi` keys on it.
	 */
	private int stage = 1;

	/**
	 * Each list holds `Integer` ball numbers in the order they were tapped; an add on select and a
	 * `remove(Object)` on deselect keep each number at most once.
	 */
	private ArrayList redDanList = new ArrayList();
	private ArrayList redShaList = new ArrayList();
	private ArrayList blueDanList = new ArrayList();
	private ArrayList blueShaList = new ArrayList();

	PredictManager predictManager;
	protected TrendInfo trendInfo = null;

	protected float ballTextSize = 0;

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutIds.fragment_master_selection, null);
		setupTitle(rootView, "选出红球胆码");
		predictManager = PredictManager.getInstance(getActivity());
		// Must be paired with `removeListener` in `onDestroyView`; `onResult` ignores every event.
		predictManager.addListener(this);
		// `setupNumbers` reads `totalCount` and `blueTotal` from this config, so it must be set
		// before that call.
		trendInfo = TrendHelper.getLotteryConfig(TrendHelper.lotteryFromCode(predictManager.lotteryCode));

		redNumsView = (NumsView) rootView.findViewById(ViewIds.selection_reds_view);
		blueNumsView = (NumsView) rootView.findViewById(ViewIds.selection_blues_view);
		resultView = (TextView) rootView.findViewById(ViewIds.result_view);
		cleanBtn = (TextView) rootView.findViewById(ViewIds.clean_btn);
		saveBtn = (TextView) rootView.findViewById(ViewIds.save_btn);
		titleView = (TextView) rootView.findViewById(ViewIds.title_view);

		redTitleLayout = (RelativeLayout) rootView.findViewById(ViewIds.red_title_layout);
		blueTitleLayout = (RelativeLayout) rootView.findViewById(ViewIds.blue_title_layout);

		selectedCountView = (TextView) rootView.findViewById(ViewIds.numberTextView);

		cleanBtn.setOnClickListener(this);
		saveBtn.setOnClickListener(this);

		// Integer division happens before the float conversion, so a 1080-pixel-wide screen gives
		// 1080 / 22 = 49, not 49.09.
		ballTextSize = getResources().getDisplayMetrics().widthPixels / 22;

		// Runs last because it needs the grid views found above and `ballTextSize` already set.
		setupNumbers();
		return rootView;
	}

	/**
	 * Fills each grid with balls labelled 1 up to the total for its colour, all unselected; a grid
	 * missing from the layout is skipped.
	 */
	protected void setupNumbers() {
		int redTotal = trendInfo.totalCount;
		int blueTotal = trendInfo.blueTotal;

		if (redNumsView != null) {
			redNumsView.textScale = 2.9f;
			redNumsView.columns = 7;
			redNumsView.horizontalGap = 3;
			for (int i = 1; i <= redTotal; i++) {
				// The label text is what `onClick` later parses back into the ball number, so it
				// must stay a plain decimal number.
				redNumsView.addNumItems(createBallView(true, "" + i, false, 0));
			}
		}
		if (blueNumsView != null) {
			blueNumsView.textScale = 2.9f;
			blueNumsView.columns = 7;
			blueNumsView.horizontalGap = 3;
			for (int i = 1; i <= blueTotal; i++) {
				blueNumsView.addNumItems(createBallView(false, "" + i, false, 0));
			}
		}
	}

	// 创建号码球
	protected NumItemView createBallView(boolean isRed, String numText, boolean isChecked, int euid) {
		NumItemView ballView;
		if (isRed) {
			ballView = NumItemView.createRed(getActivity(), numText, isChecked);
		} else {
			ballView = NumItemView.createBlue(getActivity(), numText, isChecked);
		}
		ballView.setOnClickListener(this);
		// `setupNumbers` always passes 0, so every ball carries the same tag.
		ballView.setTag(euid);
		ballView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ballTextSize);
		ballView.sizeRatio = 1.295f;
		ballView.setBallBackground(true, isRed ? Color.parseColor("#ffd7d7") : Color.parseColor("#d6f2fe"));
		return ballView;
	}

	@Override
	public void onClick(View v) {

		// Ball taps are handled here by stage; any other view falls through to the button checks
		// below.
		if (v instanceof NumItemView) {
			if (stage == 1) {
				// Toggling comes first so the count read on the next line already includes this
				// tap.
				v.setSelected(!v.isSelected());
				ArrayList selectNums = redNumsView.getSelectNums();
				updateSelectedCount(selectNums.size());

				// Only shows a notice when the count reaches exactly 25; selecting more is not
				// blocked here, but save then refuses.
				if (selectNums.size() == 25) {
					Toast.makeText(getActivity(), "已经选出了25个号码", Toast.LENGTH_SHORT).show();
				}

				Integer num = Integer.valueOf(((NumItemView) v).getText().toString());

				if (v.isSelected()) {
					redDanList.add(num);
				} else {
					// `num` is an `Integer`, so this calls `remove(Object)` and drops that number,
					// not the element at index `num`.
					redDanList.remove(num);
				}

				// 显示现在选中的结果
				StringBuffer buffer = new StringBuffer();
				// Joins in tap order, e.g. taps on 5, 12, 3 show "5,12,3"; an empty list shows "".
				for (int k = 0; k < redDanList.size(); k++) {
					buffer.append("" + redDanList.get(k));
					if (k != redDanList.size() - 1) {
						buffer.append(",");
					}
				}

				resultView.setText(buffer.toString());

			} else if (stage == 2) {
				v.setSelected(!v.isSelected());

				// Stage 2 counts with `getEnableSelectNums` rather than `getSelectNums`, the same
				// call the save check for this stage uses.
				ArrayList enableSelectNums = redNumsView.getEnableSelectNums();

				updateSelectedCount(enableSelectNums.size());

				if (enableSelectNums.size() == 6) {
					Toast.makeText(getActivity(), "已经选出了6个号码", Toast.LENGTH_SHORT).show();
				}

				Integer num = Integer.valueOf(((NumItemView) v).getText().toString());

				if (v.isSelected()) {
					redShaList.add(num);
				} else {
					redShaList.remove(num);
				}

				// 显示现在选中的结果
				StringBuffer buffer = new StringBuffer();
				for (int k = 0; k < redShaList.size(); k++) {
					buffer.append("" + redShaList.get(k));
					if (k != redShaList.size() - 1) {
						buffer.append(",");
					}
				}

				resultView.setText(buffer.toString());

			} else if (stage == 3) {
				v.setSelected(!v.isSelected());

				// Stages 3 and 4 work on the blue grid, since `refreshStageUi` hides the red one
				// from stage 3 on.
				ArrayList enableSelectNums = blueNumsView.getEnableSelectNums();

				updateSelectedCount(enableSelectNums.size());

				if (enableSelectNums.size() == 5) {
					Toast.makeText(getActivity(), "已经选出了5个号码", Toast.LENGTH_SHORT).show();
				}

				Integer num = Integer.valueOf(((NumItemView) v).getText().toString());

				if (v.isSelected()) {
					blueDanList.add(num);
				} else {
					blueDanList.remove(num);
				}

				// 显示现在选中的结果
				StringBuffer buffer = new StringBuffer();
				for (int k = 0; k < blueDanList.size(); k++) {
					buffer.append("" + blueDanList.get(k));
					if (k != blueDanList.size() - 1) {
						buffer.append(",");
					}
				}

				resultView.setText(buffer.toString());
			} else if (stage == 4) {
				v.setSelected(!v.isSelected());

				ArrayList enableSelectNums = blueNumsView.getEnableSelectNums();

				updateSelectedCount(enableSelectNums.size());

				if (enableSelectNums.size() == 5) {
					Toast.makeText(getActivity(), "已经选出了5个号码", Toast.LENGTH_SHORT).show();
				}

				Integer num = Integer.valueOf(((NumItemView) v).getText().toString());

				if (v.isSelected()) {
					blueShaList.add(num);
				} else {
					blueShaList.remove(num);
				}

				// 显示现在选中的结果
				StringBuffer buffer = new StringBuffer();
				for (int k = 0; k < blueShaList.size(); k++) {
					buffer.append("" + blueShaList.get(k));
					if (k != blueShaList.size() - 1) {
						buffer.append(",");
					}
				}

				resultView.setText(buffer.toString());
			}
		}

		// Clearing deselects every ball in both grids, but empties only the current stage's list;
		// lists saved in earlier stages are kept.
		if (v.getId() == ViewIds.clean_btn) {
			redNumsView.deselectAll();
			blueNumsView.deselectAll();

			resultView.setText("");

			if (stage == 1) {
				redDanList.clear();
			} else if (stage == 2) {
				redShaList.clear();
			} else if (stage == 3) {
				blueDanList.clear();
			} else if (stage == 4) {
				blueShaList.clear();
			}
		} else if (v.getId() == ViewIds.save_btn) {

			if (stage == 1) {
				// The check uses the count the grid reports, not the size of `redDanList`.
				if (redNumsView.getSelectNums().size() != 25) {
					Toast.makeText(getActivity(), "必须选出25个号码!", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getActivity(), "保存成功!", Toast.LENGTH_SHORT).show();
					stage = 2;
					refreshStageUi();
				}
			} else if (stage == 2) {
				if (redNumsView.getEnableSelectNums().size() != 6) {
					Toast.makeText(getActivity(), "必须选出6个号码!", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getActivity(), "保存成功!", Toast.LENGTH_SHORT).show();
					stage = 3;
					refreshStageUi();
				}
			} else if (stage == 3) {
				if (blueNumsView.getEnableSelectNums().size() != 5) {
					Toast.makeText(getActivity(), "必须选出5个号码!", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getActivity(), "保存成功!", Toast.LENGTH_SHORT).show();

					stage = 4;
					refreshStageUi();
				}
			} else if (stage == 4) {
				if (blueNumsView.getEnableSelectNums().size() != 5) {
					Toast.makeText(getActivity(), "必须选出5个号码!", Toast.LENGTH_SHORT).show();
				} else {
					// The four lists are passed in tap order, which `ResultConfirmFragment` relies
					// on when it takes prefixes of each list. Finishing the activity removes this
					// screen, so going back does not return here.
					ResultConfirmFragment.launchResult(ResultConfirmFragment.class, getActivity(), redDanList, redShaList, blueDanList, blueShaList);
					getActivity().finish();
				}
			}

		}
	}

	/**
	 * Sets which grid, title, hint text and button label are shown for the current `stage`; call
	 * it after `stage` changes.
	 */
	private void refreshStageUi() {
		if (stage == 1) {
			updateSelectedCount(0);
			redTitleLayout.setVisibility(View.VISIBLE);
			redNumsView.setVisibility(View.VISIBLE);
			blueTitleLayout.setVisibility(View.GONE);
			blueNumsView.setVisibility(View.GONE);

			titleView.setText("根据您认为最可能出现的红球号码依次选择，认为最可能出现的红球第一个选择，次可能出现的红球第二个选择，最终选出25个红球号码。");
			setupTitle(rootView, "选出红球胆码");
			saveBtn.setText("保存选号");

		} else if (stage == 2) {
			updateSelectedCount(0);
			redTitleLayout.setVisibility(View.VISIBLE);
			redNumsView.setVisibility(View.VISIBLE);
			blueTitleLayout.setVisibility(View.GONE);
			blueNumsView.setVisibility(View.GONE);

			titleView.setText("您认为最不可能出现的红球选六个，根据不可能程度依次选择。最终选择六个红球。");
			// Unselected reds become tappable and the 25 reds picked in stage 1 are disabled, so
			// the 6 picks in this stage come from the remaining balls.
			redNumsView.setUnselectedNumsEnable(true);

			redNumsView.setSelectedNumsEnable(false);

			resultView.setText("");

			setupTitle(rootView, "选出红球杀码");
			saveBtn.setText("保存选号");

		} else if (stage == 3) {
			updateSelectedCount(0);
			redTitleLayout.setVisibility(View.GONE);
			redNumsView.setVisibility(View.GONE);
			blueTitleLayout.setVisibility(View.VISIBLE);
			blueNumsView.setVisibility(View.VISIBLE);

			// The blue grid is reset before the first blue pick, so it starts with nothing
			// selected.
			blueNumsView.deselectAll();

			blueNumsView.setSelectedNumsEnable(true);

			titleView.setText("根据您认为最可能出现的蓝球号码依次选择，认为最可能出现的蓝球第一个选择，次可能出现的蓝球第二个选择，最终选出5个蓝球号码。");

			setupTitle(rootView, "选出蓝球胆码");

			resultView.setText("");

			saveBtn.setText("保存选号");

		} else if (stage == 4) {
			updateSelectedCount(0);

			titleView.setText("您认为最不可能出现的蓝球选五个，根据不可能程度依次选择。最终选择五个蓝球。");

			// Same swap as stage 2: the 5 blue balls picked in stage 3 are disabled and only the
			// others can be picked.
			blueNumsView.setUnselectedNumsEnable(true);

			blueNumsView.setSelectedNumsEnable(false);

			redTitleLayout.setVisibility(View.GONE);
			redNumsView.setVisibility(View.GONE);
			blueTitleLayout.setVisibility(View.VISIBLE);
			blueNumsView.setVisibility(View.VISIBLE);
			setupTitle(rootView, "选出蓝球杀码");
			resultView.setText("");
			// The new label marks that the next save opens the result page instead of another
			// stage.
			saveBtn.setText("查看选号结果");

		}

	}

	@Override
	public void onResult(int eventCode, Object... params) {
	}

	@Override
	public void onDestroyView() {
		// Unregisters before the view is torn down, matching the `addListener` call in
		// `onCreateView`.
		predictManager.removeListener(this);
		super.onDestroyView();
	}

	private void updateSelectedCount(int count) {
		selectedCountView.setText("已经选了" + count + "个号码");
	}

}
