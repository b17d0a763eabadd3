/*
 * Parses the styles first, so a malformed answer throws before anything is written. Only then is
 * the raw JSON saved to CONFIG_FILE and the shared GameConfigLoader.configs replaced, both on the
 * network thread. A failed write leaves configs unchanged.
 */
package com.pelmebex.core.lottery;

import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.core.config.ViewUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lottery record styles: replaces GameConfigLoader.configs and keeps the answer for loadConfig on
 * the next start. showName is not used.
 */
class RecordStylesParser implements ResponseConverter {

    RecordStylesParser(ApiClient client, boolean showName) {
    }

    @Override
    public Object convert(Object response) throws IOException, JSONException {
        HashMap styles = LotteryJsonParser.parseRecordStyles((JSONObject) response);
        ViewUtils.writeFile(GameConfigLoader.CONFIG_FILE, response.toString().getBytes("UTF-8"));
        GameConfigLoader.configs = styles;
        return styles;
    }
}
