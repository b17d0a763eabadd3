package com.pelmebex.share;

import com.pelmebex.core.config.ConfigStore;

/**
 * Holds the share callback while it is set as GameConfigLoader.store for WeChat shares.
 */
public class ShareListener implements ConfigStore
{
    private ShareCallback callback;

    public ShareListener(ShareCallback callback)
    {
        this.callback = callback;
    }
}
