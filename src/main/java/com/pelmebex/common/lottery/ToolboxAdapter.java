/*
 * Feeds toolbox entries into a grid and routes taps on them. getView fills each row from its entry
 * and attaches an EntryClickListener, which calls back into handleEntry. handleEntry picks a
 * destination by the entry's numeric id and then logs an analytics event. setItems must run before
 * the grid asks for a count or views, because the list is read without a null check.
 */
package com.pelmebex.common.lottery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.common.app.Analytics;
import com.pelmebex.common.app.TrendLinks;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.domain.PartnerSite;
import com.pelmebex.core.lottery.ApiHostManager;
import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.util.ToolData;

import lib.fragment.host.FragmentLauncher;

import java.util.ArrayList;

class ToolboxAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	
	/**
	 * Raw list of ToolData entries, which may end in one null padding slot; setItems keeps the
	 * caller's list itself, so the padding is added to that list too.
	 */
	ArrayList items;
	
	/** 设置工具板的数据, 数量为奇数时补一个空位. */
	public void setItems(ArrayList items) {
		this.items = items;
		// For example, seven entries become eight, so the last row of a two-column grid is full.
		if (items.size()%2 != 0) {
			items.add(null);
		}
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// Recycled rows are reused as they are; both branches below reset the text, icon and
		// listener, so a reused row shows nothing from its earlier entry.
		if (row == null) {
			row = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.toolbox_entry, parent, false);
		}
		TextView title = (TextView) row.findViewById(ViewIds.title);
		TextView desc = (TextView) row.findViewById(ViewIds.description);
		ImageView icon = (ImageView) row.findViewById(ViewIds.icon);
		
		ToolData item = (ToolData) items.get(position);
		// A null item is the padding slot: it gets blank content and no click handler, so tapping
		// it does nothing.
		if (item != null) {
			title.setText(item.title);
			desc.setText(item.description);
			icon.setImageResource(item.iconRes);
			row.setOnClickListener(new EntryClickListener(this, item));
		} else {
			title.setText(null);
			desc.setText(null);
			icon.setImageDrawable(null);
			row.setOnClickListener(null);
		}
		
		return row;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
	}
	
	/**
	 * Dispatch goes by item.id, not list position, so the list order can change freely; an id with
	 * no case opens nothing but is still logged below.
	 */
	final void handleEntry(Context ctx, ToolData item) {
		switch (item.id) {
		case 0: // 领彩金
			WebviewFragment.open(item.title, TrendLinks.caipiaoPageUrl, ctx);
			break;
		case 1: // 彩票学堂
			FragmentLauncher.launch(ctx, HelpFragment.class, null);
			break;
		case 2: // 历史开奖
			FragmentLauncher.launch(ctx, WebviewFragment.createSpec(ApiHostManager.getInstance().buildUrl(null, "static/diff.html"), item.title, true, true, false, false).putBoolean("ksenfp_c0032_", true));
			break;
		case 3: // 开奖直播 
			FragmentLauncher.launch(ctx, WebviewFragment.createSpec(TrendLinks.buildLiveUrl("shuangseqiu"), item.title, true, true, false, false).putBoolean("ksenfp_c0032_", true));
			break;
		case 4: // 奖金计算
			WebviewFragment.open(item.title, "http://3g.iletou.com/ssq/ssqcalculator.html?partnerId=YOUR_PARTNER_ID", ctx);
			break;
		case 5:	// 号码推荐
			FragmentLauncher.launch(ctx, RecommendFragment.class, null);
			break;
		case 6:	// 个人中心
			// The partner site comes from stored preferences; its code is logged before its
			// personal page opens.
			PartnerSite site = AppPreferences.getInstance().getPartnerSite();
			Analytics.trackEvent("TAB_GERENZHONGXIN", "site", site.code, ctx);
			WebviewFragment.open(item.title, site.spaceUrl, ctx);
			break;
		case 7:	// 概率手册
			WebviewFragment.open(item.title, TrendLinks.summaryListUrl, ctx);
			break;
		case 8:	// 更多玩法
			WebviewFragment.open(item.title, "http://tools.example/static/expand/lecai.html", ctx);
			break;
		case 9:	// 投注倾向
			FragmentLauncher.launch(ctx, WebviewFragment.createSpec(TrendLinks.buildTrendTableUrl("shuangseqiu"), item.title, true, true, false, false).putBoolean("ksenfp_c0032_", true));
			break;
		case 10: // 号码DNA
			TrendLinks.openDnaPage("", ctx);
			break;
		default:
			break;
		}
		
		// Runs after every branch, including the default, so each tap is counted once under its
		// title.
		Analytics.trackEvent("GONGJUXIANG_DIANJI", "name", item.title, ctx);
	}
}
