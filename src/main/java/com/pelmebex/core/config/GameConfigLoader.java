/*
 * Loads two pieces of parsing setup into static fields: record styles from a cached JSON file and
 * prediction categories from a raw resource. Each part fails on its own: the error is logged and
 * the earlier value stays, an empty map or null categories. PredictManager looks up its
 * RecordParser in configs by lottery code.
 */
package com.pelmebex.core.config;

import android.content.Context;

import com.pelmebex.core.RawIds;
import com.pelmebex.core.lottery.LotteryJsonParser;
import com.pelmebex.rank.PredictionCategories;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Lottery record styles (key → RecordParser) and prediction categories shared by the parsers.
 */
public class GameConfigLoader {
    /**
     * Where RecordStylesParser keeps the last answer of v1/lotterynums/config.
     */
    public static final String CONFIG_FILE = "lottery_config.json";

    /**
     * Keyed by lottery code; replaced as a whole, never merged, when the cached file parses.
     */
    public static HashMap configs = new HashMap();
    public static PredictionCategories predictionCategories;
    /**
     * Pending WeChat SDK response listener.
     */
    public static WechatResponseListener wechatListener;

    /**
     * Loads the cached lottery config, and the prediction categories bundled as RawIds.prediction.
     */
    public static void loadConfig(Context context) {
        String json = ViewUtils.readFile(CONFIG_FILE, context);
        try {
            // With no cached file the map stays as it was, empty on first start.
            if (json != null) configs = LotteryJsonParser.parseRecordStyles(new JSONObject(json));
        } catch (Exception e) {
            Logger.error("config", e);
        }
        try {
            InputStream in = context.getResources().openRawResource(RawIds.prediction);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads in 4 KB chunks until read returns -1 or 0.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            in.close();
            // The bytes are decoded as UTF-8 before the JSON is parsed.
            predictionCategories = LotteryJsonParser.parseCategories(new JSONObject(out.toString("UTF-8")));
        } catch (Exception e) {
            Logger.error("config", e);
        }
    }
}
