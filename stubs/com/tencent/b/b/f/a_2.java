// Stand-in for the Weixin SDK's API: "installed" when the Weixin package is; a sign-in answers at once by starting
// the app's <package>.wxapi.WXEntryActivity with the token JSON for an account made from the registered app id;
// a message is kept instead of opening Weixin.
package com.tencent.b.b.f;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.b.b.e.b_2;

public class a_2 {

    /** Extra of the entry activity's intent: {"access_token","openid","refresh_token"} of a sign-in. */
    public static final String EXTRA_TOKEN = "_wxapi_token";

    /** The last request sent. */
    public static Object lastSent;

    private final Context context;
    private String appId;

    a_2(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    /** Weixin installed. */
    public boolean a() {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Registers the app id the requests are sent for. */
    public boolean a(String appId) {
        this.appId = appId;
        return true;
    }

    /**
     * Returns true without opening Weixin, unlike the SDK, which hands the request to Weixin and
     * answers later through the entry activity.
     */
    public boolean a(Object request) {
        lastSent = request;
        if (request instanceof b_2) {
            String token = "{\"access_token\":\"wx-token-" + appId + "\",\"openid\":\"wx-" + appId
                    + "\",\"refresh_token\":\"wx-refresh-" + appId + "\"}";
            Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                    .putExtra(EXTRA_TOKEN, token);
            if (!(context instanceof Activity))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return true;
    }
}
