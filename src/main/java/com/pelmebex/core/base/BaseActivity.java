/*
 * Base activity on the support FragmentActivity that turns request errors into a toast, using the
 * server's message when there is one.
 */
package com.pelmebex.core.base;

import android.support.v4.app.FragmentActivity;

import com.pelmebex.core.StringIds;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.lottery.ApiException;

/**
 * Base of the app's activities: hosts support fragments and shows request errors.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Shows the error's message (an ApiException carries the server's), or a general one.
     */
    public void handleError(Object error) {
        // Any other error type, or an ApiException with no message, falls back to the general
        // error_message string.
        String message = error instanceof ApiException ? ((ApiException) error).getMessage() : null;
        ViewUtils.showToast(message != null ? message : getString(StringIds.error_message), this);
    }

    /**
     * Delegates to handleError, so overriding handleError changes both entry points.
     */
    public void onError(Object error) {
        handleError(error);
    }
}
