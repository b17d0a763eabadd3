/*
 * Click handler for one score-table cell: it keeps that cell's period and category id and passes
 * both to requestDetail on the history fragment.
 */
package com.pelmebex.rank;

import android.view.View;

class HistoryClickListener implements View.OnClickListener {
    final PredictionHistoryFragment fragment;
    final String issue;
    final String value;
    HistoryClickListener(PredictionHistoryFragment fragment, String issue, String value){
        this.fragment = fragment;
        this.issue = issue;
        this.value = value;
    }
    @Override
    public void onClick(View v) {
        fragment.requestDetail(issue, value);
    }
}
