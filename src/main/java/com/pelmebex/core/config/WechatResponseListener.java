package com.pelmebex.core.config;

/**
 * Marker for a pending WeChat SDK response listener (GameConfigLoader.wechatListener).
 */
public interface WechatResponseListener {
}
