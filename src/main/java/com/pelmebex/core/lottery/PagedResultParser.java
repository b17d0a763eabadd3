/*
 * Parses one page of records with LotteryJsonParser.parsePagedResult, reading each record through
 * the RecordParser given at construction; the ApiClient argument is not kept.
 */
package com.pelmebex.core.lottery;

import com.pelmebex.common.data.parser.RecordParser;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of draw records.
 */
class PagedResultParser implements ResponseConverter {
    private final RecordParser parser;

    PagedResultParser(ApiClient client, RecordParser parser) {
        this.parser = parser;
    }

    @Override
    public Object convert(Object response) throws IOException, JSONException {
        return LotteryJsonParser.parsePagedResult((JSONObject) response, parser);
    }
}
