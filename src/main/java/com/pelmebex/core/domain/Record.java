package com.pelmebex.core.domain;

public class Record {
    public int id;
    public String code;
    public String name;
    public String description;
    public int type;
    public String value;
    public String timestamp;
    public int state;
    public String remark;
    public String note;
    public String extra;

    /**
     * Defaults are id -1, type 1 and state 1, with empty strings. The four-argument constructor
     * keeps id, state and the text fields from here.
     */
    public Record() {
        id = -1;
        name = "";
        code = "";
        description = "";
        type = 1;
        value = "";
        timestamp = "";
        state = 1;
        remark = "";
        note = "";
        extra = "";
    }

    public Record(String code, String name, int type, String value) {
        this();
        this.code = code;
        this.name = name;
        this.type = type;
        this.value = value;
        // Milliseconds since the epoch, as a decimal string.
        this.timestamp = System.currentTimeMillis() + "";
    }
}
