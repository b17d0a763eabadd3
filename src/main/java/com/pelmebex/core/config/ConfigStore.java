package com.pelmebex.core.config;

/**
 * Marker for a pending WeChat SDK response listener (GameConfigLoader.store).
 */
public interface ConfigStore {
}
