/*
 * Shows a list of news that owns its NewsAdapter. setCategory supplies the lotteryKey and newsType
 * that the adapter's requests read, plus the title used for detail pages. Calling refresh before
 * setCategory sends a null lotteryKey and newsType 0. refresh only asks the adapter to try loading
 * more.
 */
package com.pelmebex.core.view.news;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import lib.fragment.host.FragmentSpec;
import lib.fragment.host.FragmentLauncher;

import com.pelmebex.common.lottery.WebviewFragment;
import com.pelmebex.core.DrawableIds;
import com.pelmebex.core.callback.LegacyCallback;
import com.pelmebex.core.domain.NewsItem;
import com.pelmebex.core.lottery.ApiHostManager;

public class NewsListView extends ListView implements AdapterView.OnItemClickListener
{
	String lotteryKey;
	int newsType = 0;
	private String title;

	private NewsAdapter adapter;
	/**
	 * Package-visible so the adapter can report load errors. While it is null, those errors are
	 * dropped after the loading markers are removed.
	 */
	LegacyCallback errorHandler;

	private void initList(Context context)
	{
		adapter = new NewsAdapter(this);
		setDivider(getContext().getResources().getDrawable(DrawableIds.line));
		// A hint of 0 turns off the solid scroll cache color, so a see-through background stays
		// visible while scrolling.
		setCacheColorHint(0);
		setAdapter(adapter);
		setOnItemClickListener(this);
	}

	public NewsListView(Context context)
	{
		super(context);
		initList(context);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// Row clicks are handled by the listener set in the adapter.
	}

	void openNewsDetail(NewsItem newsItem)
	{
		// The item id goes into the content path. The title from setCategory titles the web view.
		FragmentSpec fragmentSpec = WebviewFragment.createSpec(ApiHostManager
				.getInstance().buildApiUrl("v1/news/content?id=" + newsItem.id),
				title, true, true, false, false).putBoolean("ksenfp_c0032_", true);
		FragmentLauncher.launch(getContext(), fragmentSpec);
	}

	public void refresh()
	{
		adapter.tryLoadMore();
	}

	public void setErrorHandler(LegacyCallback errorHandler)
	{
		this.errorHandler = errorHandler;
	}

	public void setCategory(int newsType, String lotteryKey, String title)
	{
		this.newsType = newsType;
		this.lotteryKey = lotteryKey;
		this.title = title;
	}

}
