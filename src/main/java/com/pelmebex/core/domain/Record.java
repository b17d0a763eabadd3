package com.pelmebex.core.domain;

public class Record {
    public int id;
    public String issue;
    public String lotteryKey;
    public String date;
    public int type;
    public String nums;
    public String timestamp;
    public int times;
    public String hits;
    public String filters;
    public String other;

    /**
     * Defaults are id -1, type 1 and times 1, with empty strings. The four-argument constructor
     * keeps id, times and the text fields from here.
     */
    public Record() {
        id = -1;
        lotteryKey = "";
        issue = "";
        date = "";
        type = 1;
        nums = "";
        timestamp = "";
        times = 1;
        hits = "";
        filters = "";
        other = "";
    }

    public Record(String issue, String lotteryKey, int type, String nums) {
        this();
        this.issue = issue;
        this.lotteryKey = lotteryKey;
        this.type = type;
        this.nums = nums;
        // Milliseconds since the epoch, as a decimal string.
        this.timestamp = System.currentTimeMillis() + "";
    }
}
