// Stand-in for the Weixin SDK's API factory.
package com.tencent.b.b.f;

import android.content.Context;

public class d {
    public static a_2 a(Context context, String appId) {
        return a(context, appId, false);
    }

    /**
     * checkSignature is ignored here.
     */
    public static a_2 a(Context context, String appId, boolean checkSignature) {
        return new a_2(context, appId);
    }
}
