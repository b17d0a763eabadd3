/*
 * Shows and submits the four ordered number lists built by `MasterSelectionFragment`.
 * `launchResult` packs the lists into a `Bundle` under fixed keys and starts this fragment through
 * `FragmentLauncher`. `onCreateView` reads the lists back, builds eleven summary strings from the
 * first n numbers of each list, and adds each one under its label. The submit button joins each
 * list with commas into a JSON object and posts it through `ApiClient`, with `SubmitCallback`
 * receiving the reply.
 */
package com.pelmebex.common.lottery;

import lib.fragment.host.FragmentLauncher;
import lib.fragment.host.FragmentSpec;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.callback.LegacyCallback;
import com.pelmebex.core.lottery.ApiClient;

import java.util.ArrayList;

import org.json.JSONObject;

public class ResultConfirmFragment extends BaseFragment implements LegacyCallback, View.OnClickListener {

	/**
	 * Label i describes summary i from `buildSummaries`; both hold eleven entries in the same
	 * order, so adding or moving an entry needs the same change in both.
	 */
	private String[] itemLabels = { "红球独胆", "红球双胆", "红球三胆", "红球12码", "红球20码", "红球25码", "红球杀三", "红球杀六", "蓝球定三", "蓝球定五",
			"蓝球杀五" };

	private ArrayList redDanNums;
	private ArrayList redShaNums;
	private ArrayList blueDanNums;
	private ArrayList blueShaNums;

	private TextView submitBtn;

	private LinearLayout containerLayout;

	/**
	 * Takes the first n numbers of each list, so it needs at least 25 red dan, 6 red sha, 5 blue
	 * dan and 5 blue sha numbers; shorter lists make `get` throw.
	 */
	private ArrayList buildSummaries() {
		ArrayList result = new ArrayList();

		String redDanOne = "" + redDanNums.get(0);
		// Numbers are separated by one space, e.g. a list starting 5, 12 gives "5 12".
		String redDanTwo = redDanNums.get(0) + " " + redDanNums.get(1);
		String redDanThree = redDanNums.get(0) + " " + redDanNums.get(1) + " " + redDanNums.get(2);

		String redTwelveNums = "";
		for (int i = 0; i < 12; i++) {
			// The loops leave a trailing space, e.g. "5 12 3 ".
			redTwelveNums += redDanNums.get(i) + " ";
		}

		String redTwentyNums = "";
		for (int i = 0; i < 20; i++) {
			redTwentyNums += redDanNums.get(i) + " ";
		}

		String redTwentyFiveNums = "";
		for (int i = 0; i < 25; i++) {
			redTwentyFiveNums += redDanNums.get(i) + " ";
		}

		String redShaThreeNums = "";
		for (int i = 0; i < 3; i++) {
			redShaThreeNums += redShaNums.get(i) + " ";
		}

		String redShaSixNums = "";
		for (int i = 0; i < 6; i++) {
			redShaSixNums += redShaNums.get(i) + " ";
		}

		String blueDanThreeNums = "";
		for (int i = 0; i < 3; i++) {
			blueDanThreeNums += blueDanNums.get(i) + " ";
		}

		String blueDanFiveNums = "";
		for (int i = 0; i < 5; i++) {
			blueDanFiveNums += blueDanNums.get(i) + " ";
		}

		String blueShaFiveNums = "";
		for (int i = 0; i < 5; i++) {
			blueShaFiveNums += blueShaNums.get(i) + " ";
		}

		result.add(redDanOne);
		result.add(redDanTwo);
		result.add(redDanThree);
		result.add(redTwelveNums);
		result.add(redTwentyNums);
		result.add(redTwentyFiveNums);
		result.add(redShaThreeNums);
		result.add(redShaSixNums);
		result.add(blueDanThreeNums);
		result.add(blueDanFiveNums);
		result.add(blueShaFiveNums);

		return result;
	}

