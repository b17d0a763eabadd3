/*
 * Shows the coming issue and its next draw time in a centred TextView. The issue is fetched once
 * through ApiClient and cached in issue and issueText. comingIssue hands that issue to the pick
 * pages, and a click opens MyNumsFragment.
 */
package com.pelmebex.common.lottery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.common.trend.LotteryType;
import com.pelmebex.common.trend.TrendHelper;
import com.pelmebex.core.StringIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.config.DateFormatter;
import com.pelmebex.core.lottery.ApiClient;
import com.pelmebex.core.lottery.HostCallback;

import lib.fragment.host.FragmentLauncher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrapper of the 双色球选号 host, above its pick tabs: loads and shows the coming issue, which the
 * pick pages save their tickets for; the host's 号码库 opens my numbers.
 */
public class XuanhaoFragment extends BaseFragment implements HostCallback, View.OnClickListener {
	String issue;
	private String issueText;
	private TextView issueView;

	/**
	 * The coming issue of the host a pick page is in, null until it has loaded.
	 */
	static String comingIssue(Fragment page) {
		// Looks up whatever fragment fills ViewIds.container in the page's manager. Any other
		// fragment there, or an issue not loaded yet, gives null.
		Fragment wrapper = page.getFragmentManager().findFragmentById(ViewIds.container);
		return wrapper instanceof XuanhaoFragment ? ((XuanhaoFragment) wrapper).issue : null;
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		issueView = new TextView(getActivity());
		issueView.setGravity(Gravity.CENTER);
		issueView.setPadding(0, 16, 0, 16);
		// The request goes out only while issue is null, so a recreated view reuses the cached
		// text.
		if (issue == null)
			ApiClient.getInstance().getLatestIssue(0, this, TrendHelper.getLotteryCode(LotteryType.SHUANGSEQIU), 1);
		issueView.setText(issueText);
		return issueView;
	}

	@Override
	public void onResponse(int responseCode, Object responseData) throws JSONException {
		JSONObject json = (JSONObject) responseData;
		// A missing field throws JSONException. If only nexttime is missing, issue is already set
		// but the text is not.
		issue = json.getString("issue");
		// nexttime arrives in seconds and is scaled to ms for DateFormatter, so 90 becomes 90000.
		issueText = getString(StringIds.selection_date_time, issue, DateFormatter.format(json.getLong("nexttime") * 1000));
		issueView.setText(issueText);
	}

	@Override
	public void onClick(View v) {
		FragmentLauncher.launch(getActivity(), MyNumsFragment.class, null);
	}
}
