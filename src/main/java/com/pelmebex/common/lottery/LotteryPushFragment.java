/*
 * Shows one checkbox per lottery for draw notifications. rows, keys and names are parallel arrays
 * sharing an index. Each box starts checked from the boolean preference under
 * PushManager.SUB_PREFIX plus its key, and a click stores the new state and asks PushManager to
 * update its subscriptions.
 */
package com.pelmebex.common.lottery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.pelmebex.common.push.PushManager;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.StringIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.config.ViewUtils;

/**
 * Draw notifications (开奖消息推送): one switch a lottery, kept in the preference
 * key_sub_prefix_<key> and handed to the push service.
 */
public class LotteryPushFragment extends BaseFragment implements View.OnClickListener {
    private static final int[] rows = {ViewIds.push_ssq, ViewIds.push_dlt};
    private static final String[] keys = {"shuangseqiu", "daletou"};
    private static final String[] names = {"双色球", "大乐透"};

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.fragment_subscription, container, false);
        setupTitle(root, "开奖消息推送");
        for (int i = 0; i < rows.length; i++) {
            CheckBox row = (CheckBox) root.findViewById(rows[i]);
            row.setText(names[i]);
            // The row index stored as the tag lets onClick find the matching key and name.
            row.setTag(Integer.valueOf(i));
            row.setChecked(AppPreferences.getInstance().getBoolean(PushManager.SUB_PREFIX + keys[i]));
            row.setOnClickListener(this);
        }
        return root;
    }

    @Override
    public void onClick(View view) {
        int i = (Integer) view.getTag();
        // A CheckBox has already toggled when its click listener runs, so isChecked gives the new
        // state.
        boolean on = ((CheckBox) view).isChecked();
        AppPreferences.getInstance().putBoolean(PushManager.SUB_PREFIX + keys[i], on);
        // The preference is written first, then PushManager is asked to update. The toast names
        // the lottery and whether it is now on or off.
        PushManager.getInstance(view.getContext()).updateSubscriptions();
        ViewUtils.showToast(getString(on ? StringIds.push_toast_on : StringIds.push_toast_off, names[i]), view.getContext());
    }
}
