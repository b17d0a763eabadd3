/*
 * Starts shares of a web link to WeChat or QQ through a single shared ShareManager. The static
 * share method builds a dialog and a ShareCallback, then chooses a method by shareInfo.type. The
 * two WeChat types first store a ShareListener wrapping the callback in
 * GameConfigLoader.wechatListener. The QQ types pass the callback straight to the QQ call. The
 * WeChat and QQ client objects are created on first use and kept in the singleton for later
 * shares.
 */
package com.pelmebex.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelmebex.common.app.CoreBaseFragment;
import com.pelmebex.core.DrawableIds;
import com.pelmebex.core.StyleIds;
import com.pelmebex.core.config.AppConstants;
import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.core.config.ViewUtils;
import com.tencent.b.b.e.f;
import com.tencent.b.b.e.i;

import java.util.ArrayList;

public class ShareManager
{
    // //////////////////////////////////////////////////////////////////////////////////////////////
    //
    // 分享的静态方法入口
    //
    // //////////////////////////////////////////////////////////////////////////////////////////////

    public static final void share(Context context, ShareContent shareInfo)
    {
        // The dialog is created here only to be handed to the callback, which dismisses it on
        // success.
        Dialog dialog = new Dialog(context, StyleIds.common_dialog);
        ShareCallback callback = new ShareCallback(context, shareInfo, dialog);
        ShareManager shareManager = ShareManager.getInstance();

        // shareInfo.type must not be null. A type that matches none of the four branches shares
        // nothing but is still tracked below.
        if (shareInfo.type.equals("weixin")) {
            GameConfigLoader.wechatListener = new ShareListener(callback);
            shareManager.shareWxSession(context, shareInfo.title, shareInfo.summary, shareInfo.targetUrl, null);
        }
        else if (shareInfo.type.equals("wxtimeline")) {
            GameConfigLoader.wechatListener = new ShareListener(callback);
            shareManager.shareWxTimeline(context, shareInfo.title, shareInfo.summary, shareInfo.targetUrl, null);
        }
        else if (shareInfo.type.equals("qq")) {
            shareManager.shareToQzone(context, callback, shareInfo.title,
                                      shareInfo.summary, shareInfo.targetUrl, null);
        }
        else if (shareInfo.type.equals("qqzone")) {
            shareManager.shareToQq(context, callback, shareInfo.title, shareInfo.summary, shareInfo.targetUrl);
        }
        // Recorded on every call, whichever branch ran.
        CoreBaseFragment.trackEvent("SHARE", "user-clicked-page-type", shareInfo.page + "-" + shareInfo.type, context);
    }

    public com.tencent.b.b.f.a_2 getWxApi(Context context)
    {
        // Created once with wxAppId, which is also passed to wxApi.a on that first call only;
        // later calls return the cached object whatever context they pass.
        if (wxApi == null)
        {
            wxApi = com.tencent.b.b.f.d.a(context, AppConstants.wxAppId);
            wxApi.a(AppConstants.wxAppId);
        }
        return wxApi;
    }


    // //////////////////////////////////////////////////////////////////////////////////////////////
    //
    // QQ 分享
    //
    // //////////////////////////////////////////////////////////////////////////////////////////////


    public void shareToQq(Context context, ShareCallback callback, String title,
                                 String description, String targetUrl)
    {
        Bundle bundle = new Bundle();

        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", description);
        bundle.putString("targetUrl", targetUrl);

        // The image list holds one entry: the path ViewUtils.getAppIconPath returns for this app's
        // package.
        ArrayList<String> imageUrl = new ArrayList<String>();
        imageUrl.add(ViewUtils.getAppIconPath(context.getPackageName()));
        bundle.putStringArrayList("imageUrl", imageUrl);

        // context must be an Activity, because it is cast before the call.
        getTencent(context).b((Activity)context, bundle, callback);

        ViewUtils.showToast("正在为您打开QQ，请稍候。", context);
    }

