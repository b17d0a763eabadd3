package com.pelmebex.core.domain;

import com.pelmebex.common.trend.LotteryType;
import com.pelmebex.common.trend.TrendHelper;
import com.pelmebex.common.trend.TrendInfo;
import com.pelmebex.core.config.ViewUtils;

/**
 * ticket will define the number for lottery
 * even, some function will used to parse some text for ticket
 */
public class Ticket {
    public int id;

    public String title;

    public String numbers;
    public String lotteryCode;

    /**
     * Set at construction from lotteryCode, and looked up again on use when lotteryCode has been
     * assigned another code since.
     */
    private TrendInfo layout;

    public Ticket() {
        this.layout = TrendHelper.getLotteryConfig(TrendHelper
            .lotteryFromCode(this.lotteryCode));
    }

    public Ticket(String lotteryCode, String title, String numbers) {
        this.title = title;
        this.numbers = numbers;
        this.lotteryCode = lotteryCode;
        this.layout = TrendHelper.getLotteryConfig(TrendHelper
            .lotteryFromCode(this.lotteryCode));
    }

    /**
     * Rejoins the first numberCount comma-separated values. "01,05,12,20,33,07" with numberCount 5
     * gives "01,05,12,20,33". Fewer values than numberCount throws ArrayIndexOutOfBoundsException.
     */
    public static String takeHead(String numbers, TrendInfo layout) {
        String[] candidates = numbers.split(",");
        String head = "";
        for (int i = 0; i < layout.numberCount; ++i) {
            head += candidates[i];
            if (i < layout.numberCount - 1) {
                head += ",";
            }
        }

        return head;
    }

    /**
     * For QILECAI this always returns "". Otherwise it takes blueCount values after the head,
     * e.g. "07" for numberCount 5 and blueCount 1. It needs numberCount + blueCount values.
     */
    public static String takeRange(String numbers, TrendInfo layout) {
        String range = "";
        if (!layout.code.equals(TrendHelper.getLotteryCode(LotteryType.QILECAI))) {
            String[] candidates = numbers.split(",");
            for (int i = 0; i < layout.blueCount; ++i) {
                range += candidates[layout.numberCount + i];
                if (i < layout.blueCount - 1) {
                    range += ",";
                }
            }
        }

        return range;
    }

    public String getHead() {
        if (!layout.code.equals(lotteryCode))
            layout = TrendHelper.getLotteryConfig(TrendHelper.lotteryFromCode(lotteryCode));
        return takeHead(numbers, layout);
    }

    public String getRange() {
        if (!layout.code.equals(lotteryCode))
            layout = TrendHelper.getLotteryConfig(TrendHelper.lotteryFromCode(lotteryCode));
        return takeRange(numbers, layout);
    }

    @Override
    public String toString() {
        return ViewUtils.describe(this);
    }
}
