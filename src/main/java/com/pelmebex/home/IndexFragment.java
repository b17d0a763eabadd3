/*
 * Home screen of the app. onCreateView inflates the layout, shows an update notice when the stored
 * version code differs from the running one, and routes nine navigation buttons to onClick.
 * onClick picks a destination by view id and records an analytics event for most of them. The buy
 * button is hidden while AppConstants.buyVisible is false. A long press on the kaijiang button
 * sets that flag through BuyVisibleLongClickListener, but the button only reappears when the view
 * is created again, because visibility is only set here. onResume redraws the top banners from
 * OnlineSettings each time the fragment comes back.
 */
package com.pelmebex.home;

import lib.fragment.host.FragmentLauncher;
import lib.fragment.host.FragmentSpec;
import lib.fragment.host.HostActivitySpec;
import lib.fragment.host.web.UrlPreloader;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmebex.common.app.Analytics;
import com.pelmebex.common.lottery.DanTuoPickFragment;
import com.pelmebex.common.lottery.MyZoneFragment;
import com.pelmebex.common.lottery.NormalPickFragment;
import com.pelmebex.common.lottery.PredictTabsFragment;
import com.pelmebex.common.lottery.RandomPickFragment;
import com.pelmebex.common.lottery.ToolboxFragment;
import com.pelmebex.common.lottery.TrendTypeListFragment;
import com.pelmebex.common.lottery.WebviewFragment;
import com.pelmebex.common.lottery.XuanhaoFragment;
import com.pelmebex.common.util.AppNavigator;
import com.pelmebex.common.trend.LotteryType;
import com.pelmebex.common.trend.TrendHelper;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.config.AppConstants;
import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.config.SettingsHelper;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.domain.PartnerSite;
import com.pelmebex.core.lottery.LotteryPage;
import com.pelmebex.core.lottery.OnlineSettings;
import com.pelmebex.core.view.ViewHelper;
import com.pelmebex.rank.RankFragment;

public class IndexFragment extends BaseFragment implements View.OnClickListener {

    private View rankButton;

