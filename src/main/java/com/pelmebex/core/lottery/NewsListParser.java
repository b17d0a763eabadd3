package com.pelmebex.core.lottery;

import com.pelmebex.core.domain.NewsItem;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The news items under "data".
 */
class MatchListParser implements ResponseConverter {

    MatchListParser(ApiClient client) {
    }

    @Override
    public Object convert(Object response) throws IOException, JSONException {
        return NewsItem.listFromJson(((JSONObject) response).getJSONArray("data").toString());
    }
}
