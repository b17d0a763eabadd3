// Stand-in for the Alipay pay task (the pay SDK, not available here). It is a billing service and charges nobody:
// every order answers unpaid (the user left the pay page, 6001) unless a test's own call sets the answer.
package com.a.c.a;

import android.app.Activity;

public class o {
    private static String answer;

    public o(Activity activity) {
    }

    /** Pays the order; blocks until the pay page closes and returns its result string. */
    public String a(String orderInfo) {
        String set = answer;
        return set != null ? set : "resultStatus={6001};memo={用户中途取消};result={}";
    }

    /** For tests only: the answer of the following pays (e.g. "resultStatus={9000};memo={};result={..}"), null for unpaid. */
    public static void answerForTest(String result) {
        answer = result;
    }
}
