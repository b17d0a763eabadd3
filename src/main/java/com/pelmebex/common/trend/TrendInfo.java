/*
 * Describes one lottery's ball layout and the charts it offers; TrendPanel.build and the trend
 * screen read it. The three constructors cover pool games, pool games with a blue pool, and digit
 * games. The digit form chains with a totalCount of 0 and then overwrites the range, so every form
 * sets rangeMin and rangeMax.
 */
package com.pelmebex.common.trend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Trend configuration of one lottery (built by TrendHelper.getLotteryConfig).
 */
public class TrendInfo {
    public String code;
    public String name;
    public int iconResId;
    /**
     * Balls drawn from the main pool, and blue balls.
     */
    public int numberCount;
    public int blueCount;
    /**
     * Size of the main pool and of the blue pool.
     */
    public int totalCount;
    public int blueTotal;
    /**
     * Digit games: positions drawn, each from rangeMin to rangeMax. Pool games: pickCount 0 and
     * the main pool's numbers 1 to totalCount as the range.
     */
    public int pickCount;
    public int rangeMin;
    public int rangeMax;
    public int bonusFlag;
    public int extraColumns;
    /**
     * Positive: numbers may repeat within a draw; positive blueHidden: the blues are not picked or shown.
     */
    public int duplicateMode;
    public int blueHidden;
    public List<ChartOption> options = new ArrayList<ChartOption>();

    public TrendInfo(String code, String name, int numberCount, int blueCount, int totalCount) {
        this.code = code;
        this.name = name;
        this.numberCount = numberCount;
        this.blueCount = blueCount;
        this.totalCount = totalCount;
        // Pool games default to the range 1 to totalCount, the range the pool charts use for
        // columns and regions.
        this.rangeMin = 1;
        this.rangeMax = totalCount;
    }

    public TrendInfo(String code, String name, int numberCount, int blueCount, int totalCount, int blueTotal) {
        this(code, name, numberCount, blueCount, totalCount);
        this.blueTotal = blueTotal;
    }

    public TrendInfo(String code, String name, int numberCount, int blueCount, int rangeMin, int rangeMax, int pickCount) {
        // totalCount stays 0 for digit games; TrendPanel.build never reads it and takes its
        // columns from the range instead.
        this(code, name, numberCount, blueCount, 0);
        this.rangeMin = rangeMin;
        this.rangeMax = rangeMax;
        this.pickCount = pickCount;
    }

    public void addChartOptions(ChartOption... chartOptions) {
        // Appends in call order and does not drop duplicates.
        options.addAll(Arrays.asList(chartOptions));
    }
}
