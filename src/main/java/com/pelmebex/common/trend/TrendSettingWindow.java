/*
 * Popup window that shows the current trend settings as groups of selectable option views and lets
 * the user change them. initialize decides whether the nums-bar panel is offered, based on the
 * chart type. It then makes visible each panel whose layout flag is set, marks the current choice
 * in every group as selected, and registers this window as the click listener for every option
 * view. A click writes the new value into the shared TrendSettings singleton and into
 * AppPreferences under the key string that TrendSettings holds for that value. It then sends a
 * tracking event and re-marks all selections. The window and every other caller share that one
 * singleton, so a change made here is visible to any code that reads TrendSettings afterwards.
 */
package com.pelmebex.common.trend;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import com.pelmebex.common.app.CoreBaseFragment;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.config.AppPreferences;

public class TrendSettingWindow extends PopupWindow implements View.OnClickListener {
    /**
     * The constructor only sets up the popup around a content view that is expected to hold all
     * the option ids used below. Panels, selections and click handling are set up later, by
     * initialize.
     */
    public TrendSettingWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    /**
     * Each panel is made visible only when its matching layout flag in TrendSettings is true. A
     * false flag leaves the panel in whatever visibility the layout gave it. The title-bar panel
     * is shown unconditionally.
     */
    public void refreshSelections() {
        showView(TrendSettings.getInstance().showDateLayout, ViewIds.trend_set_date_layout);
        showView(TrendSettings.getInstance().showGridLineLayout, ViewIds.trend_set_gridline_layout);
        showView(TrendSettings.getInstance().showIssueLayout, ViewIds.trend_set_issue_layout);
        showView(TrendSettings.getInstance().showDateLayout, ViewIds.trend_set_date_layout);
        showView(TrendSettings.getInstance().showLayerLayout, ViewIds.trend_set_layer_layout);
        showView(TrendSettings.getInstance().showMissDataLayout, ViewIds.trend_set_missdata_layout);
        showView(TrendSettings.getInstance().showMissPillarLayout, ViewIds.trend_set_missdata_pillar_layout);
        showView(TrendSettings.getInstance().showPinHeaderLayout, ViewIds.trend_set_pinheader_layout);
        showView(TrendSettings.getInstance().showPinIssueLayout, ViewIds.trend_set_pinissue_layout);
        showView(TrendSettings.getInstance().showReverseLayout, ViewIds.trend_set_reverse_layout);
        showView(TrendSettings.getInstance().showScaleLayout, ViewIds.trend_set_scale_layout);
        showView(TrendSettings.getInstance().showScaleableLayout, ViewIds.trend_set_scaleable_layout);
        showView(TrendSettings.getInstance().showRegionLayout, ViewIds.trend_set_showregion_layout);
        showView(TrendSettings.getInstance().showBrokenLineLayout, ViewIds.trend_set_show_brokenline_layout);
        showView(TrendSettings.getInstance().showNumsBarLayout, ViewIds.trend_set_show_numsbar_layout);
        showView(true, ViewIds.trend_set_show_titlebar_layout);
    }

    public void selectView(int id) {
        getContentView().findViewById(id).setSelected(true);
    }

    /**
     * The nums-bar panel is offered only for the WINNUMDISTRIBUTION chart type. UNKNOW and every
     * other type turn it off. The option is dereferenced without a null check, so a chart option
     * must have been set; the TrendSettings constructor sets one.
     */
    public void initialize(Context context) {
        ChartOption option = TrendSettings.getInstance().getChartOption();
        if (option.type == ChartType.UNKNOW) {
            TrendSettings.getInstance().showNumsBarLayout = false;
        } else if (option.type == ChartType.WINNUMDISTRIBUTION) {
            TrendSettings.getInstance().showNumsBarLayout = true;
        } else {
            TrendSettings.getInstance().showNumsBarLayout = false;
        }
        // The order matters: the flag set just above must be in place before refreshSelections
        // reads it. Selections are marked before listeners are bound, so the initial state comes
        // from the settings and not from a click.
        refreshSelections();
        refreshOptionStates();
        bindAllOptions();
    }

    /**
     * A null array is tolerated, and an id with no matching view in the content view is skipped
     * silently.
     */
    public void deselectViews(int... views) {
        if (views != null) {
            for (int i = 0; i < views.length; i++) {
                View v = getContentView().findViewById(views[i]);
                if (v != null)
                    v.setSelected(false);
            }
        }
    }

