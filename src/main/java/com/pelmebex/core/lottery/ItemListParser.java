/*
 * Turns the JSON answer into records with LotteryJsonParser.parseEntries, reading each one through
 * the RecordParser supplied at construction; the ApiClient argument is not kept.
 */
package com.pelmebex.core.lottery;

import com.pelmebex.common.data.parser.RecordParser;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The draw records under "entries".
 */
class ItemListParser implements ResponseConverter {
    private final RecordParser parser;

    ItemListParser(ApiClient client, RecordParser parser) {
        this.parser = parser;
    }

    @Override
    public Object convert(Object response) throws IOException, JSONException {
        return LotteryJsonParser.parseEntries((JSONObject) response, parser);
    }
}
