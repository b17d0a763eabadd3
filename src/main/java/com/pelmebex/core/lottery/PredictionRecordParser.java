/*
 * Reads GameConfigLoader.predictionCategories at convert time, so it sees whatever
 * CategoriesParser stored last; before any categories have loaded, a null lookup map goes to
 * LotteryJsonParser.
 */
package com.pelmebex.core.lottery;

import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.rank.PredictionCategories;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One prediction record, its category looked up in GameConfigLoader.predictionCategories.
 */
class PredictionRecordParser implements ResponseConverter {

    PredictionRecordParser(ApiClient client) {
    }

    @Override
    public Object convert(Object response) throws IOException, JSONException {
        PredictionCategories categories = GameConfigLoader.predictionCategories;
        return LotteryJsonParser.parsePredictionRecord((JSONObject) response, categories == null ? null : categories.categoriesByKey);
    }
}
