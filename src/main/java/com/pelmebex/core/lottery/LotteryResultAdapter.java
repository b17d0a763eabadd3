/*
 * Adapter for a paged list of lottery results that fetches each page from ApiClient and acts as
 * that request's callback. loadMore asks for results starting at startIssue, onResponse moves
 * startIssue or stops paging and hands the entries to the base adapter, and onError clears the
 * loading rows and passes the error to the fragment.
 */
package com.pelmebex.core.lottery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.common.adapter.LoadMoreAdapter;
import com.pelmebex.common.data.PagedResult;
import com.pelmebex.common.data.parser.RecordParser;
import com.pelmebex.common.data.model.LotteryRecord;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.StringIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.view.LotteryResultView;

class LotteryResultAdapter extends LoadMoreAdapter implements HostCallback {
	final TrendFragment fragment;
	LayoutInflater inflater;
	RecordParser lotteryInfo;
	/**
	 * -1 is sent on the first request; later values come from each response.
	 */
	int startIssue = -1;

	LotteryResultAdapter(TrendFragment fragment, RecordParser lotteryInfo, Context context) {
		this.fragment = fragment;
		this.lotteryInfo = lotteryInfo;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getContentView(int position, View convertView, ViewGroup viewGroup) {
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.list_entry_lottery_result_1, viewGroup, false);
			// Hidden only when a row is first inflated; recycled rows keep it hidden.
			convertView.findViewById(ViewIds.name).setVisibility(View.GONE);
		}
		
		final LotteryRecord lotteryRecord = (LotteryRecord) getItem(position);
		((TextView) convertView.findViewById(ViewIds.issue)).setText(fragment
				.getString(StringIds.issue_text, lotteryRecord.issue));
		((TextView) convertView.findViewById(ViewIds.time)).setText(lotteryRecord.date);
		((LotteryResultView) convertView.findViewById(ViewIds.result))
				.setLotteryResult(lotteryRecord);
		
		return convertView;
	}

	@Override
	public void loadMore() {
		// Uses request code 0 and this adapter as the callback, so the reply arrives in onResponse
		// or onError.
		ApiClient.getInstance().getLotteryNums(0, this, lotteryInfo, startIssue);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onResponse(int requestCode, Object response) {
		// response must be the PagedResult built for getLotteryNums. requestCode is not checked.
		PagedResult pagedResult = (PagedResult) response;
		// current 0 ends paging. Otherwise the next request starts at current - 1: current 120
		// gives startIssue 119.
		if (pagedResult.current == 0)
			setHasMore(false);
		else
			startIssue = pagedResult.current - 1;

		onDataLoaded(pagedResult.entries);
	}

	@Override
	public void onError(Object error) {
		// Clears the base adapter's loading markers before the fragment handles the error.
		removeLoadingMarkers();
		fragment.onError(error);
	}
}
