/*
 * Shows a list of lottery types whose trend charts can be opened, taking the types from the launch
 * arguments as enum names. A tap on a chart option goes through showDescThenOpen, which shows a
 * one-time description dialog per option label and then, directly or on dismiss, calls openTrend.
 * openTrend records the lottery type in TrendSettings and launches TrendFragment, so the chosen
 * option and type are held only in that shared singleton.
 */
package com.pelmebex.common.lottery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelmebex.common.app.CoreBaseFragment;
import com.pelmebex.common.trend.ChartOption;
import com.pelmebex.common.trend.LotteryType;
import com.pelmebex.common.trend.TrendHelper;
import com.pelmebex.common.trend.TrendSettings;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.view.CommonDialog;

import lib.fragment.host.FragmentLauncher;

import java.util.ArrayList;

public class TrendTypeListFragment extends BaseFragment {

    /**
     * Short list of 16 types, each also in lotteryTypesAll; array order becomes row order because
     * createArgs and onCreateView both keep it.
     */
    public static final LotteryType[] lotteryTypesBasic = (LotteryType[]) ViewUtils.copyOf(new LotteryType[]{
            LotteryType.SHUANGSEQIU,
            LotteryType.DALETOU,
            LotteryType.FUCAI3D,
            LotteryType.XIN3D,
            LotteryType.QILECAI,
            LotteryType.PAILIE3,
            LotteryType.PAILIE5,
            LotteryType.QIXINGCAI,
            LotteryType.FUCAI15XUAN5,
            LotteryType.DONGFANG6JIA1,
            LotteryType.BEIJINGTICAI33XUAN7,
            LotteryType.SHANGHAITIANTIANCAIXUAN4,
            LotteryType.ZHEJIANG20XUAN5,
            LotteryType.GUANGDONG36XUAN7,
            LotteryType.GUNAGDONG26XUAN5,
            LotteryType.ZHEJIANGTICAI6JIA1
            });

    /**
     * Full list of 57 types, passed to start or createArgs like the short list.
     */
    public static final LotteryType[] lotteryTypesAll = (LotteryType[]) ViewUtils.copyOf(new LotteryType[]{
            LotteryType.SHUANGSEQIU,
            LotteryType.DALETOU,
            LotteryType.FUCAI3D,
            LotteryType.XIN3D,
            LotteryType.QILECAI,
            LotteryType.PAILIE3,
            LotteryType.PAILIE5,
            LotteryType.QIXINGCAI,
            LotteryType.FUCAI15XUAN5,
            LotteryType.DONGFANG6JIA1,
            LotteryType.BEIJINGTICAI33XUAN7,
            LotteryType.SHANGHAITIANTIANCAIXUAN4,
            LotteryType.ZHEJIANG20XUAN5,
            LotteryType.JIANGSUTICAI7WEISHU,
            LotteryType.ZHEJIANGTICAI6JIA1,
            LotteryType.FUJIAN36XUAN7,
            LotteryType.FUJIAN22XUAN5,
            LotteryType.FUJIAN31XUAN7,
            LotteryType.GUANGDONG36XUAN7,
            LotteryType.GUNAGDONG26XUAN5,
            LotteryType.GUANGDONGHAOCAI1,
            LotteryType.SHENZHENFENGCAI,
            LotteryType.GUANGXISHUANGCAI,
            LotteryType.HEILONGJIANG6JIA1,
            LotteryType.HEILONGJIANG22XUAN5,
            LotteryType.HEILONGJIANG36XUAN7,
            LotteryType.HEILONGJIANGP62,
            LotteryType.LIAONING35XUAN7,
            LotteryType.YANZHAOFENG20XUAN5,
            LotteryType.YANZHAOFENGPAILIE7,
            LotteryType.YANZHAOFENGPAILIE5,
            LotteryType.ZHONGYUANFENG22XUAN5,
            LotteryType.CHUTIANFENG22XUAN5,
            LotteryType.QILUFENG23XUAN5,
            LotteryType.YUNNANTIANTIANLE,
            LotteryType.XINJIANG25XUAN7,
            LotteryType.XINJIANG35XUAN7,
            LotteryType.XINJIANG18XUAN7,
            LotteryType.ANHUI25XUAN5,
            LotteryType.HAINAN4JIA1,
            LotteryType.CHONGQINGSHISHICAI,
            LotteryType.CHONGQING11XUAN5,
            LotteryType.CHONGQINGNONGCHANG,
            LotteryType.SHANGHAI11XUAN5,
            LotteryType.JIANGXI11XUAN5,
            LotteryType.JIANGXISHISHILE,
            LotteryType.CAI11YUNDUOJIN,
            LotteryType.SHANDONGQUNYINGHUI,
            LotteryType.YONGTANDUOJIN,
            LotteryType.GUANGDONG11XUAN5,
            LotteryType.GUANGDONGKUAILESHIFEN,
            LotteryType.GUANGXIKUAILESHIFEN,
            LotteryType.GUANGXIKUAI3,
            LotteryType.HUNANKUAILESHIFEN,
            LotteryType.HAINAN8XUAN3,
            LotteryType.JILINXINKUAI3,
            LotteryType.JIANGSULAOKUAI3
            });

