/*
 * Screen showing one draw's details. When the view is created it asks ApiClient for the draw,
 * passing the RecordParser looked up in GameConfigLoader.configs under one fragment argument and
 * the identifier stored under another. It shows a loading state until onResponse arrives.
 * onResponse then fills the result view, the issue, date, balance and sales fields, and one
 * inflated row per prize level.
 */
package com.pelmebex.core.lottery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelmebex.common.data.parser.RecordParser;
import com.pelmebex.common.data.model.LotteryRecord;
import com.pelmebex.common.data.model.PrizeDetail;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.StringIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.view.LotteryResultView;

import java.util.ArrayList;

public class LotteryResultDetailFragment extends BaseFragment implements HostCallback {

    @Override
    public View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(LayoutIds.fragment_lottery_result_detail, container, false);

        // Request code 0 is passed through and not checked in onResponse, since this fragment
        // makes only this one request.
        ApiClient.getInstance().getLotteryNumDetail(0,
                this,
                (RecordParser) GameConfigLoader.configs.get(spec.arguments.getString("klk11c")),
                spec.arguments.getString("kli11d")
        );

        showLoading();

        return root;
    }

    @Override
    public void onResponse(final int requestCode, final Object response) {
        final LotteryRecord record = (LotteryRecord) response;
        hideLoading();

        final View root = rootView();
        // The response can arrive after the view is gone. In that case rootView() is null and
        // nothing is drawn, although loading is still hidden.
        if (root != null) {
            final String noData = resources().getString(StringIds.no_data);
            ((LotteryResultView) root.findViewById(ViewIds.result)).setLotteryResult(record);
            ViewUtils.setText(root.findViewById(ViewIds.issue), record.issue);
            ViewUtils.setText(root.findViewById(ViewIds.time), record.date);
            // Empty balance or sales values show the shared "no data" string instead of a blank
            // field.
            ViewUtils.setText(root.findViewById(ViewIds.remains), TextUtils.isEmpty(record.balance) ? noData : record.balance);
            ViewUtils.setText(root.findViewById(ViewIds.sales), !TextUtils.isEmpty(record.money) ? record.money : noData);

            final LinearLayout row4 = (LinearLayout) root.findViewById(ViewIds.row4);

            // With no prize details only the no_data view is shown, and row3 and row4 stay in
            // their layout state.
            if (record.details == null || record.details.size() == 0) {
                // no results
                ViewUtils.setVisibility(View.VISIBLE, root.findViewById(ViewIds.no_data));
            } else {
                ViewUtils.setVisibility(View.VISIBLE, row4, root.findViewById(ViewIds.row3));

                final LayoutInflater inflater = LayoutInflater.from(root.getContext());
                for (final PrizeDetail entry : (ArrayList<PrizeDetail>) record.details) {
                    // Each item is inflated against row4 for its layout parameters without being
                    // attached, then added in the order of record.details.
                    final View item = inflater.inflate(LayoutIds.fragment_lottery_result_detail_entry, row4, false);
                    ViewUtils.setText(item.findViewById(ViewIds.name), entry.name);
                    ViewUtils.setText(item.findViewById(ViewIds.count), Integer.toString(entry.count));
                    ViewUtils.setText(item.findViewById(ViewIds.money), entry.money);
                    row4.addView(item);
                }
            }
        }
    }

}
