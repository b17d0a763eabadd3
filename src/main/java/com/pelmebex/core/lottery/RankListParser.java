/*
 * Hands the answer to LotteryJsonParser.parseRankList; an answer that is not a JSONObject fails
 * the cast, and ApiRequest turns that into a ParseError.
 */
package com.pelmebex.core.lottery;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of the masters' ranking.
 */
class RankListParser implements ResponseConverter {

    RankListParser(ApiClient client) {
    }

    @Override
    public Object convert(Object response) throws IOException, JSONException {
        return LotteryJsonParser.parseRankList((JSONObject) response);
    }
}
