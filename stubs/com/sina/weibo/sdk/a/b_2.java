// Stand-in for the Weibo SDK's access token.
package com.sina.weibo.sdk.a;

import android.os.Bundle;
import android.text.TextUtils;

public class b_2 {
    private String uid, token;

    public static b_2 a(Bundle values) {
        b_2 t = new b_2();
        t.uid = values.getString("uid");
        t.token = values.getString("access_token");
        return t;
    }

    /** valid */
    public boolean a() {
        // Checks the token only; the SDK also checks its expiry time.
        return !TextUtils.isEmpty(token);
    }

    public String b() {
        return uid;
    }

    public String c() {
        return token;
    }
}
