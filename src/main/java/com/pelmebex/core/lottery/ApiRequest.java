/*
 * Adapts one RequestConfig into a Volley request whose result is a plain Object. The body bytes
 * become a String, usually then a JSONObject, and then whatever the config's converter returns.
 * Every failure in that chain surfaces through deliverError.
 */
package com.pelmebex.core.lottery;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.pelmebex.core.config.Logger;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a RequestConfig through Volley: decodes the body by responseType, runs the converter on
 * the network thread and calls the callback on the main thread. An answer outside 2xx reaches
 * onError as an ApiException; parse and network failures as the VolleyError.
 */
public class ApiRequest extends Request<Object> {
    private final RequestConfig config;

    public ApiRequest(RequestConfig config) {
        // The error listener is null because deliverError is overridden and sends errors to
        // config.callback itself.
        super(config.method, config.url, null);
        this.config = config;
        setShouldCache(config.shouldCache);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // A body set in the config is sent as JSON; without one, Volley builds its own body from
        // request params.
        return config.body != null ? config.body : super.getBody();
    }

    @Override
    public String getBodyContentType() {
        return config.body != null ? "application/json; charset=utf-8" : super.getBodyContentType();
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        try {
            Object data = new String(response.data, "UTF-8");
            // responseType 1 keeps the raw text. Every other value is parsed as a JSON object, so
            // an answer that is not a JSON object becomes a ParseError.
            if (config.responseType != 1) data = new JSONObject((String) data);
            if (config.parser != null) data = config.parser.convert(data);
            return Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
        } catch (IOException | JSONException | RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(Object result) {
        if (config.callback == null) return;
        try {
            // Exceptions from the callback are only logged, so a failing handler does not
            // propagate into Volley's delivery.
            config.callback.onResponse(config.code, result);
        } catch (Exception e) {
            Logger.error("api", e);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        Logger.error("api", "Request failed: " + error);
        if (config.callback == null) return;
        NetworkResponse r = error.networkResponse;
        // Timeouts and ParseErrors have no networkResponse and pass on as they are. A server
        // answer such as 404 with {"message":"none"} becomes ApiException(404, "none").
        config.callback.onError(r == null ? error : new ApiException(r.statusCode, messageOf(r)));
    }

    private static String messageOf(NetworkResponse response) {
        try {
            // Falls back to "HTTP <status>" both when the body lacks a message and when it is not
            // JSON.
            return new JSONObject(new String(response.data, "UTF-8")).optString("message", "HTTP " + response.statusCode);
        } catch (Exception e) {
            return "HTTP " + response.statusCode;
        }
    }
}
