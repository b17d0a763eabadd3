// Stand-in for the Weibo SDK's app auth info.
package com.sina.weibo.sdk.a;

import android.content.Context;

public class a_2 {
    public final String appKey, redirectUrl, scope;

    public a_2(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
