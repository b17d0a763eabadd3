/*
 * Shows the toolbox as a two-column grid of tool entries. onCreateView builds the entry list and
 * hands it to a ToolboxAdapter, which both renders rows and serves as the grid's item-click
 * listener. It then sets the spacing, the title and one of two headers. buildEntries decides which
 * tools appear and in what order.
 */
package com.pelmebex.common.lottery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.pelmebex.common.util.DensityUtils;
import com.pelmebex.core.DrawableIds;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.config.AppConstants;
import com.pelmebex.core.util.ToolData;

import java.util.ArrayList;

/** 工具箱. */
public class ToolboxFragment extends BaseFragment {
	/** 为 true 时调用 setupHeader, 否则调用 setupSimpleHeader. */
	public boolean useAltLayout = true;
	private GridView gridView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(LayoutIds.gridlist_page_1, container, false);
		
		gridView = (GridView) root.findViewById(ViewIds.list);
		// The adapter gets its items before setAdapter, because it reads its list without a null
		// check.
		adapter = new ToolboxAdapter();
		adapter.setItems(this.buildEntries());
		
		gridView.setAdapter(adapter);  
		gridView.setNumColumns(2);
        gridView.setOnItemClickListener(adapter); 
        
        // Four dip converted to pixels for the current screen density, used for both the row gap
        // and the column gap.
        int spacing = DensityUtils.dipToPx(getActivity(), 4.0F);
        gridView.setVerticalSpacing(spacing);
        gridView.setHorizontalSpacing(spacing);
    
		gridView.setBackgroundColor(0xFFF4F5F5);
		
		setupTitle(root, "旺彩工具箱");
		
		// The header choice reads useAltLayout only when the view is created, so changing it later
		// has no effect until the view is rebuilt.
		if (!useAltLayout) {
			this.setupSimpleHeader(root);
		} else {
			this.setupHeader(root);
		}
		
		return root;
	}

	private ToolboxAdapter adapter;
		
	/** Build the toolbox entries; extra entries are dropped unless enabled. */
	public ArrayList buildEntries() {
		// The order here is the display order in the grid; the leading numbers match the case
		// values in ToolboxAdapter.handleEntry.
		ArrayList items = new ArrayList();
		
		ToolData toolData = new ToolData(5, "号码推荐", "专家精选号码", DrawableIds.ic_haomatuijian, false);
		items.add(toolData);
		
		toolData = new ToolData(2, "历史开奖", "某注号码的历史中奖情况", DrawableIds.ic_lishikaijiang, false);
		items.add(toolData);

		toolData = new ToolData(3, "开奖直播", "二四日与电视同步直播", DrawableIds.ic_kaijiangzhibo, false);
		items.add(toolData);
		
		toolData = new ToolData(9, "投注倾向", "查询每个号码有多少人买", DrawableIds.ic_qingxiang, false);
		items.add(toolData);
		
		toolData = new ToolData(4, "奖金计算", "算算中了多少钱", DrawableIds.ic_jiangjinjisuan, true);
		items.add(toolData);
		
		toolData = new ToolData(6, "个人中心", "购彩网站个人中心", DrawableIds.ic_gerenzhongxin, true);
		items.add(toolData);
		
		toolData = new ToolData(1, "彩票学堂", "各个彩种玩法说明", DrawableIds.ic_caipiaoxuetang, false);
		items.add(toolData);
		
		toolData = new ToolData(0, "领彩金", "各大彩站送钱啦", DrawableIds.ic_lingcaijin, true);
		items.add(toolData);
		
		toolData = new ToolData(8, "更多玩法", "开奖更快，玩法更多", DrawableIds.ic_cai, true);
		items.add(toolData);
		
		toolData = new ToolData(7, "概率手册", "查询不同号码的出现概率", DrawableIds.ic_manual, false);
		items.add(toolData);
		
		toolData = new ToolData(10, "号码DNA", "分析号码的DNA", DrawableIds.ic_manual, false);
		items.add(toolData);
		
		if (!AppConstants.showExtraTools) {
			// Walks backward so removing index i never shifts an entry not yet checked; a forward
			// loop would skip the entry after each removal.
			for (int i = items.size() - 1; i > -1; i--) {
				ToolData tool = (ToolData)items.get(i);
				if (tool.extra) {
					items.remove(i);
				}
			}
		}
		
		// Eleven entries are built, and the returned count may be odd, which setItems then pads.
		return items;
	}
}