    /**
     * An issue count equal to one of the six presets clears the whole issue group and selects that
     * preset. Any other count leaves the group as it was. For example, with issueMax 80, tapping
     * 100 stores 80 (see onClick); no branch matches 80, so the group keeps its earlier selection.
     */
    public void refreshOptionStates() {
        if (TrendSettings.getInstance().getIssueCount() == 30) {
            deselectIssueGroup();
            selectView(ViewIds.trend_set_issue_30);
        } else if (TrendSettings.getInstance().getIssueCount() == 50) {
            deselectIssueGroup();
            selectView(ViewIds.trend_set_issue_50);
        } else if (TrendSettings.getInstance().getIssueCount() == 100) {
            deselectIssueGroup();
            selectView(ViewIds.trend_set_issue_100);
        } else if (TrendSettings.getInstance().getIssueCount() == 200) {
            deselectIssueGroup();
            selectView(ViewIds.trend_set_issue_200);
        } else if (TrendSettings.getInstance().getIssueCount() == 300) {
            deselectIssueGroup();
            selectView(ViewIds.trend_set_issue_300);
        } else if (TrendSettings.getInstance().getIssueCount() == 500) {
            deselectIssueGroup();
            selectView(ViewIds.trend_set_issue_500);
        }
        selectPair(TrendSettings.getInstance().isReverse(), ViewIds.trend_set_not_reverse, ViewIds.trend_set_reverse);
        // Exact float equality works here only because onClick stores these three literals
        // unchanged, and setScaleRatio's clamp to 0.2..2.25 leaves all three intact. Any other
        // ratio, such as a clamped 0.2, clears all three scale options.
        if (0.5F == TrendSettings.getInstance().getScaleRatio())
            selectOption(ViewIds.trend_set_scale_small, ViewIds.trend_set_scale_mid, ViewIds.trend_set_scale_large);
        else if (1.25F == TrendSettings.getInstance().getScaleRatio())
            selectOption(ViewIds.trend_set_scale_mid, ViewIds.trend_set_scale_small, ViewIds.trend_set_scale_large);
        else if (2.25F == TrendSettings.getInstance().getScaleRatio())
            selectOption(ViewIds.trend_set_scale_large, ViewIds.trend_set_scale_mid, ViewIds.trend_set_scale_small);
        else
            deselectAll(ViewIds.trend_set_scale_small, ViewIds.trend_set_scale_mid, ViewIds.trend_set_scale_large);

        // Each pair gets exactly one selected view: the "not" view when the setting is false, the
        // positive view when it is true.
        selectPair(TrendSettings.getInstance().isShowMissData(), ViewIds.trend_set_missdata_not_show, ViewIds.trend_set_missdata_show);
        selectPair(TrendSettings.getInstance().isShowMissPillar(), ViewIds.trend_set_missdata_pillar_not_show, ViewIds.trend_set_missdata_pillar_show);
        selectPair(TrendSettings.getInstance().isShowGridLine(), ViewIds.trend_set_gridline_not_show, ViewIds.trend_set_gridline_show);
        selectPair(TrendSettings.getInstance().isShowLayer(), ViewIds.trend_set_layer_not_show, ViewIds.trend_set_layer_show);
        selectPair(TrendSettings.getInstance().isPinHeader(), ViewIds.trend_set_not_pinheader, ViewIds.trend_set_pinheader);
        selectPair(TrendSettings.getInstance().isPinIssue(), ViewIds.trend_set_not_pinissue, ViewIds.trend_set_pinissue);
        selectPair(TrendSettings.getInstance().isShowDate(), ViewIds.trend_set_date_not_show, ViewIds.trend_set_date_show);
        selectPair(TrendSettings.getInstance().isScaleable(), ViewIds.trend_set_not_scaleable, ViewIds.trend_set_scaleable);
        selectPair(TrendSettings.getInstance().isShowRegion(), ViewIds.trend_set_not_showregion, ViewIds.trend_set_showregion);
        selectPair(TrendSettings.getInstance().isShowTitleBar(), ViewIds.trend_set_not_show_titlebar, ViewIds.trend_set_show_titlebar);
        selectPair(TrendSettings.getInstance().isShowBrokenLine(), ViewIds.trend_set_not_show_brokenline, ViewIds.trend_set_show_brokenline);
        selectPair(TrendSettings.getInstance().isShowNumsBar(), ViewIds.trend_set_not_show_numsbar, ViewIds.trend_set_show_numsbar);
    }

