/*
 * Shows a debug list titled 测试管理页面 with two rows: ViewUtils.describe of the AppConstants class and
 * of the current OnlineSettings instance, one item per line.
 */
package com.pelmebex.common.lottery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.config.AppConstants;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.lottery.OnlineSettings;

/**
 * Debug page: the settings the app runs with, as ApplicationBase logs them in debug builds.
 */
public class TestPageFragment extends BaseFragment {

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(LayoutIds.list_page_1, container, false);
		String[] rows = { ViewUtils.describe(AppConstants.class), ViewUtils.describe(OnlineSettings.instance()) };
		((ListView) v.findViewById(ViewIds.list)).setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, rows));
		setupTitle(v, "测试管理页面");
		return v;
	}
}
