package com.pelmebex.share;

import com.pelmebex.core.config.WechatResponseListener;

/**
 * Holds the share callback while it is set as GameConfigLoader.wechatListener for WeChat shares.
 */
public class ShareListener implements WechatResponseListener
{
    private ShareCallback callback;

    public ShareListener(ShareCallback callback)
    {
        this.callback = callback;
    }
}
