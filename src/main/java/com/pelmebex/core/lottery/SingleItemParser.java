/*
 * Turns an API answer's root JSON object into one record through the RecordParser given at
 * construction; the client argument is taken but not kept.
 */
package com.pelmebex.core.lottery;

import com.pelmebex.common.data.parser.RecordParser;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One draw record, the answer's root object.
 */
class SingleItemParser implements ResponseConverter {
    private final RecordParser parser;

    SingleItemParser(ApiClient client, RecordParser parser) {
        this.parser = parser;
    }

    @Override
    public Object convert(Object response) throws IOException, JSONException {
        // An answer that is not a JSONObject fails the cast before the parser is reached.
        return parser.parse((JSONObject) response);
    }
}
