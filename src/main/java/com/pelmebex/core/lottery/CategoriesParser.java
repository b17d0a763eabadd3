/*
 * Parses the categories answer and, as a side effect on the network thread, stores the result in
 * the shared GameConfigLoader.predictionCategories, which PredictionRecordParser reads later.
 */
package com.pelmebex.core.lottery;

import com.pelmebex.core.config.GameConfigLoader;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Prediction categories; they also become GameConfigLoader.predictionCategories.
 */
class CategoriesParser implements ResponseConverter {

    CategoriesParser(ApiClient client) {
    }

    @Override
    public Object convert(Object response) throws IOException, JSONException {
        return GameConfigLoader.predictionCategories = LotteryJsonParser.parseCategories((JSONObject) response);
    }
}