    /**
     * A stored 0, the default when the key was never written, marks a first launch, so the version
     * is recorded without a notice. Otherwise the notice appears only on a mismatch. For example,
     * stored 5 and running 6 shows it and stores 6, so it appears once per version change.
     */
    private void handleVersionChange() {
        //检查软件版本号
        int currentVersionCode = AppPreferences.getInstance().getPreferences().getInt("current_version_code", 0);
        if(currentVersionCode == 0){
            AppPreferences.getInstance().getEditor().putInt("current_version_code",AppConstants.versionCode).commit();
        } else if (AppConstants.versionCode != currentVersionCode) {
            //如果版本改变,就显示"更新说明"
            AppNavigator.showUpdateNotice(this.getActivity());
            AppPreferences.getInstance().getEditor().putInt("current_version_code",AppConstants.versionCode).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate the layout xml
        View view = inflater.inflate(LayoutIds.activity_index, container, false);

        //检查并提示版本
        handleVersionChange();


        // Every id must exist in the inflated layout. If one is missing, findViewById returns null
        // and setOnClickListener throws. All nine buttons share this fragment's onClick.
        int ids[] = {ViewIds.kaijiang, ViewIds.ssq, ViewIds.user, ViewIds.buy, ViewIds.trend,
                ViewIds.more, ViewIds.yuce, ViewIds.rank, ViewIds.myzone };
        // register event handlers
        for (int id : ids) {
            View button = view.findViewById(id);
            button.setOnClickListener(this);
        }

        //修改购彩导航的可见性
        if (!AppConstants.buyVisible) {
            // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
            ViewUtils.setVisibility(View.GONE, new View[]{view.findViewById(ViewIds.buy)});
        }

        // Preloading starts only when the online setting allows it, and is started again each time
        // the view is created.
        if(OnlineSettings.instance().urlAutoLoadEnabled){
            UrlPreloader.getInstance().start(this.getActivity());
        }

        // Returning true from this listener consumes the long press, so the same gesture does not
        // also fire the kaijiang click.
        view.findViewById(ViewIds.kaijiang).setOnLongClickListener(new BuyVisibleLongClickListener(this));


        //排行榜
        rankButton = view.findViewById(ViewIds.rank);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //修改顶部图片资源
        if (this.getView() != null) {
            // getView is null when no view has been created, so banners are only drawn into an
            // existing wrapper. Running this on every resume picks up banner changes made in
            // OnlineSettings in the meantime.
            ViewHelper.showBanners(OnlineSettings.instance().wrapperBanners, (ViewGroup) this.getView().findViewById(ViewIds.wrapper));
        }
    }


    /**
     * Matches the clicked view's id against the ids registered in onCreateView. An id that is not
     * listed falls through every branch and does nothing.
     */
    @Override
    public void onClick(View clicked) {
        int viewId = clicked.getId();
        Context context = clicked.getContext();
        if (viewId == ViewIds.kaijiang) {
            Analytics.trackEvent("TAB_KAIJIANG", context);
            FragmentLauncher.launch(context, LotteryPage.class, null);
        } else if (viewId == ViewIds.ssq) {
            // Opens a tabbed host with XuanhaoFragment as its wrapper and one page per pick mode.
            // tabIndex chooses the tab shown first, and the order of the three adds below decides
            // which page each index names.
            HostActivitySpec spec = new HostActivitySpec("xuanhao");
            spec.showTabs = true;
            spec.tabIndex = 2;
            spec.title = "双色球选号";
            spec.rightText = "号码库";

            //加载一个wrapper的fragment
            spec.wrapperFragment = FragmentLauncher.createFragment(getActivity(), new FragmentSpec(XuanhaoFragment.class));

            spec.separatePager = true;

            // add specs for random, normal and dantuo picking
            FragmentSpec itemSpec = new FragmentSpec().setRetain(false);
            spec.fragmentSpecs.add(itemSpec.copy().setClassName(RandomPickFragment.class.getName()).setTitle("随机选号"));
            spec.fragmentSpecs.add(itemSpec.copy().setClassName(NormalPickFragment.class.getName()).setTitle("普通选号"));
            spec.fragmentSpecs.add(itemSpec.copy().setClassName(DanTuoPickFragment.class.getName()).setTitle("胆拖选号"));
            // The host is started only after the spec and all three of its pages are complete.
            FragmentLauncher.startHost(spec, this.getActivity());

            SettingsHelper.getInstance(context).get(AppConstants.LAST_ACTIVE_NAVIGATION_BUTTON);
            Analytics.trackEvent("TAB_SSQXUANHAO", context);
        } else if (viewId == ViewIds.user) {
            FragmentLauncher.launch(context, ToolboxFragment.class, null);
            //统计进入工具箱
            Analytics.trackEvent("TAB_GONGJUXIANG", context);
        } else if (viewId == ViewIds.yuce) {
            // The predict tabs are built for the lottery code that TrendHelper returns for
            // SHUANGSEQIU.
            FragmentLauncher.launch(context, PredictTabsFragment.class, PredictTabsFragment.buildTabArguments(TrendHelper.getLotteryCode(LotteryType.SHUANGSEQIU)));
            //统计进入预测页面
            Analytics.trackEvent("TAB_YUCE", context);
        } else if (viewId == ViewIds.buy) {
            // The current partner site supplies the analytics "site" value (its code) and the page
            // opened in the web view (its homeUrl). A null site would throw here.
            PartnerSite site = AppPreferences.getInstance().getPartnerSite();
            Analytics.trackEvent("TAB_GOUCAI", "site", site.code, context);
            WebviewFragment.open("购彩大厅", site.homeUrl, context);
        } else if (viewId == ViewIds.trend) {
            Analytics.trackEvent("TAB_ZOUSHI", context);
            // Opens the trend type list limited to the lotteryTypesBasic set.
            TrendTypeListFragment.start(context, TrendTypeListFragment.lotteryTypesBasic);
        } else if (viewId == ViewIds.more) {
            //跳转到更多内容
            Analytics.trackEvent("TAB_GENGDUO", context);
            FragmentLauncher.launch(context, MoreMenuFragment.class, null);
        }else if( viewId == ViewIds.rank){
            Analytics.trackEvent("TAB_RANK", context);
            FragmentLauncher.launch(context, RankFragment.class, null);
        } else if (viewId == ViewIds.myzone) {
            // The only branch that records no analytics event.
            MyZoneFragment.openFragment(context, MyZoneFragment.class, null);
        }
    }


}
