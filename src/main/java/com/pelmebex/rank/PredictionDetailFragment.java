/*
 * Detail screen for one predictor in one category. onCreateView first lets the base class read the
 * arguments, then builds its own layout: user info, category titles, tiles for other categories,
 * and request 1 for recent predictions, with a loading indicator. The response fills the summary
 * and history lists and replaces ready, free and issue with the server's current values before
 * rendering the issue text. Request 4's JSON payload is parsed on a worker thread and ends in
 * PaymentHandler. Button clicks open the numbers or history screens with the current field values.
 */
package com.pelmebex.rank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.common.app.CoreBaseFragment;
import com.pelmebex.core.DrawableIds;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.lottery.ApiClient;
import com.pelmebex.rank.prediction.HistoryResponse;
import com.pelmebex.rank.prediction.RankRow;

import java.util.ArrayList;

import org.json.JSONObject;

public class PredictionDetailFragment extends BasePredictionFragment {

    private LinearLayout summaryContainer;
    private LinearLayout entryContainer;
    private LinearLayout othersContainer;

    private void buildOthersLayout() {

        // Three tiles per row, with no category titles and no restored selection. Each tile
        // relaunches this screen for its entry through CategoryClickListener.
        PredictionCategories.buildCategoryViews(getBaseActivity(), // business caller
                othersContainer, // prediction items
                new CategoryClickListener(this), // item handler
                false, // show category titles
                false, // restore saved selection
                DrawableIds.common_round_bg, // label background
                3); // column count
    }

    private void showSummary(ArrayList summaryRows) {

        // Cleared first so a repeated response does not stack rows.
        summaryContainer.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(this.getBaseActivity());
        // Each RankRow becomes a title of the form "first: second" with third as its description.
        for (int i = 0; i < summaryRows.size(); i++) {
            RankRow row = (RankRow) summaryRows.get(i);

            RelativeLayout layout = (RelativeLayout) inflater.inflate(LayoutIds.predication_summary_row,
                    this.summaryContainer, false);

            ViewUtils.setText(layout.findViewById(ViewIds.title), row.first + ": " + row.second);
            ViewUtils.setText(layout.findViewById(ViewIds.des), row.third);

            this.summaryContainer.addView(layout);
        }
    }

