/*
 * Parses a prediction answer with LotteryJsonParser.parsePredictNumsInfo, resolving categories
 * through the map given at construction and shared by reference; the ApiClient argument is
 * dropped.
 */
package com.pelmebex.core.lottery;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A master's prediction for one issue (categories: entry id to CategoryEntry).
 */
class PredictNumsInfoParser implements ResponseConverter {
    private final HashMap categories;

    PredictNumsInfoParser(ApiClient client, HashMap categories) {
        this.categories = categories;
    }

    @Override
    public Object convert(Object response) throws IOException, JSONException {
        return LotteryJsonParser.parsePredictNumsInfo((JSONObject) response, categories);
    }
}
