/*
 * Lists help topics from a string-array resource and opens a web page for the topic that is
 * tapped. The list position selects both the title and the page.
 */
package com.pelmebex.common.lottery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelmebex.common.adapter.HelpAdapter;
import com.pelmebex.common.app.TrendLinks;
import com.pelmebex.core.ArrayRes;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.lottery.OnlineSettings;

public class HelpFragment extends BaseFragment implements AdapterView.OnItemClickListener
{

    private ListView mListView;
	private String[] data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        View view = inflater.inflate(LayoutIds.list_page_1, container, false);
		// These titles are kept in the field because onItemClick reads them again by position.
		data = getResources().getStringArray(ArrayRes.help_items);
        mListView = (ListView) view.findViewById(ViewIds.list);
		HelpAdapter adapter = new HelpAdapter(container.getContext());
		adapter.setData(data);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);
		setupTitle(view,"彩票学堂");
		setupHeader(view);
        return view;
    }

	@Override
	public void onItemClick(AdapterView parent, View itemView, int position, long id)
	{
        // The position indexes TrendLinks.htmlPages, so that array must follow the same order as
        // the help_items titles and be at least as long. The page is joined to the online
        // static-file base URL.
        String url = ViewUtils.joinUrl(OnlineSettings.instance().urlStaticFile, TrendLinks.htmlPages[position]);
		WebviewFragment.open(data[position],url, itemView.getContext());
	}
}
