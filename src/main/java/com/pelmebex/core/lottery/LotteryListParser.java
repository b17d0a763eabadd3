/*
 * Parses the latest draw of each lottery with LotteryJsonParser.parseLotteryList, using the style
 * map given at construction; the map is held by reference, so later changes to it are seen here.
 */
package com.pelmebex.core.lottery;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The latest draw of each lottery, parsed by its record style (key to RecordParser).
 */
class LotteryListParser implements ResponseConverter {
    private final HashMap styles;

    LotteryListParser(ApiClient client, HashMap styles) {
        this.styles = styles;
    }

    @Override
    public Object convert(Object response) throws IOException, JSONException {
        return LotteryJsonParser.parseLotteryList((JSONObject) response, styles);
    }
}
