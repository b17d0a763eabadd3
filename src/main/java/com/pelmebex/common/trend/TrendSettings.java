/*
 * Process-wide singleton, created lazily under a lock, that holds the trend chart's display
 * settings. It stores the issue count bounded by issueMax, a scale ratio applied to base pixel
 * sizes, a set of boolean display options, and layout flags that decide which panels the settings
 * window shows. Each persisted value has a public key string beside it. The class itself never
 * reads or writes preferences: callers such as TrendSettingWindow store values under these keys,
 * and the values would have to be read back by other code.
 */
package com.pelmebex.common.trend;

import android.graphics.Color;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TrendSettings {
    private static TrendSettings instance = null;
    private static Lock instanceLock = new ReentrantLock();
    /**
     * Defaults to 100. Field initializers run in order, so issueMax, declared next, also starts at
     * 100.
     */
    private int issueCount = 100;

    private int issueMax = issueCount;
    /**
     * The default of 0.5 equals the "small" scale preset, so the settings window marks that option
     * on first show.
     */
    private float scaleRatio = 0.5f;
    public int selectedIndex = 0;
    private LotteryType lotteryType = LotteryType.SHUANGSEQIU;
    private ChartOption chartOption = null;
    /**
     * Base sizes before scaling. The accessors below multiply each size by scaleRatio and truncate
     * to int.
     */
    private int cellSize = 32;
    private int headerColumnWidth = 60;
    private int headerRowHeight = 60;
    private int footerRowHeight = 120;

    public int displayMode = 0;
    public int sortMode = 1;

    private boolean showMissData = false;
    private boolean showMissPillar = true;
    private boolean showLayer = true;
    private boolean showBrokenLine = true;
    private boolean showDate = false;
    private boolean showOutFrame = true;
    private boolean showGridLine = true;
    private boolean pinHeader = true;
    private boolean pinIssue = true;
    private boolean scaleable = true;
    private boolean reverse = false;
    private boolean showRegion = true; // 分区是否显示
    private boolean showTitleBar = false;
    private boolean showNumsBar = true;
    /**
     * Width of the nums bar's copy button; the bar's number cells start after the issue column and this width.
     */
    public int copyViewWidth = 120;

    /**
     * TrendSettingWindow persists each setting under the matching key here. Both sides must use
     * the same field for a stored value to line up with its setting.
     */
    public String issueAmountKey = "trend_set_key_issue_amount";
    public String missDataKey = "trend_set_key_isneed_show_missdata";
    public String missDataPillarKey = "trend_set_key_isneed_show_pillar";
    public String layerKey = "trend_set_key_isneed_show_layer";
    public String brokenLineKey = "trend_set_key_isneed_show_brokenline";
    public String dateKey = "trend_set_key_isneed_show_date";
    public String outFrameKey = "trend_set_key_isneed_show_outframe";
    public String gridLineKey = "trend_set_key_isneed_show_gridline";
    public String pinHeaderKey = "trend_set_key_isneed_pin_header";
    public String pinIssueKey = "trend_set_key_isneed_pin_issueblock";
    public String scaleRatioKey = "trend_set_key_scale_ratio";
    public String scaleableKey = "trend_set_key_need_scale";
    public String reverseKey = "trend_set_key_isreverse";
    public String regionKey = "trend_set_key_isneed_show_region";
    public String titleBarKey = "trend_set_key_isneed_show_titlebar";
    public String numsBarKey = "trend_set_key_isneed_show_numsbar";

    /**
     * The default chart type, WINNUMDISTRIBUTION, is the one for which the settings window offers
     * the nums-bar panel.
     */
    public TrendSettings() {
        chartOption = new ChartOption(ChartType.WINNUMDISTRIBUTION, "基本分布");
    }

    /**
     * Double-checked creation: the unlocked null test avoids taking the lock once the instance
     * exists. The second test, under the lock, stops two threads that both saw null from each
     * creating an instance.
     */
    public static TrendSettings getInstance() {
        if (instance == null) {
            try {
                instanceLock.lock();
                if (instance == null)
                    instance = new TrendSettings();
            } finally {
                instanceLock.unlock();
            }
        }
        return instance;
    }

    // Clamps the ratio to the range 0.2 .. 2.25
    public void setScaleRatio(float scaleRatio) {
        // Examples: 0.1 becomes 0.2, 3.0 becomes 2.25, and 1.25 is kept. The bounds are inclusive,
        // so 0.2 and 2.25 are stored as given.
        if (scaleRatio <= 0.2f) {
            scaleRatio = 0.2f;
        } else if (scaleRatio >= 2.25f) {
            scaleRatio = 2.25f;
        }
        this.scaleRatio = scaleRatio;
    }

    /**
     * No bound is applied here. The settings window clamps to issueMax before calling, but other
     * callers must do the same.
     */
    public void setIssueCount(int issueCount) {
        this.issueCount = issueCount;
    }

    public void setLotteryType(LotteryType lotteryType) {
        this.lotteryType = lotteryType;
    }

    public void setChartOption(ChartOption chartOption) {
        this.chartOption = chartOption;
    }

    public void setShowMissData(boolean showMissData) {
        this.showMissData = showMissData;
    }

    /**
     * Lowering the maximum pulls the count down with it, but raising the maximum never raises the
     * count. With count 100, setIssueMax(80) gives count 80; a later setIssueMax(200) leaves it at
     * 80.
     */
    public void setIssueMax(int issueMax) {
        this.issueMax = issueMax;
        if (this.issueCount > this.issueMax)
            this.issueCount = this.issueMax;
    }

    public void setShowMissPillar(boolean showMissPillar) {
        this.showMissPillar = showMissPillar;
    }

    public void setShowLayer(boolean showLayer) {
        this.showLayer = showLayer;
    }

    public void setShowBrokenLine(boolean showBrokenLine) {
        this.showBrokenLine = showBrokenLine;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public void setPinHeader(boolean pinHeader) {
        this.pinHeader = pinHeader;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public void setShowOutFrame(boolean showOutFrame) {
        this.showOutFrame = showOutFrame;
    }

    public void setShowGridLine(boolean showGridLine) {
        this.showGridLine = showGridLine;
    }

    public void setPinIssue(boolean pinIssue) {
        this.pinIssue = pinIssue;
    }

    public void setScaleable(boolean scaleable) {
        this.scaleable = scaleable;
    }

    public void setShowRegion(boolean showRegion) {
        this.showRegion = showRegion;
    }

    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }

    public void setShowNumsBar(boolean showNumsBar) {
        this.showNumsBar = showNumsBar;
    }

    public LotteryType getLotteryType() {
        return lotteryType;
    }

    public ChartOption getChartOption() {
        return this.chartOption;
    }

    public int getIssueCount() {
        return issueCount;
    }

    public int getIssueMax() {
        return issueMax;
    }

    public float getScaleRatio() {
        return scaleRatio;
    }

    public int cellSize() {
        // Truncates toward zero. At ratio 0.5 the cell is 16; at 1.25 it is 40; at 2.25 it is 72.
        // At the minimum ratio of 0.2, 32 × 0.2 gives 6.
        return (int) (cellSize * scaleRatio);
    }

    /**
     * With the base of 60, the width is 30 at 0.5, 75 at 1.25 and 135 at 2.25.
     */
    public int headerColumnWidth() {
        return (int) (headerColumnWidth * scaleRatio);
    }

    public int columnHeaderHeight() {
        return (int) (headerRowHeight * scaleRatio);
    }

    /**
     * With the base of 120, the height is 60 at 0.5, 150 at 1.25 and 270 at 2.25.
     */
    public int footerRowHeight() {
        return (int) (footerRowHeight * scaleRatio);
    }

    public boolean isShowMissData() {
        return showMissData;
    }

    public boolean isShowMissPillar() {
        return showMissPillar;
    }

    public boolean isShowLayer() {
        return showLayer;
    }

    public boolean isShowBrokenLine() {
        return showBrokenLine;
    }

    public boolean isReverse() {
        return reverse;
    }

    public boolean isPinHeader() {
        return pinHeader;
    }

    public boolean isShowDate() {
        return showDate;
    }

    public boolean isShowOutFrame() {
        return showOutFrame;
    }

    public boolean isShowGridLine() {
        return showGridLine;
    }

    public boolean isPinIssue() {
        return pinIssue;
    }

    public boolean isScaleable() {
        return scaleable;
    }

    public boolean isShowRegion() {
        return showRegion;
    }

    public boolean isShowTitleBar() {
        return showTitleBar;
    }

    public boolean isShowNumsBar() {
        return showNumsBar;
    }

    /**
     * The nums bar's copy button stays at the bar's left edge while the issue column is pinned;
     * otherwise it moves with the number cells, just before them.
     */
    public boolean isCopyOnLeft() {
        // Returns pinIssue directly, so toggling the issue-column pin through setPinIssue also
        // moves the copy button.
        return pinIssue;
    }

    /**
     * Returns true unconditionally; no setting affects it.
     */
    public boolean isAvailable() {
        return true;
    }

    public boolean showLegend = false;
    /**
     * Read by TrendSettingWindow.refreshSelections. A true flag makes the matching panel visible,
     * while false only leaves the panel as the layout defined it.
     */
    public boolean showIssueLayout = true;
    public boolean showDateLayout = true;
    public boolean showMissDataLayout = true;
    public boolean showScaleLayout = true;
    public boolean showMissPillarLayout = true;
    public boolean showGridLineLayout = true;
    public boolean showLayerLayout = true;
    public boolean showReverseLayout = true;
    public boolean showPinHeaderLayout = true;
    public boolean showPinIssueLayout = true;
    public boolean showScaleableLayout = true;
    public boolean showRegionLayout = true;
    public boolean showBrokenLineLayout = true;

    /**
     * Unlike the flags above, this one is overwritten by TrendSettingWindow.initialize on every
     * call, according to the chart type.
     */
    public boolean showNumsBarLayout = true;

    public int MaxShowIssuCount = 0;

    private int defaultColor = Color.GRAY;
}
