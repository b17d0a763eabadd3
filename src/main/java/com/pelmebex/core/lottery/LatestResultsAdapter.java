/*
 * Lists the latest draw of each lottery with load-more paging. attachToListView binds the list and
 * starts the first load. loadMore asks ApiClient for the latest numbers with this adapter as the
 * callback, and the answer returns through onResponse, which adds the records and ends paging, or
 * through onError, which forwards the error to the registered fragment or activity. Rows use three
 * view types: the loading marker, a plain result row, and a row with subscribe and live controls
 * for two lottery keys.
 */
package com.pelmebex.core.lottery;

import lib.fragment.host.FragmentLauncher;
import lib.fragment.host.FragmentSpec;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.common.adapter.LoadMoreAdapter;
import com.pelmebex.common.data.model.LotteryRecord;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.StringIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseActivity;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.config.AppConstants;
import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.view.LotteryResultView;
import com.pelmebex.core.view.ParamView;

import java.util.ArrayList;

public class LatestResultsAdapter extends LoadMoreAdapter implements AdapterView.OnItemClickListener, HostCallback {

    @Override
    public View getContentView(final int position, View convertView, final ViewGroup parent) {
        // The subscribe layout is used only for type-2 rows while subscriptions are enabled;
        // otherwise those rows get the plain layout.
        final boolean makeLive = getItemViewType(position) == 2 && AppConstants.isSubscriptionEnabled();

        final LotteryRecord record = (LotteryRecord) getItem(position);
        final String lotteryKey = record.parser.gameType;

        // ListView recycles rows per view type, so a reused convertView already has the layout
        // chosen here.
        if (convertView == null) {
            if (!makeLive) {
                convertView = inflater.inflate(LayoutIds.list_entry_lottery_result_1, parent, false);
            } else {
                convertView = inflater.inflate(LayoutIds.list_entry_lottery_result_subscribe, parent, false);
                // The live listener depends only on the adapter, not on the record, so it is
                // attached once at inflation.
                convertView.findViewById(ViewIds.kaijiang_zhibo).setOnClickListener(new LiveClickListener(this));
            }
        }

        if (makeLive) {
            // Bound on every call: a recycled row may have shown the other lottery.
            final ParamView subscribeButton = (ParamView) convertView.findViewById(ViewIds.kaijiang_dingyue);
            // The state is read again on each bind from a preference named key_sub_prefix_ plus
            // the game type, so changes made elsewhere show up on the next bind.
            final boolean subscribed = AppPreferences.getInstance().getBoolean("key_sub_prefix_" + lotteryKey);
            subscribeButton.setSelected(subscribed);
            subscribeButton.setText(subscribed ? "已经订阅开奖通知" : "点击订阅开奖通知");
            subscribeButton.setOnClickListener(new SubscribeClickListener(this, lotteryKey, record));

            // Only the shuangseqiu row shows the live button. daletou rows share this layout, so
            // the else branch must hide the button on a recycled row.
            if (lotteryKey.equals("shuangseqiu")) {
                ViewUtils.setVisibility(View.VISIBLE, convertView.findViewById(ViewIds.kaijiang_zhibo));
            } else {
                ViewUtils.setVisibility(View.GONE, convertView.findViewById(ViewIds.kaijiang_zhibo));
            }
        }

        final TextView textView = (TextView) convertView.findViewById(ViewIds.description);
        // A null or empty period hides the description, so a recycled row does not show the
        // previous record's period.
        if (TextUtils.isEmpty(record.parser.period)) {
            ViewUtils.setVisibility(View.GONE, textView);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, textView);
            textView.setText(record.parser.period);
        }

        ((TextView) convertView.findViewById(ViewIds.name)).setText(record.parser.name);
        ((TextView) convertView.findViewById(ViewIds.issue)).setText(parent.getResources().getString(StringIds.issue_text, record.issue));

        if (!TextUtils.isEmpty(record.date)) {
            ((TextView) convertView.findViewById(ViewIds.time)).setText(record.date);
        }

        ((LotteryResultView) convertView.findViewById(ViewIds.result)).setLotteryResult(record);

        return convertView;
    }

    @Override
    public void loadMore() {
        // The first argument is always 1; the category given at construction and the shared
        // GameConfigLoader.configs styles go with the request.
        ApiClient.getInstance().getLatestNums(1, this, GameConfigLoader.configs, category);
    }


    public void attachToListView(final ListView listView) {
        listView.setAdapter(this);
        listView.setOnItemClickListener(this);
        // Starts loading only after the adapter and the click listener are in place.
        tryLoadMore();
    }


    private final LayoutInflater inflater;
    private String category;
    /**
     * Typed Object so that either a BaseFragment or a BaseActivity can be registered; any other
     * type is ignored in onError.
     */
    private Object listener;

    public LatestResultsAdapter(final String category, final Context context) {
        this.category = category;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onResponse(final int requestCode, final Object response) {
        // setHasMore(false) follows every answer, so the first answer is treated as the complete
        // list.
        onDataLoaded((ArrayList) response);
        setHasMore(false);
    }

    @Override
    public void onError(final Object error) {
        // Loading markers are removed before the error is reported; with no listener set, the
        // error is dropped after that.
        removeLoadingMarkers();
        if (listener != null) {
            if (listener instanceof BaseFragment) {
                ((BaseFragment) listener).handleError(error);
            } else if (listener instanceof BaseActivity) {
                ((BaseActivity) listener).handleError(error);
            }
        }
    }

    public void setListener(final Object listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        final Object item = getItem(position);
        // Identity comparison with loadingMarker gives type 0; every other item is cast to
        // LotteryRecord, type 2 for shuangseqiu and daletou and 1 otherwise.
        if (item == loadingMarker) {
            return 0;
        } else {
            final String key = ((LotteryRecord) item).parser.gameType;
            if ("shuangseqiu".equals(key) || "daletou".equals(key)) {
                return 2;
            }
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must stay above the largest type from getItemViewType (2), because ListView indexes its
        // recycler by view type.
        return 3;
    }

    @Override
    public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        final LotteryRecord record = (LotteryRecord) parent.getAdapter().getItem(position);
        // Opens TrendFragment titled with the lottery name and passes the game type as a string
        // argument.
        FragmentLauncher.launch(parent.getContext(), new FragmentSpec(TrendFragment.class).setTitle(record.parser.name).putString("klk11c", record.parser.gameType));
    }
}
