/*
 * Keeps the raw answer and extracts resultStatus only when parseResult is called; until then
 * getResultStatus returns null.
 */
package com.pelmebex.pay;

import android.text.TextUtils;

/**
 * The answer of the pay task, "resultStatus={9000};memo={..};result={..}": 9000 paid, 8000 being confirmed,
 * 6001 cancelled, anything else failed.
 */
public class PayResult {
    private final String raw;
    private String resultStatus;

    public PayResult(String raw) {
        this.raw = raw;
    }

    /**
     * Reads resultStatus; an answer without it leaves the status null.
     */
    public void parseResult() {
        if (TextUtils.isEmpty(raw))
            return;
        int start = raw.indexOf("resultStatus={");
        // The closing brace is searched from the key's start: in "resultStatus={9000};memo={}"
        // start is 0, the value begins at 14, end is 18, giving "9000".
        int end = start < 0 ? -1 : raw.indexOf('}', start);
        // A missing key or closing brace leaves the status null.
        if (end > 0)
            resultStatus = raw.substring(start + "resultStatus={".length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
