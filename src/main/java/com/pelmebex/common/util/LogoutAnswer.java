/*
 * Wraps the caller's callback for the logout request, clearing the stored user on success before
 * passing the answer on.
 */
package com.pelmebex.common.util;

import android.content.Context;

import com.pelmebex.core.domain.User;
import com.pelmebex.core.lottery.HostCallback;

/**
 * The server's answer to AppNavigator.logout: forgets the user here, then hands on to the caller's callback.
 */
class LogoutAnswer implements HostCallback {
    final Context context;
    final HostCallback callback;

    LogoutAnswer(Context context, HostCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResponse(int code, Object data) {
        // The local user is cleared whatever code the server returned, and before the caller hears
        // of it, so the callback already sees a logged-out state.
        User.logout(context);
        try {
            // The caller always gets code 1; an exception thrown by its handler goes to its own
            // onError instead of escaping.
            callback.onResponse(1, data);
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    @Override
    public void onError(Object error) {
        callback.onError(error);
    }
}
