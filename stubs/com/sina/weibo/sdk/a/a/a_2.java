// Stand-in for the Weibo SDK's single sign-on handler: authorizes at once with a numeric uid and a token made from the app key.
package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.a.c_2;

public class a_2 {
    private final com.sina.weibo.sdk.a.a_2 authInfo;

    public a_2(Activity activity, com.sina.weibo.sdk.a.a_2 authInfo) {
        this.authInfo = authInfo;
    }

    /**
     * Answers at once, unlike the Weibo SDK, which first opens Weibo for the user.
     */
    public void a(c_2 listener) {
        Bundle values = new Bundle();
        values.putString("uid", String.valueOf(Math.abs((long) authInfo.appKey.hashCode())));
        values.putString("access_token", "wb-token-" + authInfo.appKey);
        listener.a(values);
    }

    /** The Weibo app's answer to an activity; this stand-in has answered already. */
    public void a(int requestCode, int resultCode, Intent data) {
    }
}