    private void showEntries(ArrayList entries) {

        // The header row reuses the entry row layout, with the draw-numbers, prediction and score
        // captions.
        this.entryContainer.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(this.getBaseActivity());

        // header
        LinearLayout head = (LinearLayout) inflater.inflate(LayoutIds.predication_entry_row, this.entryContainer,
                false);
        ViewUtils.setText(head.findViewById(ViewIds.nums), "开奖号码");
        ViewUtils.setText(head.findViewById(ViewIds.prediction), "预测号码");
        ViewUtils.setText(head.findViewById(ViewIds.score), "战绩");
        this.entryContainer.addView(head);
        // rows
        for (int i = 0; i < entries.size(); i++) {

            PredictionRecord record = (PredictionRecord) entries.get(i);
            LinearLayout rowView = (LinearLayout) inflater.inflate(LayoutIds.predication_entry_row,
                    this.entryContainer, false);

            // Issue
            ViewUtils.setText(rowView.findViewById(ViewIds.nums),
                    "第" + record.issue+ "期" + (TextUtils.isEmpty(record.remark) ? "" : "\n" + record.remark));

            // prediction
            ViewUtils.setText(rowView.findViewById(ViewIds.prediction), record.prediction);

            // winning
            int count = record.winningNumbers.split(",").length;
            // "".split(",") has length 1, so an empty string is forced to 0. For example, "3,7"
            // gives 2 and "" gives 0.
            if (TextUtils.isEmpty(record.winningNumbers))
                count = 0;
            ViewUtils.setText(rowView.findViewById(ViewIds.score), "中" + count);

            // add
            this.entryContainer.addView(rowView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call reads the arguments into the fields. Its view is discarded and rootView
        // is replaced next, so that showUserInfo looks up views in this layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(LayoutIds.fragment_prediction_detail, container, false);
        this.rootView = view;

        this.setupTitle(view, "预测详情");
        TextView followButton = (TextView) view.findViewById(ViewIds.set_btn);
        followButton.setBackgroundResource(DrawableIds.btn_title_bg);
        followButton.setText(" 关注 ");
        followButton.setOnClickListener(this);
        followButton.setVisibility(View.INVISIBLE);

        showUserInfo();

        ViewUtils.setText(view.findViewById(ViewIds.opt_btn), "查看总战绩");
        ViewUtils.setClickListener(view, ViewIds.opt_btn, this);

        // A missing category configuration finishes the activity before any category lookup. usiId
        // must then be a key in categoriesByKey, or itemInfo is null.
        if (GameConfigLoader.predictionCategories == null) {
            this.getBaseActivity().finish();
            return null;
        }
        CategoryEntry itemInfo = (CategoryEntry) GameConfigLoader.predictionCategories.categoriesByKey.get(usiId);
        String categoryName = itemInfo.label;
        ViewUtils.setText(view.findViewById(ViewIds.categrory_title), categoryName + "预测号码");

        this.viewNumsButton = (TextView) view.findViewById(ViewIds.view_nums_btn);
        this.viewNumsButton.setOnClickListener(this);

        ViewUtils.setText(view.findViewById(ViewIds.categrory_score_all_title), categoryName + "综合预测战绩");
        this.summaryContainer = (LinearLayout) view.findViewById(ViewIds.categrory_score_all_layout);

        ViewUtils.setText(view.findViewById(ViewIds.categrory_score_latest_title), categoryName + "最近预测战绩");
        this.entryContainer = (LinearLayout) view.findViewById(ViewIds.categrory_score_latest_layout);

        this.othersContainer = (LinearLayout) view.findViewById(ViewIds.categrory_others_layout);
        buildOthersLayout();

        // start acquiring recent predictions
        ApiClient.getInstance().getRecentPrediction(1, // action
                this, // handler
                lotteryKey, // id
                predictorId, // muid
                7,
                usiId, // category
                GameConfigLoader.predictionCategories.categoriesByKey);
        showLoading();
        CoreBaseFragment.trackPage("PREDICTION_DETAIL", this.getBaseActivity());
        return this.rootView;
    }

    @Override
    public void onResponse(int requestId, Object data) {
        switch (requestId) {
            case 1:
                // The summary and history are drawn first. ready, free and issue are then
                // overwritten from the current prediction, so later clicks and the issue text use
                // the server's values.
                this.predictionDetail = (HistoryResponse) data;
                this.showSummary(this.predictionDetail.summary);
                this.showEntries(this.predictionDetail.history);

                this.predictionSummary = this.predictionDetail.current;
                this.ready = this.predictionSummary.active;
                this.free = this.predictionSummary.free;
                this.issue = this.predictionSummary.issue;
                showIssueInfo();

                this.hideLoading();
                break;
            case 4:
                try {
                    // Only the "data" string of the JSON is passed on. Any parse failure is
                    // printed and otherwise ignored, so the payment flow does not start.
                    String resultXml = new JSONObject((String) data).getString("data");
                    (new Thread(new ParseResultRunnable(this, resultXml))).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Object error) {
        super.onError(error);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // When numbers are not uploaded yet, a toast naming the user and issue replaces
        // navigation. The follow button is registered for clicks but matches neither branch.
        if (id == ViewIds.view_nums_btn) {
            if (this.ready) {
                // go to prediction numbers
                startWithSpec(PredictionNumsFragment.class, this.getBaseActivity(), lotteryKey, issue, predictorId, free,
                        ready, userName, "" + userViews, userIconUrl, usiId);

            } else {
                ViewUtils.showToast("【" + userName + "】未上传 " + issue + " 期号码，请稍后再查看。", this.getBaseActivity());
            }


        } else if (id == ViewIds.opt_btn) {
            // go to history
            startWithSpec(PredictionHistoryFragment.class, this.getBaseActivity(), lotteryKey, issue, predictorId, free,
                    ready, userName, "" + userViews, userIconUrl, usiId);

        }
    }
}
