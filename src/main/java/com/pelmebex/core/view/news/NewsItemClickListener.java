/*
 * Opens the detail page for the single news item it was built with, through the adapter's owning
 * NewsListView.
 */
package com.pelmebex.core.view.news;

import android.view.View;

import com.pelmebex.core.domain.NewsItem;

class NewsItemClickListener implements View.OnClickListener 
{
    final NewsAdapter owner;
    final NewsItem item;

    NewsItemClickListener(NewsAdapter adapter, NewsItem item) 
    {
        owner = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) 
    {
        owner.owner.openNewsDetail(item);
    }
}