    /**
     * Clears all six issue presets so the caller can select one without leaving a previous preset
     * marked.
     */
    public void deselectIssueGroup() {
        deselectViews(ViewIds.trend_set_issue_30, ViewIds.trend_set_issue_50, ViewIds.trend_set_issue_100,
                ViewIds.trend_set_issue_200, ViewIds.trend_set_issue_300, ViewIds.trend_set_issue_500);
    }

    /**
     * Selects the first id and clears the other two, keeping a three-way group exclusive. All
     * three views must exist in the content view, because the lookups are not null-checked.
     */
    private void selectOption(int selectedId, int otherId1, int otherId2) {
        getContentView().findViewById(selectedId).setSelected(true);
        getContentView().findViewById(otherId1).setSelected(false);
        getContentView().findViewById(otherId2).setSelected(false);
    }

    /**
     * This only ever makes a panel visible, never hides it. A missing view is skipped.
     */
    private void showView(boolean visible, int id) {
        if (visible) {
            View panel = getContentView().findViewById(id);
            if (panel != null)
                panel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * False selects offId, the "not" choice, and true selects onId. Callers therefore pass the
     * negative view first. Both ids must exist.
     */
    private void selectPair(boolean on, int offId, int onId) {
        if (!on) {
            getContentView().findViewById(offId).setSelected(true);
            getContentView().findViewById(onId).setSelected(false);
        } else {
            getContentView().findViewById(offId).setSelected(false);
            getContentView().findViewById(onId).setSelected(true);
        }
    }

    /**
     * Used when the scale ratio matches no preset, so no option in the group appears chosen. All
     * three views must exist.
     */
    private void deselectAll(int id1, int id2, int id3) {
        getContentView().findViewById(id1).setSelected(false);
        getContentView().findViewById(id2).setSelected(false);
        getContentView().findViewById(id3).setSelected(false);
    }

    /**
     * Ids without a view in the content view are skipped, so the same id list works for layouts
     * that leave some options out.
     */
    private void bindClickListeners(int... views) {
        if (views.length > 0) {
            for (int i = 0; i < views.length; i++) {
                View v = getContentView().findViewById(views[i]);
                if (v != null)
                    v.setOnClickListener(this);
            }
        }
    }

    /**
     * Each option that onClick handles is listed here. An id added to onClick but not to this list
     * never receives clicks, because the listener is attached only through this call.
     */
    private void bindAllOptions() {
        bindClickListeners(ViewIds.trend_set_issue_30, ViewIds.trend_set_issue_50, ViewIds.trend_set_issue_100, ViewIds.trend_set_issue_200,
                ViewIds.trend_set_issue_300, ViewIds.trend_set_issue_500,
                ViewIds.trend_set_not_reverse, ViewIds.trend_set_reverse,
                ViewIds.trend_set_scale_small, ViewIds.trend_set_scale_mid, ViewIds.trend_set_scale_large,
                ViewIds.trend_set_missdata_not_show, ViewIds.trend_set_missdata_show,
                ViewIds.trend_set_missdata_pillar_not_show, ViewIds.trend_set_missdata_pillar_show,
                ViewIds.trend_set_gridline_not_show, ViewIds.trend_set_gridline_show,
                ViewIds.trend_set_layer_not_show, ViewIds.trend_set_layer_show,
                ViewIds.trend_set_not_pinheader, ViewIds.trend_set_pinheader,
                ViewIds.trend_set_not_pinissue, ViewIds.trend_set_pinissue,
                ViewIds.trend_set_date_not_show, ViewIds.trend_set_date_show,
                ViewIds.trend_set_not_scaleable, ViewIds.trend_set_scaleable,
                ViewIds.trend_set_not_showregion, ViewIds.trend_set_showregion,
                ViewIds.trend_set_not_show_brokenline, ViewIds.trend_set_show_brokenline,
                ViewIds.trend_set_not_show_titlebar, ViewIds.trend_set_not_show_numsbar, ViewIds.trend_set_show_numsbar,
                ViewIds.trend_set_show_titlebar);
    }

    @Override
    public void onClick(View v) {
        // Each branch updates the in-memory singleton first and then persists the same value to
        // AppPreferences under the key field from TrendSettings. The settings therefore survive a
        // restart only if the startup code reads these keys back. s is the label sent with the
        // tracking event.
        TrendSettings trendSetting = TrendSettings.getInstance();
        AppPreferences set = AppPreferences.getInstance();
        String s = "";
        if (v.getId() == ViewIds.trend_set_issue_30) {
            // The count becomes the smaller of issueMax and the preset. With issueMax 80, tapping
            // 30 stores 30, but tapping 100 stores 80, and the clamped value, not the preset, is
            // what gets persisted.
            int issueCount = trendSetting.getIssueMax();
            if (issueCount > 30) issueCount = 30;
            trendSetting.setIssueCount(issueCount);
            set.putInt(trendSetting.issueAmountKey, issueCount);
            s = "期数30";
        } else if (v.getId() == ViewIds.trend_set_issue_50) {
            int issueCount = trendSetting.getIssueMax();
            if (issueCount > 50) issueCount = 50;
            trendSetting.setIssueCount(issueCount);
            set.putInt(trendSetting.issueAmountKey, issueCount);
            s = "期数50";
        } else if (v.getId() == ViewIds.trend_set_issue_100) {
            int issueCount = trendSetting.getIssueMax();
            if (issueCount > 100) issueCount = 100;
            trendSetting.setIssueCount(issueCount);
            set.putInt(trendSetting.issueAmountKey, issueCount);
            s = "期数100";
        } else if (v.getId() == ViewIds.trend_set_issue_200) {
            int issueCount = trendSetting.getIssueMax();
            if (issueCount > 200) issueCount = 200;
            trendSetting.setIssueCount(issueCount);
            set.putInt(trendSetting.issueAmountKey, issueCount);
            s = "期数200";
        } else if (v.getId() == ViewIds.trend_set_issue_300) {
            int issueCount = trendSetting.getIssueMax();
            if (issueCount > 300) issueCount = 300;
            trendSetting.setIssueCount(issueCount);
            set.putInt(trendSetting.issueAmountKey, issueCount);
            s = "期数300";
        } else if (v.getId() == ViewIds.trend_set_issue_500) {
            int issueCount = trendSetting.getIssueMax();
            if (issueCount > 500) issueCount = 500;
            trendSetting.setIssueCount(issueCount);
            set.putInt(trendSetting.issueAmountKey, issueCount);
            s = "期数500";
        } else if (v.getId() == ViewIds.trend_set_scale_small) {
            // The three scale values are stored as exact literals so that the float equality
            // checks in refreshOptionStates can recognise them afterwards.
            s = "文字0.5";
            trendSetting.setScaleRatio(0.5f);
            set.putFloat(trendSetting.scaleRatioKey, 0.5f);
        } else if (v.getId() == ViewIds.trend_set_scale_mid) {
            s = "文字1.25f";
            trendSetting.setScaleRatio(1.25f);
            set.putFloat(trendSetting.scaleRatioKey, 1.25f);
        } else if (v.getId() == ViewIds.trend_set_scale_large) {
            s = "文字2.25f";
            trendSetting.setScaleRatio(2.25f);
            set.putFloat(trendSetting.scaleRatioKey, 2.25f);
        } else if (v.getId() == ViewIds.trend_set_not_reverse) {
            s = "顺序";
            trendSetting.setReverse(false);
            set.putBoolean(trendSetting.reverseKey, false);
        } else if (v.getId() == ViewIds.trend_set_reverse) {
            s = "逆序";
            trendSetting.setReverse(true);
            set.putBoolean(trendSetting.reverseKey, true);
        } else if (v.getId() == ViewIds.trend_set_missdata_not_show) {
            s = "遗漏不显示";
            trendSetting.setShowMissData(false);
            set.putBoolean(trendSetting.missDataKey, false);
        } else if (v.getId() == ViewIds.trend_set_missdata_show) {
            s = "遗漏显示";
            trendSetting.setShowMissData(true);
            set.putBoolean(trendSetting.missDataKey, true);
        } else if (v.getId() == ViewIds.trend_set_missdata_pillar_not_show) {
            s = "遗漏注图不显示";
            trendSetting.setShowMissPillar(false);
            set.putBoolean(trendSetting.missDataPillarKey, false);
        } else if (v.getId() == ViewIds.trend_set_missdata_pillar_show) {
            s = "遗漏注图显示";
            trendSetting.setShowMissPillar(true);
            set.putBoolean(trendSetting.missDataPillarKey, true);
        } else if (v.getId() == ViewIds.trend_set_gridline_not_show) {
            s = "格子线不显示";
            trendSetting.setShowGridLine(false);
            set.putBoolean(trendSetting.gridLineKey, false);
        } else if (v.getId() == ViewIds.trend_set_gridline_show) {
            s = "格子线显示";
            trendSetting.setShowGridLine(true);
            set.putBoolean(trendSetting.gridLineKey, true);
        } else if (v.getId() == ViewIds.trend_set_layer_not_show) {
            s = "奇偶分层不显示";
            trendSetting.setShowLayer(false);
            set.putBoolean(trendSetting.layerKey, false);
        } else if (v.getId() == ViewIds.trend_set_layer_show) {
            s = "奇偶分层显示";
            trendSetting.setShowLayer(true);
            set.putBoolean(trendSetting.layerKey, true);
        } else if (v.getId() == ViewIds.trend_set_not_pinheader) {
            s = "标题行不固定";
            trendSetting.setPinHeader(false);
            set.putBoolean(trendSetting.pinHeaderKey, false);
        } else if (v.getId() == ViewIds.trend_set_pinheader) {
            s = "标题行固定";
            trendSetting.setPinHeader(true);
            set.putBoolean(trendSetting.pinHeaderKey, true);
        } else if (v.getId() == ViewIds.trend_set_not_pinissue) {
            s = "期号列不固定";
            trendSetting.setPinIssue(false);
            set.putBoolean(trendSetting.pinIssueKey, false);
        } else if (v.getId() == ViewIds.trend_set_pinissue) {
            s = "期号列固定";
            trendSetting.setPinIssue(true);
            set.putBoolean(trendSetting.pinIssueKey, true);
        } else if (v.getId() == ViewIds.trend_set_date_not_show) {
            s = "期日列不显示";
            trendSetting.setShowDate(false);
            set.putBoolean(trendSetting.dateKey, false);
        } else if (v.getId() == ViewIds.trend_set_date_show) {
            s = "期日列显示";
            trendSetting.setShowDate(true);
            set.putBoolean(trendSetting.dateKey, true);
        } else if (v.getId() == ViewIds.trend_set_not_scaleable) {
            s = "双指放缩不允许";
            trendSetting.setScaleable(false);
            set.putBoolean(trendSetting.scaleableKey, false);
        } else if (v.getId() == ViewIds.trend_set_scaleable) {
            s = "双指放缩允许";
            trendSetting.setScaleable(true);
            set.putBoolean(trendSetting.scaleableKey, true);
        } else if (v.getId() == ViewIds.trend_set_not_showregion) {
            s = "分区不显示";
            trendSetting.setShowRegion(false);
            set.putBoolean(trendSetting.regionKey, false);
        } else if (v.getId() == ViewIds.trend_set_showregion) {
            s = "分区显示";
            trendSetting.setShowRegion(true);
            set.putBoolean(trendSetting.regionKey, true);
        } else if (v.getId() == ViewIds.trend_set_not_show_titlebar) {
            s = "横屏标题栏不显示";
            trendSetting.setShowTitleBar(false);
            set.putBoolean(trendSetting.titleBarKey, false);
        } else if (v.getId() == ViewIds.trend_set_show_titlebar) {
            s = "横屏标题栏显示";
            trendSetting.setShowTitleBar(true);
            set.putBoolean(trendSetting.titleBarKey, true);
        } else if (v.getId() == ViewIds.trend_set_not_show_brokenline) {
            s = "折线不显示";
            trendSetting.setShowBrokenLine(false);
            set.putBoolean(trendSetting.brokenLineKey, false);
        } else if (v.getId() == ViewIds.trend_set_show_brokenline) {
            s = "折线显示";
            trendSetting.setShowBrokenLine(true);
            set.putBoolean(trendSetting.brokenLineKey, true);
        } else if (v.getId() == ViewIds.trend_set_not_show_numsbar) {
            s = "底部选号条不显示";
            trendSetting.setShowNumsBar(false);
            set.putBoolean(trendSetting.numsBarKey, false);
        } else if (v.getId() == ViewIds.trend_set_show_numsbar) {
            s = "底部选号条显示";
            trendSetting.setShowNumsBar(true);
            set.putBoolean(trendSetting.numsBarKey, true);
        }
        // The event is sent for every click that reaches this listener, carrying the label chosen
        // above.
        CoreBaseFragment.trackEvent("ZOUSHITU_SHEZHI", "title", s, v.getContext());
        // Re-marking from the settings flips the tapped option and its partner in the same group.
        // The popup stays open, so the user sees the new choice at once.
        refreshOptionStates();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Selections are refreshed from the singleton before showing, so changes made elsewhere
        // since the last show are reflected. Panel visibility and listeners are not redone here;
        // that happens only in initialize.
        refreshOptionStates();
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
