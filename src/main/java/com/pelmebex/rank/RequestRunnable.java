package com.pelmebex.rank;

import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.lottery.ApiClient;

/**
 * Asks for the issue's prediction with action as the request id, so the reply lands in the fragment's
 * matching case. Needs GameConfigLoader.predictionCategories and a current user.
 */
final class RequestRunnable implements Runnable  {
    final PredictionNumsFragment fragment;
    final int action;

    RequestRunnable(PredictionNumsFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void run() {
        ApiClient.getInstance().getIssuePrediction(action,
                fragment,
                GameConfigLoader.predictionCategories.categoriesByKey,
                fragment.lotteryKey,
                fragment.predictorId,
                fragment.issue, User.getCurrent().id
        );
    }
}
