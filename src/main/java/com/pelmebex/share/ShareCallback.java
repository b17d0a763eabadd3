/*
 * Is passed to the QQ share calls in ShareManager and turns their callbacks into analytics events
 * and log lines. The a overloads that take no argument or an error report failure, and the one
 * that takes a value reports success. Only the success path dismisses the dialog it was given.
 */
package com.pelmebex.share;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;

import com.pelmebex.common.app.CoreBaseFragment;
import com.pelmebex.core.config.Logger;

public class ShareCallback implements com.tencent.c.b_2
{
    private Application application;
    private ShareContent shareInfo;
    private Dialog dialog;

    public ShareCallback(Context context, ShareContent info, Dialog dialog)
    {
        // Keeps the application context rather than the given one, so no Activity is held; both
        // reports pass it to trackEvent.
        this.application = (Application)context.getApplicationContext();
        this.shareInfo = info;
        this.dialog = dialog;
    }

    private void reportOk(ShareContent shareInfo, Context context)
    {
        // The event label is the page and type joined by a dash; for example, page p with type qq
        // gives p-qq.
        CoreBaseFragment.trackEvent("SHARE", "ok-page-type", shareInfo.page + "-" + shareInfo.type, context);
        Logger.log("share", "Share ok - type:" + shareInfo.type + ", page:" + shareInfo.page);

        if (dialog != null) dialog.dismiss();
        // Cleared so that a later success call does not dismiss the dialog again.
        dialog = null;
    }

    private void reportFail(ShareContent shareInfo, Context context)
    {
        CoreBaseFragment.trackEvent("SHARE", "fail-page-type", shareInfo.page + "-" + shareInfo.type, context);
        Logger.log("share", "Share failed - type:" + shareInfo.type + ", page:" + shareInfo.page);
    }

    @Override
    public void a()
    {
        reportFail(shareInfo, application);
    }

    @Override
    public void a(com.tencent.c.d error)
    {
        reportFail(shareInfo, application);
    }

    @Override
    public void a(Object value)
    {
        reportOk(shareInfo, application);
    }
}