    public void shareToQzone(Context context, ShareCallback callback, String title,
                                    String description, String targetUrl, String imageUrl)
    {
        Bundle bundle = new Bundle();

        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", description);
        bundle.putString("targetUrl", targetUrl);

        // The image key is added only for a non-empty imageUrl. share passes null, so shares
        // started there carry no image.
        if ( !TextUtils.isEmpty(imageUrl)) {
            bundle.putString("imageUrl", imageUrl);
        }
        // As in shareToQq, context must be an Activity for this cast.
        getTencent(context).a((Activity)context, bundle, callback);

        ViewUtils.showToast("正在为您打开QQ，请稍候。", context);
    }

    public com.tencent.c.c_2 getTencent(Context context)
    {
        if (tencent == null)
        {
            // Built once from qqAppId and the application context, so the first caller's Activity
            // is not retained.
            tencent = com.tencent.c.c_2.a(AppConstants.qqAppId, context.getApplicationContext());
        }
        return tencent;
    }


    // //////////////////////////////////////////////////////////////////////////////////////////////
    //
    // 微信分享
    //
    // //////////////////////////////////////////////////////////////////////////////////////////////

    public boolean shareWxTimeline(Context context, String title,
                                          String description, String url, String thumbUrl)
    {
        i webpage = new i();
        webpage.a = url;

        f webMessage = new f(webpage);
        webMessage.b = title;
        webMessage.c = description;

        // A non-empty thumbUrl is decoded as an image file; otherwise the icon_square drawable is
        // used, which is always the case from share because it passes null.
        if (!TextUtils.isEmpty(thumbUrl))
            webMessage.a(BitmapFactory.decodeFile(thumbUrl));
        else
            webMessage.a(BitmapFactory.decodeResource(context.getResources(), DrawableIds.icon_square));

        com.tencent.b.b.e.d req = new com.tencent.b.b.e.d();
        // The current time in milliseconds as a string, so requests made in different milliseconds
        // get different values.
        req.a = String.valueOf(System.currentTimeMillis());
        req.c = webMessage;
        // d is 1 here and 0 in shareWxSession; this is the only difference between the two
        // methods.
        req.d = 1;
        com.tencent.b.b.f.a_2 wxApi = getWxApi(context);

        // When wxApi.a() returns false, a toast asks the user to install WeChat and nothing is
        // sent. share ignores the returned boolean.
        if ( !wxApi.a())
        {
            ViewUtils.showToast("无法打开微信，请先安装微信。", context);
            return false;
        }
        else
        {
            ViewUtils.showToast("正在为您打开微信，请稍候。", context);
            wxApi.a(req);
            return true;
        }
    }

    /**
     * Identical to shareWxTimeline except that d is set to 0.
     */
    public boolean shareWxSession(Context context, String title, String description, String url, String thumbUrl)
    {
        i webpage = new i();
        webpage.a = url;

        f webMessage = new f(webpage);
        webMessage.b = title;
        webMessage.c = description;

        if (!TextUtils.isEmpty(thumbUrl)) {
            webMessage.a(BitmapFactory.decodeFile(thumbUrl));
        }
        else {
            webMessage.a(BitmapFactory.decodeResource(context.getResources(), DrawableIds.icon_square));
        }

        com.tencent.b.b.e.d req = new com.tencent.b.b.e.d();
        req.a = String.valueOf(System.currentTimeMillis());
        req.c = webMessage;
        req.d = 0;
        com.tencent.b.b.f.a_2 wxApi = getWxApi(context);

        if ( !wxApi.a()) {
            ViewUtils.showToast("无法打开微信，请先安装微信。", context);
            return false;
        }
        else {
            ViewUtils.showToast("正在为您打开微信，请稍候。", context);
            wxApi.a(req);
            return true;
        }
    }

    // //////////////////////////////////////////////////////////////////////////////////////////////
    //
    // 维护本类的单例对象
    //
    // //////////////////////////////////////////////////////////////////////////////////////////////

    private static ShareManager instance = new ShareManager();

    /**
     * The instance is created eagerly when the class loads, and the constructor is private, so
     * this is the only way to obtain it.
     */
    public static ShareManager getInstance() { return instance; }

    private com.tencent.b.b.f.a_2 wxApi;
    private com.tencent.c.c_2 tencent;

    /**
     * Both clients start as null and are filled in lazily by getWxApi and getTencent.
     */
    private ShareManager() {
        wxApi = null;
        tencent = null;
    }
}
