/*
 * Passes the decoded body through, so the callback receives a String or a JSONObject, depending on
 * the request's responseType.
 */
package com.pelmebex.core.lottery;

import java.io.IOException;

import org.json.JSONException;

/**
 * Hands the decoded answer on unchanged.
 */
class IdentityParser implements ResponseConverter {

    IdentityParser(ApiClient client) {
    }

    @Override
    public Object convert(Object response) throws IOException, JSONException {
        return response;
    }
}
