/*
 * Converts the answer with LotteryJsonParser.parseHistoryResponse; it holds no state, so one
 * instance can serve any number of requests.
 */
package com.pelmebex.core.lottery;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A master's recent predictions with their summary.
 */
class RecentPredictionParser implements ResponseConverter {

    RecentPredictionParser(ApiClient client) {
    }

    @Override
    public Object convert(Object response) throws IOException, JSONException {
        return LotteryJsonParser.parseHistoryResponse((JSONObject) response);
    }
}
