/*
 * Reads the "data" array and passes its JSON text to NewsItem.listFromJson; a missing or non-array
 * "data" throws JSONException, which ApiRequest reports as a ParseError.
 */
package com.pelmebex.core.lottery;

import com.pelmebex.core.domain.NewsItem;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The news items under "data".
 */
class NewsListParser implements ResponseConverter {

    NewsListParser(ApiClient client) {
    }

    @Override
    public Object convert(Object response) throws IOException, JSONException {
        return NewsItem.listFromJson(((JSONObject) response).getJSONArray("data").toString());
    }
}
