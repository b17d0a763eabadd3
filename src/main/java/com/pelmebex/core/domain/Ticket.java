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
    public String rawNumbers;

    /**
     * Fixed at construction from rawNumbers. Assigning rawNumbers later does not change it.
     */
    private TrendInfo layout;

    public Ticket() {
        this.layout = TrendHelper.getLotteryConfig(TrendHelper
            .lotteryFromCode(this.rawNumbers));
    }

    public Ticket(String rawNumbers, String title, String numbers) {
        this.id = id;
        this.title = title;
        this.numbers = numbers;
        this.rawNumbers = rawNumbers;
        this.layout = TrendHelper.getLotteryConfig(TrendHelper
            .lotteryFromCode(this.rawNumbers));
    }

    /**
     * Rejoins the first headCount comma-separated values. "01,05,12,20,33,07" with headCount 5
     * gives "01,05,12,20,33". Fewer values than headCount throws ArrayIndexOutOfBoundsException.
     */
    public static String takeHead(String numbers, TrendInfo layout) {
        String[] candidates = numbers.split(",");
        String head = "";
        for (int i = 0; i < layout.headCount; ++i) {
            head += candidates[i];
            if (i < layout.headCount - 1) {
                head += ",";
            }
        }

        return head;
    }

    /**
     * For QILECAI this always returns "". Otherwise it takes rangeCount values after the head,
     * e.g. "07" for headCount 5 and rangeCount 1. It needs headCount + rangeCount values.
     */
    public static String takeRange(String numbers, TrendInfo layout) {
        String range = "";
        if (!layout.lotteryCode.equals(TrendHelper.getLotteryCode(LotteryType.QILECAI))) {
            String[] candidates = numbers.split(",");
            range = "";
            for (int i = 0; i < layout.rangeCount; ++i) {
                range += candidates[layout.headCount + i];
                if (i < layout.rangeCount - 1) {
                    range += ",";
                }
            }
        }

        return range;
    }

    public String getHead() {
        return takeHead(numbers, layout);
    }

    public String getRange() {
        return takeRange(numbers, layout);
    }

    @Override
    public String toString() {
        return ViewUtils.reflectToString(this);
    }
}
