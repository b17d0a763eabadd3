/*
 * Models one draw's fields and offers two static helpers for result lines. composeResult reparses
 * a raw line through the lottery's RecordParser from GameConfigLoader.configs to put it in
 * "reds+blues" form, and formatResult turns that form into display text. Records themselves come
 * from the parser styles, which create either a LotteryRecord or a RedBlueRecord.
 */
package com.pelmebex.common.data.model;

import android.text.TextUtils;

import com.pelmebex.common.data.parser.RecordParser;
import com.pelmebex.core.config.GameConfigLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One draw of a lottery, as RecordParser fills it.
 */
public class LotteryRecord {
    /**
     * The lottery's record style: key (gameType), name, period (draw schedule text).
     */
    public RecordParser parser;
    public String issue;
    /**
     * Draw time in ms, and as text in the lottery's time format.
     */
    public long time;
    public String date;
    /**
     * Sales and prize pool balance, as the server writes them.
     */
    public String money;
    public String balance;
    /**
     * The raw result line, kept by styles that do not split it into balls.
     */
    public String result;
    /**
     * Not initialized here, so it stays null until something assigns it.
     */
    public ArrayList<PrizeDetail> details;

    /**
     * A draw's result line ("03,10,13,14,16,23,01") as "reds+blues" when the lottery's style in
     * GameConfigLoader.configs splits it into balls; otherwise (or unknown lottery) the line as it is.
     */
    public static String composeResult(String lotteryKey, String issue, String result) {
        RecordParser parser = (RecordParser) GameConfigLoader.configs.get(lotteryKey);
        if (parser == null || TextUtils.isEmpty(result))
            return result;
        try {
            // A throwaway JSON object holding only issue and result is fed to the style's parse,
            // and only the ball split is taken from the record it returns. For example, reds
            // 03,10,13 with blue 01 give "03,10,13+01", while a style without blues gives
            // "03,10,13+".
            LotteryRecord record = parser.parse(new JSONObject().put("issue", issue).put("result", result));
            if (record instanceof RedBlueRecord) {
                RedBlueRecord balls = (RedBlueRecord) record;
                return TextUtils.join(",", balls.redBalls) + "+" + TextUtils.join(",", balls.blueBalls);
            }
        } catch (JSONException | RuntimeException e) {
            // a line shorter than the style's balls: shown as it is
        }
        return result;
    }

    /**
     * Numbers apart by spaces; with html the blues (after "+") are blue.
     */
    public static String formatResult(String result, boolean html) {
        if (TextUtils.isEmpty(result))
            return "";
        // Splitting on the first "+" separates reds from blues, so "03,10+01" becomes "03 10 +
        // 01". With html, the part after the plus is wrapped in a font tag. A line with no plus
        // only has its commas turned into spaces.
        String[] parts = result.split("\\+", 2);
        String text = parts[0].replace(",", " ");
        if (parts.length > 1)
            text += html ? " + <font color='#1e63c8'>" + parts[1].replace(",", " ") + "</font>" : " + " + parts[1].replace(",", " ");
        return text;
    }
}
