/*
 * Turns a parsed draw into an issue plus red and blue string arrays for recommendation history. It
 * also turns one such record into the three texts of a history row.
 */
package com.pelmebex.common.data.bean;

import android.text.TextUtils;

import com.pelmebex.common.data.model.LotteryRecord;
import com.pelmebex.common.data.model.RedBlueRecord;

/**
 * One past draw of the lottery a recommendation is made for: its issue and its red and blue numbers
 * (a draw in free text keeps that text as its one red entry).
 */
public class PredictRecord {
    public String lotteryKey;
    public String issue;
    public String[] reds;
    public String[] blues;

    public PredictRecord(String lotteryKey, LotteryRecord record) {
        this.lotteryKey = lotteryKey;
        this.issue = record.issue;
        // A RedBlueRecord's ball arrays are shared by reference, not copied. Any other record
        // keeps its result line as the single red entry, with no blues.
        if (record instanceof RedBlueRecord) {
            reds = ((RedBlueRecord) record).redBalls;
            blues = ((RedBlueRecord) record).blueBalls;
        } else {
            reds = new String[] {record.result};
            blues = new String[0];
        }
    }

    /**
     * The texts of one history row: issue, reds, blues.
     */
    public static String[] toDisplayItem(PredictRecord record) {
        // Each array is joined with spaces, so reds {"03","10"} and no blues give {issue, "03 10",
        // ""}.
        return new String[] {record.issue, TextUtils.join(" ", record.reds), TextUtils.join(" ", record.blues)};
    }
}
