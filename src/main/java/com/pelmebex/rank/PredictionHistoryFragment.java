/*
 * Shows one predictor's recent record for each category as a grid, and opens a detail dialog for a
 * tapped cell. Choosing a tab stores that tab's entry ids in selectedNumbers and asks for recent
 * results under request id 2. renderScoreTable draws that reply, and each data cell gets a
 * HistoryClickListener. Tapping a cell calls requestDetail under request id 1, and
 * buildHistoryDetail turns that reply into the body of a CommonDialog. Every reply comes back
 * through onResponse, which picks its case by the request id given to ApiClient.
 */
package com.pelmebex.rank;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmebex.common.app.CoreBaseFragment;
import com.pelmebex.common.data.model.LotteryRecord;
import com.pelmebex.core.DrawableIds;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.lottery.ApiClient;
import com.pelmebex.core.view.CommonDialog;
import com.pelmebex.core.view.OnTabSelectedListener;
import com.pelmebex.core.view.SegmentLayout;
import com.pelmebex.rank.prediction.HistoryResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public class PredictionHistoryFragment extends BasePredictionFragment
        implements OnTabSelectedListener{
    private LinearLayout allScoreLayout;
    private LinearLayout latestScoreLayout;                  // 预测计分表
    private SegmentLayout segmentLayout;                    // 所有种类切换
    /**
     * Comma-separated entry ids of the selected tab. They are written before the request-2 call,
     * so the table header and the cell listeners read the ids that match the rows that come back.
     * An empty value makes renderScoreTable draw nothing.
     */
    private volatile String selectedNumbers = "";
    /**
     * Holds only the id of the cell built most recently. Each HistoryClickListener gets its own
     * copy when it is created, so overwriting this field later does not change earlier cells.
     */
    private volatile String clickedNumber = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(LayoutIds.fragment_prediction_history, container, false);
        setupTitle(rootView, "预测总战绩");

        // 关注
        TextView followButton = (TextView)rootView.findViewById(ViewIds.set_btn);
        followButton.setBackgroundResource(DrawableIds.btn_title_bg);
        followButton.setText(" 关注 ");
        // 先隐藏
        followButton.setOnClickListener(this);
        // The follow button still gets this fragment as its click handler, but it stays invisible.
        // onClick here reacts only to opt_btn.
        followButton.setVisibility(View.INVISIBLE);

        showUserInfo();

        optButton = (TextView)rootView.findViewById(ViewIds.opt_btn);
        optButton.setOnClickListener(this);

        allScoreLayout = (LinearLayout)rootView.findViewById(ViewIds.categrory_score_all_layout);
        latestScoreLayout = (LinearLayout)rootView.findViewById(ViewIds.categrory_score_latest_layout);

        segmentLayout = (SegmentLayout)rootView.findViewById(ViewIds.category_type_layout);
        segmentLayout.setSegmentSelectionListener(this);

        // The tabs are filled and one is selected before the loading indicator appears. The reply
        // to the tab's request later clears that indicator in case 2.
        loadCategories();
        showLoading();
        CoreBaseFragment.trackPage("PREDICTION_HISTORY", getActivity());
        return rootView;
    }

    private void loadCategories(){
        ArrayList<CategoryInfo> categories = PredictionCategories.sortedCategories();
        for(CategoryInfo info : categories){
            segmentLayout.addItem(getActivity(), info.title);
        }
        // Selects the tab whose category matches usiId, taking the position from the same sorted
        // list that was used to add the items.
        segmentLayout.setSelectedIndex(PredictionCategories.indexOfCategory(usiId));
    }

    /**
     * Builds the dialog body, one line each for the draw, the hits and the prediction. An
     * empty prediction shows "(无)" and empty winning numbers show "(未命中)".
     */
    private String buildHistoryDetail(PredictionRecord record){
        StringBuilder sb = new StringBuilder();
        String predicted = "(无)";
        if(!TextUtils.isEmpty(record.prediction)){
            predicted = record.prediction;
        }

        String hits = "(未命中)";
        if(!TextUtils.isEmpty(record.winningNumbers)){
            hits = record.winningNumbers;
        }
        // The draw text comes from combining lotteryKey with the record's issue and remark, then
        // formatting that with false. The finished body reads, for example, "开奖:…\n命中: 07\n预测:
        // 03,07".
        String draw = LotteryRecord.composeResult(lotteryKey, record.issue, record.remark);
        draw = LotteryRecord.formatResult(draw, false);

        sb.append("开奖:").append(draw);
        sb.append("\n");

        sb.append("命中: " + hits);
        sb.append("\n").append("预测: " + predicted);
        return sb.toString();
    }

    /**
     * Uses request id 1, so the reply is handled in onResponse case 1, which hides the loading
     * indicator shown here and opens the detail dialog.
     */
    void requestDetail(String issue, String value){
        ApiClient.getInstance().getPredictionData(
                1,
                this,
                lotteryKey, predictorId, issue, value
        );
        showLoading();
    }

    // 近期计分表
    private void renderScoreTable(ArrayList rows){
        // The previous table goes first; a new one needs at least one row and a selected tab.
        latestScoreLayout.removeAllViews();
        // A null or empty rows list, or no selected tab ids, leaves the table empty. The
        // removeAllViews call above has already run, so stale rows never stay on screen.
        if(rows == null || rows.size() <= 0 || TextUtils.isEmpty(selectedNumbers)){
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The loop starts at -1 so that one extra header row comes before the data rows. With 3
        // rows it builds 4 row layouts, i = -1, 0, 1 and 2.
        for(int i = -1;i < rows.size();++i){
            LinearLayout rowLayout = (LinearLayout)inflater.inflate(LayoutIds.predication_category_row, latestScoreLayout, false);
            ScoreRow row = null;
            // The header row is a fresh ScoreRow. Its cells list is empty and is never read,
            // because header cells take their text from selectedNumbers instead.
            if(i <= -1){
                row = new ScoreRow();
                row.cells = new ArrayList( ((ScoreRow)rows.get(0)).cells.size());
            }else{
                row = (ScoreRow)rows.get(i);
            }
            // 第一列是期号
            int maxIndex = ((ScoreRow)rows.get(0)).cells.size() + 1;
            // The column count comes from the first row's cell count plus one for the period
            // column. If row 0 has 4 cells, every row gets 5 columns, j = 0 to 4.
            for(int j = 0;j < maxIndex;++j) {
                LinearLayout itemLayout = (LinearLayout)inflater.inflate(LayoutIds.cell_item, rowLayout, false);
                TextView itemText = (TextView)itemLayout.findViewById(ViewIds.content);
                // The header row and the period column share the light grey background. Data cells
                // keep the background from the layout.
                if(j <= 0 || i <= -1){
                    itemLayout.setBackgroundColor(Color.parseColor("#f7f7f7"));
                }
                if(i <= -1) {
                    // 表头
                    if(j <= 0){
                        itemText.setText("开奖期号");
                    }else{
                        // Header column j shows the label of the (j-1)th id in selectedNumbers,
                        // which lines the labels up with cells.get(j-1) in the data rows.
                        String[] types = selectedNumbers.split(",");
                        itemText.setText(PredictionCategories.findEntry(types[j - 1]).label);
                    }
                } else {
                    // 第一列期号
                    if(j <= 0){
                        itemText.setText(row.period + "期");
                    } else{
                        // Each cell is a String[] where index 0 equal to "1" marks a hit (red,
                        // bold, right flag) and any other value a miss (orange, wrong flag). Index
                        // 1 is the text shown.
                        if(((String[])row.cells.get(j - 1))[0].equals("1")){
                            itemText.setTextColor(Color.parseColor("#ee3301"));
                            itemText.getPaint().setFakeBoldText(true);
                            itemText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.flag_right, 0, 0, 0);
                        }else{
                            itemText.setTextColor(Color.parseColor("#f38135"));
                            itemText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.flag_wrong, 0, 0, 0);
                        }
                        itemText.setText(((String[])row.cells.get(j - 1))[1]);
                        // 设置点击监听器，要减去第一列期号
                        clickedNumber = selectedNumbers.split(",")[j - 1];
                        // The cell's period and category id go into the listener, so a tap asks
                        // for the detail of that exact issue and category.
                        itemText.setOnClickListener(new HistoryClickListener(this, row.period, clickedNumber));
                    }
                }
                rowLayout.addView(itemLayout);
            }
            latestScoreLayout.addView(rowLayout);
        }
    }

    // 顶部分类切换
    @Override
    public void onTabSelected(int tabIndex) {
        showLoading();
        // Stores the tab's ids before the request, because case 2 renders the reply against them.
        selectedNumbers = PredictionCategories.getEntryIdsCsv(tabIndex);
        // Uses request id 2, and its reply is handled in onResponse case 2. The same
        // selectedNumbers string goes out as the requested categories.
        ApiClient.getInstance().getRecentResult(
                2,
                this,
                lotteryKey, predictorId,
                10,
                selectedNumbers);
    }

    // 网络回调
    @Override
    public void onResponse(int requestId, Object result) {
        switch(requestId){
        case 1:
            hideLoading();
            PredictionRecord record = (PredictionRecord)result;
            String detail = buildHistoryDetail(record);
            // The title is the category label followed by the issue, for example "<label> -
            // 第123期".
            String title = PredictionCategories.findEntry(record.category.id).label;
            title += " - " + "第" + record.issue + "期";
            CommonDialog dialog = CommonDialog.create(getActivity(),
                    title,
                    detail,
                    "确定", true);
            dialog.setContent(detail, 0);
            dialog.show();
            break;
        case 2:
            // The reply is also kept in predictionDetail before the table is drawn, and
            // showIssueInfo is called after rendering.
            predictionDetail = (HistoryResponse)result;
            renderScoreTable(predictionDetail.scores);
            showIssueInfo();
            hideLoading();
            break;
        case 4:
            // Here the reply arrives as a JSON string, not a parsed object. Its "data" field is
            // handed to a background thread. A parse error or a missing "data" key is printed and
            // otherwise ignored.
            try{
                JSONObject json = new JSONObject((String)result);
                String predictionData = json.getString("data");
                new Thread(new ParseDetailRunnable(this, predictionData)).start();
            }catch (Exception ex){
                ex.printStackTrace();
            }
            break;
        }
    }
    @Override
    public void onError(Object original) {
        super.onError(original);
    }
    // 响应点击
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.opt_btn){
            // Opens the numbers screen only when ready is set, passing the same predictor and
            // issue details. Otherwise it shows a toast that this issue's numbers are not uploaded
            // yet.
            if(ready){
                BasePredictionFragment.startWithSpec(
                        PredictionNumsFragment.class,
                        getActivity(),
                        lotteryKey, issue, predictorId, free, ready,
                        userName, "" +userViews, userIconUrl, usiId
                );
            }else{
                Toast.makeText(getActivity(), "未上传本期预测号码", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
