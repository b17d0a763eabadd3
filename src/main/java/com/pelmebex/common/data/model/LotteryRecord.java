package com.pelmebex.common.data.model;

import com.pelmebex.common.data.parser.RecordParser;

import java.util.ArrayList;

/**
 * One draw of a lottery, as RecordParser fills it.
 */
public class LotteryRecord {
    /**
     * The lottery's record style: key (gameType), name, period (draw schedule text).
     */
    public RecordParser parser;
    public String issue;
    /**
     * Draw time in ms, and as text in the lottery's time format.
     */
    public long time;
    public String date;
    /**
     * Sales and prize pool balance, as the server writes them.
     */
    public String money;
    public String balance;
    /**
     * The raw result line, kept by styles that do not split it into balls.
     */
    public String result;
    public ArrayList<PrizeDetail> details;
}
