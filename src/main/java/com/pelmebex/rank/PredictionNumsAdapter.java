/*
 * List adapter for per-category predicted numbers. It never pages: updateItems replaces the whole
 * list. Each row shows the category label and the prediction, and when winning numbers exist, any
 * predicted number that appears among them is bolded in red.
 */
package com.pelmebex.rank;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.common.adapter.LoadMoreAdapter;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.config.ViewUtils;

import java.util.ArrayList;

/**
 * 显示预测号码，以列表的形式
 */

public class PredictionNumsAdapter
     extends LoadMoreAdapter {
    public PredictionNumsAdapter(){
        super();
        // Set both here and after every update, so the base adapter never shows a load-more row or
        // calls loadMore.
        setHasMore(false);
    }
    @Override
    public void loadMore() {
        // 更新获得，不需要加载
    }

    // 更新items
    public void updateItems(ArrayList items){
        // 清除所有数据
        clearItems();
        // 载入数据
        onDataLoaded(items);
        // Calling this after onDataLoaded keeps paging off even if loading data turns it back on.
        setHasMore(false);
        notifyDataSetChanged();
    }


    @Override
    public View getContentView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.list_entry_prediction, parent, false);
        }

        PredictionRecord item = (PredictionRecord)getItem(position);
        TextView result = (TextView)view.findViewById(ViewIds.result);
        // A missing item or a layout without a result view hides the row instead of throwing.
        if(item == null || null == result){
            view.setVisibility(View.GONE);
        }else{
            ViewUtils.setText(view.findViewById(ViewIds.name),
                    item.category.label);
            // The cases are checked in this order: with no prediction the row shows "(无)", and
            // with a prediction but no winning numbers the prediction is shown with its commas
            // replaced by two spaces each.
            if(TextUtils.isEmpty(item.prediction)){
                result.setText("(无)");
            }else if(TextUtils.isEmpty(item.winningNumbers)){
                // 未开奖或没有辅助信息
                result.setText(item.prediction.replaceAll(",", "  "));
            }else{
                // Each predicted number is checked against every winning number, and empty entries
                // on either side never count as a match. For prediction "03,07,12" and winning
                // "07,15", only 07 is highlighted.
                String[] predictionNums = item.prediction.split(",");
                String[] winningNums = item.winningNumbers.split(",");

                // 前向匹配
                StringBuilder sb = new StringBuilder();
                for(int j = 0;j < predictionNums.length;++j){
                    boolean found = false;
                    for(int k = 0;k < winningNums.length;++k){
                        // 跳过无号码的项目
                          if(!TextUtils.isEmpty(winningNums[k]) &&
                                 !TextUtils.isEmpty(predictionNums[j])){
                              found = winningNums[k].equals(predictionNums[j]);
                            if(found){
                                break;
                            }
                          }
                    }
                    if(found){
                        // A matched number is wrapped in bold red font tags, and an unmatched one
                        // is left plain. Each is followed by a non-breaking space, and the string
                        // is then parsed with Html.fromHtml.
                        sb.append("<b><font color='#e44601'>" + predictionNums[j] + "</font> &nbsp </b>");
                    }else{
                        sb.append("<font>" + predictionNums[j] + " &nbsp </font>");
                    }
                }
                result.setText(Html.fromHtml(sb.toString()));
            }

        }
        return view;
    }
}
