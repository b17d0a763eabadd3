/*
 * Builds one list row per lottery type, filling a TrendListItemView with an icon, the lottery name
 * and one button per chart option, all taken from TrendHelper's config for that type. Each option
 * button gets a TrendOptionClickListener holding this adapter, whose fragment field routes the tap
 * back to TrendTypeListFragment.
 */
package com.pelmebex.common.lottery;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.common.trend.ChartOption;
import com.pelmebex.common.trend.LotteryType;
import com.pelmebex.common.trend.TrendHelper;
import com.pelmebex.common.trend.TrendInfo;
import com.pelmebex.common.trend.TrendListItemView;
import com.pelmebex.common.util.DensityUtils;
import com.pelmebex.core.DrawableIds;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;

import java.util.ArrayList;

class TrendTypeAdapter extends BaseAdapter {
    final TrendTypeListFragment fragment;
    /**
     * Holds LotteryType values; getView casts each element, so any other element type would fail
     * there.
     */
    ArrayList items;

    TrendTypeAdapter(TrendTypeListFragment fragment, ArrayList items) {
        super();
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        LotteryType trendType;
        TrendListItemView featureView;
        // Recycled rows are reused, but their feature view is emptied below before refilling, so
        // no icon or option from a previous lottery remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    LayoutIds.list_trend_item, parent, false);
        }

        trendType = (LotteryType) items.get(position);
        // Name, icon and option list for the row all come from this one config lookup.
        final TrendInfo lotteryConfig = TrendHelper.getLotteryConfig(trendType);

        featureView = (TrendListItemView) convertView.findViewById(ViewIds.featureview);
        featureView.removeAllViews();
        featureView.clearItems();

        int iconDrawableId = lotteryConfig.iconResId;
        // A zero resource id means the config has no icon, so a shared default drawable is used
        // instead.
        if (iconDrawableId == 0) {
            iconDrawableId = DrawableIds.ic_trend_default;
        }
        final ImageView iconImage = (ImageView) LayoutInflater.from(context).inflate(
                LayoutIds.image_simple, featureView, false);
        iconImage.setBackgroundResource(iconDrawableId);
        featureView.setIcon(iconImage);

        final TextView titleView = new TextView(fragment.getActivity());
        titleView.setText(lotteryConfig.name);
        titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        titleView.setTextSize(24);
        titleView.setTextColor(Color.parseColor("#ff2a2a2a"));
        featureView.setTitle(titleView);

        // set feature view options
        for (int i = 0; i < lotteryConfig.options.size(); i++) {
            final ChartOption option = lotteryConfig.options.get(i);
            final TextView optionView = new TextView(fragment.getActivity());
            // The four trailing spaces are part of the text and also go to the click listener, so
            // the chart title becomes name, a dash, the label and those spaces, e.g. "A-B    " for
            // name A and label B.
            final String desc = option.label + "    ";
            optionView.setText(desc);
            optionView.setGravity(Gravity.CENTER);
            optionView.setTextColor(Color.WHITE);
            optionView.setTextSize(20);
            optionView.setOnClickListener(new TrendOptionClickListener(this, option, trendType,
                    lotteryConfig, desc));

            optionView.setGravity(Gravity.CENTER);
            optionView.setBackgroundResource(DrawableIds.feature_btn_bg);
            featureView.addOption(optionView);
        }

        // Padding is 30 dp converted to pixels, so rows keep the same physical spacing across
        // screen densities.
        final int padding = DensityUtils.dipToPx(context, 30);
        featureView.setPadding(padding, padding, padding, padding);

        return convertView;
    }
}
