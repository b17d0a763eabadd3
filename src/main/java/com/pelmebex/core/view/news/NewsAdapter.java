/*
 * Supplies a NewsListView's rows and pages through news with ApiClient. loadMore sends the owner's
 * lotteryKey and newsType along with the id cursor. onResponse hands the items to the base
 * adapter, and onError passes the failure to the owner's errorHandler. Each row click goes through
 * NewsItemClickListener back to the owner.
 */
package com.pelmebex.core.view.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.common.adapter.LoadMoreAdapter;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.config.DateFormatter;
import com.pelmebex.core.domain.NewsItem;
import com.pelmebex.core.lottery.ApiClient;
import com.pelmebex.core.lottery.HostCallback;

import java.util.ArrayList;

/**
 * Loads news in pages of 20 for the owner's lottery and news type. Each response appends its items and keeps
 * the last id as the cursor.
 */
class NewsAdapter extends LoadMoreAdapter implements HostCallback
{
	final NewsListView owner;

	/**
	 * The value -1 means no cursor yet. An empty response resets it to -1, so the next load
	 * repeats the initial request.
	 */
	private int lastId = -1;

	NewsAdapter(NewsListView newsListView)
	{
		owner = newsListView;
	}

	@Override
	public View getContentView(int position, View contentView, ViewGroup parent)
	{
		View view = contentView;
		Context context = parent.getContext();
		if (view == null)
		{
			view = LayoutInflater.from(context).inflate(LayoutIds.news_item, parent,
					false);
		}

		NewsItem item = (NewsItem) getItem(position);
		String title = item.title;
		// A blank or whitespace-only title or source is shown as empty text.
		if (title == null || title.trim().length() == 0)
		{
			title = "";
		}
		TextView textTitle = (TextView) view.findViewById(ViewIds.title);
		if (textTitle != null)
		{
			textTitle.setText(title);
		}

		String source = item.source;
		String time = item.publishTime;
		if (source == null || source.trim().length() == 0)
		{
			source = "";
		}
		// publishTime is read as seconds and multiplied by 1000 into milliseconds, so "120"
		// becomes 120000 before formatting. A non-numeric value makes parseLong throw.
		if (time != null && time.trim().length() > 0)
		{
			time = DateFormatter.format(Long
					.parseLong(time) * 1000);
		}
		else
		{
			time = "";
		}
		// Two spaces separate the time and the source. When both are empty, the subtitle is just
		// those two spaces.
		String subtitle = time + "  " + source;
		TextView textSubtitle = (TextView) view.findViewById(ViewIds.subtitle);
		if (textSubtitle != null)
		{
			textSubtitle.setText(subtitle);
		}

		view.setOnClickListener(new NewsItemClickListener(this, item));

		return view;
	}

	@Override
	public void loadMore()
	{
		ApiClient.getInstance().getNews(0, this, owner.lotteryKey,
				owner.newsType, lastId, 20);
	}

	@Override
	public void onResponse(int requestCode, Object response)
	{
		ArrayList<NewsItem> items = (ArrayList<NewsItem>) response;
		onDataLoaded(items);
		// The cursor is taken after onDataLoaded runs, from the id of the last item in this
		// response only.
		lastId = items.size() > 0 ? items.get(items.size() - 1).id : -1;
	}

	@Override
	public void onError(Object error)
	{
		// Without the marker gone the list would refuse every later load.
		removeLoadingMarkers();
		if (owner.errorHandler != null)
			owner.errorHandler.onResult(0, error);
	}
}
