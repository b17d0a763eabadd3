/*
 * Click handler for the category tiles on the detail screen. It reopens PredictionDetailFragment
 * for the clicked category, with the owner's other fields unchanged.
 */
package com.pelmebex.rank;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {

    final PredictionDetailFragment owner;

    CategoryClickListener(PredictionDetailFragment predictionDetailFragment) {
        this.owner = predictionDetailFragment;
    }

    @Override
    public void onClick(View v) {
        // The view tag holds the entry id set by buildCategoryViews. predictionSummary must
        // already be set by the owner's onResponse, or this line fails.
        BasePredictionFragment.startWithSpec(PredictionDetailFragment.class, this.owner.getBaseActivity(), this.owner.lotteryKey,
                this.owner.issue, this.owner.predictorId, this.owner.free, this.owner.predictionSummary.active,
                this.owner.userName, this.owner.userViews, this.owner.userIconUrl, (String) v.getTag());
    }
}