	/**
	 * These four keys must match the ones `onCreateView` reads.
	 */
	public static final void launchResult(Class fragmentClass, Context context, ArrayList redDan, ArrayList redSha,
			ArrayList blueDan, ArrayList blueSha) {
		FragmentSpec spec = new FragmentSpec(fragmentClass);
		Bundle extras = new Bundle();
		extras.putIntegerArrayList("_red_dan_", redDan);
		extras.putIntegerArrayList("__red_sha__", redSha);
		extras.putIntegerArrayList("__blue_dan__", blueDan);
		extras.putIntegerArrayList("__blue_sha__", blueSha);
		spec.setArguments(extras);
		FragmentLauncher.launch(context, spec);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.fragment_master_nums, null);
		containerLayout = (LinearLayout) view.findViewById(ViewIds.containerLayout);
		submitBtn = (TextView) view.findViewById(ViewIds.set_btn);

		submitBtn.setVisibility(View.VISIBLE);

		setupTitle(view, "选号结果确认");
		submitBtn.setText("提交");

		Bundle bundle = getArguments();

		// Only the red dan list is checked; the other three are assumed present. Returning null
		// after `finish` leaves the fragment with no view.
		if (bundle == null || bundle.getIntegerArrayList("_red_dan_") == null) {
			getActivity().finish();
			return null;
		}

		redDanNums = bundle.getIntegerArrayList("_red_dan_");
		redShaNums = bundle.getIntegerArrayList("__red_sha__");
		blueDanNums = bundle.getIntegerArrayList("__blue_dan__");
		blueShaNums = bundle.getIntegerArrayList("__blue_sha__");

		ArrayList summaries = buildSummaries();

		// One params object is shared by every label view; `setMargins` takes pixels, so each
		// label gets 20 pixels of space above it.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 20, 0, 0);
		for (int i = 0; i < itemLabels.length; i++) {
			String label = itemLabels[i];
			String result = (String) summaries.get(i);

			TextView labelView = new TextView(getActivity());
			labelView.setTextSize(16);
			labelView.setTextColor(Color.parseColor("#888888"));
			labelView.setText(label);

			TextView nums = new TextView(getActivity());
			nums.setTextSize(18);
			nums.setTextColor(Color.parseColor("#4a4a4a"));
			nums.setText(result);

			containerLayout.addView(labelView, layoutParams);
			containerLayout.addView(nums);

		}
		submitBtn.setOnClickListener(this);

		return view;
	}

	@Override
	public void onResult(int eventCode, Object... params) {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.set_btn) {
			// Joins with commas and no trailing comma, e.g. [5, 12, 3] gives "5,12,3"; an empty
			// list gives "".
			String redDan = "";
			for (int i = 0; i < redDanNums.size(); i++) {
				if (i != redDanNums.size() - 1) {
					redDan += redDanNums.get(i) + ",";
				} else {
					redDan += redDanNums.get(i);
				}

			}

			String redSha = "";
			for (int i = 0; i < redShaNums.size(); i++) {
				if (i != redShaNums.size() - 1) {
					redSha += redShaNums.get(i) + ",";
				} else {
					redSha += redShaNums.get(i);
				}
			}

			String blueDan = "";
			for (int i = 0; i < blueDanNums.size(); i++) {
				if (i != blueDanNums.size() - 1) {
					blueDan += blueDanNums.get(i) + ",";
				} else {
					blueDan += blueDanNums.get(i);
				}
			}

			String blueSha = "";
			for (int i = 0; i < blueShaNums.size(); i++) {
				if (i != blueShaNums.size() - 1) {
					blueSha += blueShaNums.get(i) + ",";
				} else {
					blueSha += blueShaNums.get(i);
				}
			}

			JSONObject jsonObject = new JSONObject();
			// `put` can throw `JSONException`; it is caught and logged, and the request is still
			// sent with whatever keys were already added.
			try {
				jsonObject.put("hong_dan", redDan);
				jsonObject.put("hong_sha", redSha);
				jsonObject.put("lan_dan", blueDan);
				jsonObject.put("lan_sha", blueSha);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Sent with request code 1 and a fixed lottery name; `SubmitCallback` handles the
			// reply.
			ApiClient.getInstance().getPublishPrediction(1, new SubmitCallback(this), "shuangseqiu", jsonObject.toString());
		}
	}
}
