/*
 * Toggles the draw-notification subscription for one lottery key when its button is tapped. The
 * new selected state is stored under "key_sub_prefix_" plus the key, push subscriptions are
 * refreshed, and the button label and a toast show the result using the parser's name.
 */
package com.pelmebex.core.lottery;

import android.view.View;

import com.pelmebex.common.data.model.LotteryRecord;
import com.pelmebex.common.push.PushManager;
import com.pelmebex.core.StringIds;
import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.view.ParamView;

class SubscribeClickListener implements View.OnClickListener {
    final LatestResultsAdapter adapter;
    final String key;
    final LotteryRecord item;

    SubscribeClickListener(final LatestResultsAdapter adapter, final String key, final LotteryRecord item) {
        this.adapter = adapter;
        this.key = key;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        // The selected state is the single source of truth: it is flipped first, and then every
        // later step reads it. The view must be a ParamView for setText to work.
        view.setSelected(!view.isSelected());

        AppPreferences.getInstance().putBoolean("key_sub_prefix_" + key, view.isSelected());

        // Called only after the preference is written, so the refresh runs against the new stored
        // value.
        PushManager.getInstance(view.getContext()).updateSubscriptions();
        ((ParamView) view).setText(view.isSelected() ? "已经订阅开奖通知" : "点击订阅开奖通知");
        ViewUtils.showToast(view.getResources().getString(view.isSelected() ? StringIds.push_toast_on : StringIds.push_toast_off, item.parser.name), view.getContext());
    }
}
