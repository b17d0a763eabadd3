/*
 * Reuses NormalPickFragment on its own layout and adds three shake buttons. They have the red
 * panel, the blue panel, or both pick numberCount and blueCount balls through
 * NumsView.postDelayedSelect. Any other click falls back to the plain handler, so ball taps and
 * save keep working.
 */
package com.pelmebex.common.lottery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.view.NumsView;

/**
 * 随机选号: shaking draws 6 random reds and 1 random blue, one ball at a time (the red and blue
 * buttons draw only that colour); the balls can still be tapped, and the ticket is saved as on
 * 普通选号.
 */
public class RandomPickFragment extends NormalPickFragment {
	/**
	 * Delay passed to postDelayedSelect for every shake.
	 */
	static final int DELAY = 150;

	@Override
	int layoutId() {
		return LayoutIds.fragment_ssq_ernie_selection;
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = super.createContentView(inflater, container, savedInstanceState);
		root.findViewById(ViewIds.shaking_btn).setOnClickListener(this);
		root.findViewById(ViewIds.shaking_btn_red).setOnClickListener(this);
		root.findViewById(ViewIds.shaking_btn_blue).setOnClickListener(this);
		return root;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The main shake button sets both flags; each colour button sets only its own.
		boolean red = id == ViewIds.shaking_btn || id == ViewIds.shaking_btn_red;
		boolean blue = id == ViewIds.shaking_btn || id == ViewIds.shaking_btn_blue;
		if (red)
			shake(redsView, lottery.totalCount, lottery.numberCount);
		if (blue)
			shake(bluesView, lottery.blueTotal, lottery.blueCount);
		if (!red && !blue)
			super.onClick(v);
	}

	private void shake(NumsView view, int total, int count) {
		view.postDelayedSelect(1, total, DELAY, true, false, count);
	}
}
