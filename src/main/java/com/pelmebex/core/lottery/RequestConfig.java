/*
 * Mutable holder read by ApiRequest; code comes back unchanged in callback.onResponse so one
 * callback can tell requests apart, and a non-null body is sent as JSON.
 */
package com.pelmebex.core.lottery;

/**
 * What ApiRequest needs to send one API call and hand on its answer.
 */
public class RequestConfig {
    public int code;
    /**
     * Volley's Request.Method: 0 GET, 1 POST.
     */
    public int method;
    public ResponseConverter parser;
    public HostCallback callback;
    public String url;
    /**
     * Whether Volley may cache the answer.
     */
    public boolean shouldCache;
    /**
     * 1: text, 2 and 3: JSON object.
     */
    public int responseType;
    public byte[] body;
}
