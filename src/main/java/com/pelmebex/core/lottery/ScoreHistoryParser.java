/*
 * Hands an API answer, cast to a JSON object, to LotteryJsonParser.parseScoreHistory; the client
 * argument is not kept.
 */
package com.pelmebex.core.lottery;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A master's recent score history.
 */
class ScoreHistoryParser implements ResponseConverter {

    ScoreHistoryParser(ApiClient client) {
    }

    @Override
    public Object convert(Object response) throws IOException, JSONException {
        // An answer that is not a JSONObject fails this cast with ClassCastException.
        return LotteryJsonParser.parseScoreHistory((JSONObject) response);
    }
}