    /**
     * Stores each type by enum name under "types", the key onCreateView reads; e.g. DALETOU
     * becomes the string "DALETOU" and is turned back with valueOf.
     */
    public static final Bundle createArgs(LotteryType[] lotteryTypes) {
        final Bundle data = new Bundle();
        final ArrayList<String> strings = new ArrayList<String>(lotteryTypes.length);
        for (LotteryType lotteryType : lotteryTypes) {
            strings.add(lotteryType.name());
        }
        data.putStringArrayList("types", strings);
        return data;
    }

    /**
     * Launch entry point; the fragment depends on the arguments made here, since onCreateView
     * reads them without a null check.
     */
    public static final void start(Context context, LotteryType[] lotteryTypes) {
        FragmentLauncher.launch(context, TrendTypeListFragment.class, createArgs(lotteryTypes));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(LayoutIds.list_page_trend, container, false);
        setupTitle(contentView, "彩票走势图");

        // Arguments must come from createArgs; without them, or without the "types" list, this
        // line or the loop below throws.
        final ArrayList<String> types = getArguments().getStringArrayList("types");
        final ArrayList<LotteryType> lotteryTypes = new ArrayList<LotteryType>();
        for (String typename : types) {
            // valueOf throws for a name with no matching constant, so stored names must match
            // current LotteryType constants exactly.
            lotteryTypes.add(LotteryType.valueOf(typename));
        }

        final TrendTypeAdapter adapter = new TrendTypeAdapter(this, lotteryTypes);
        final ListView listView = (ListView) contentView.findViewById(ViewIds.list);
        listView.setAdapter(adapter);
        return contentView;
    }

    /**
     * The description is shown at most once per chart label, not per lottery: the preference key
     * is built from the label alone, e.g. label X gives key_trend_list_des_prefix_X, so after it
     * is seen for one lottery the same label opens straight away for every other lottery.
     */
    public void showDescThenOpen(final LotteryType trendType, final ChartOption chartOption,
            final String title) {
        final String key = "key_trend_list_des_prefix_" + chartOption.label;
        // The dialog body comes from the option stored in TrendSettings, not from chartOption; the
        // two agree only because TrendOptionClickListener sets it first.
        if (!AppPreferences.getInstance().getBoolean(key, false)) {
            // show dialog
            final Dialog dialog = CommonDialog.show(
                    getActivity(),
                    chartOption.label,
                    TrendHelper.getPlayDescription(TrendSettings.getInstance().getChartOption().type),
                    "知道啦", true);
            // The chart opens only when the dialog closes; the shown flag is saved right away, so
            // it stays set even if the chart is never opened.
            dialog.setOnDismissListener(new TrendDescDismissListener(this, trendType, title));

            // save config to tell we already show the dialog
            AppPreferences.getInstance().putBoolean(key, true);
        } else {
            openTrend(trendType, title);
        }
    }

    public void openTrend(final LotteryType trendType, final String title) {
        // Reports the combined name-label title for analytics before navigating.
        CoreBaseFragment.trackEvent("ZOUSHITU_MINGCHENG", "title", title, getActivity());
        TrendSettings.getInstance().setLotteryType(trendType);
        // No arguments are passed; the lottery type set just above and the chart option set on
        // click are held only in TrendSettings.
        FragmentLauncher.launch(getActivity(), TrendFragment.class, null);
    }
}
