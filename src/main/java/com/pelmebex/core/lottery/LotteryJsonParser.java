/*
 * Static helpers that turn server JSON into app model objects, with no shared state between them.
 * Lottery lists depend on parseRecordStyles: that map from game type to RecordParser, built from
 * style metadata, is what parseLotteryList uses to choose a parser for each record. Prediction
 * records can likewise be linked to categories through the categoriesByKey map from
 * parseCategories. Required fields are read with get* and throw JSONException, while optional ones
 * use opt* defaults.
 */
package com.pelmebex.core.lottery;

import android.text.TextUtils;

import com.pelmebex.common.data.PagedResult;
import com.pelmebex.common.data.parser.RecordParser;
import com.pelmebex.common.data.parser.RedBlueRecordParser;
import com.pelmebex.common.data.parser.RedStyle;
import com.pelmebex.common.data.parser.StringStyle;
import com.pelmebex.core.config.Logger;
import com.pelmebex.rank.CategoryEntry;
import com.pelmebex.rank.CategoryInfo;
import com.pelmebex.rank.PredictionCategories;
import com.pelmebex.rank.PredictionNumsInfo;
import com.pelmebex.rank.PredictionRecord;
import com.pelmebex.rank.RankMaster;
import com.pelmebex.rank.ScoreRow;
import com.pelmebex.rank.User;
import com.pelmebex.rank.prediction.CurrentPrediction;
import com.pelmebex.rank.prediction.HistoryResponse;
import com.pelmebex.rank.prediction.RankRow;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LotteryJsonParser {

    /**
     * Reads the current and total page numbers and parses each element of "entries" with the given
     * parser. Missing fields throw JSONException.
     */
    public static final PagedResult parsePagedResult(final JSONObject json, final RecordParser parser) throws JSONException {
        final PagedResult r = new PagedResult();
        r.current = json.getInt("current");
        r.total = json.getInt("total");
        final JSONArray entries = json.getJSONArray("entries");
        final int len = entries.length();
        for (int i = 0; i < len; i++) {
            r.entries.add(parser.parse(entries.getJSONObject(i)));
        }
        return r;
    }

    /**
     * Reads the first three array elements as strings. An array with fewer than three elements
     * throws JSONException.
     */
    public static final RankRow parseRankRow(final JSONArray json) throws JSONException {
        final RankRow row = new RankRow();
        row.first = json.getString(0);
        row.second = json.getString(1);
        row.third = json.getString(2);
        return row;
    }

    public static final ArrayList parseLotteryList(final JSONObject json, final HashMap stylesMap) throws JSONException {
        final JSONArray root = json.getJSONArray("data");
        final ArrayList result = new ArrayList(root.length());

        final int len = root.length();
        for (int i = 0; i < len; i++) {
            final JSONObject obj = root.getJSONObject(i);
            final String key = obj.getString("key");
            // stylesMap is the result of parseRecordStyles. Records whose key has no parser are
            // logged and skipped, so the result can be shorter than "data".
            final RecordParser parser = (RecordParser) stylesMap.get(key);
            if (parser == null) {
                Logger.error("error", "Invalid lottery key, not included in lottery style " + key);
            } else {
                result.add(parser.parse(obj));
            }
        }

        return result;
    }

    public static final HashMap parseRecordStyles(final JSONObject json) throws JSONException {
        final HashMap result = new HashMap();
        final JSONArray styles = json.getJSONArray("data");
        final int len = styles.length();
        for (int i = 0; i < len; i++) {
            final RecordParser parser = createRecordParser(styles.getJSONObject(i));
            if (parser != null) {
                // Styles that createRecordParser does not know return null and are left out. A
                // repeated gameType overwrites the earlier parser.
                result.put(parser.gameType, parser);
            }
        }

        return result;
    }

    public static final PredictionCategories parseCategories(final JSONObject json) throws JSONException {
        final PredictionCategories r = new PredictionCategories();

        // Types are read before sub-categories so that each entry's "type" can be resolved against
        // categoriesById. An unknown type leaves entry.category null.
        final JSONArray categories = json.getJSONArray("type");
        int len = categories.length();
        for (int i = 0; i < len; i++) {
            final JSONObject obj = categories.getJSONObject(i);
            final CategoryInfo info = new CategoryInfo();
            info.key = obj.optString("id");
            info.title = obj.optString("name");
            r.categoriesById.put(info.key, info);
        }

        final JSONArray subCategories = json.getJSONArray("category");
        len = subCategories.length();
        for (int i = 0; i < len; i++) {
            final JSONObject obj = subCategories.getJSONObject(i);
            final CategoryEntry entry = new CategoryEntry();
            entry.id = obj.optString("id");
            entry.label = obj.optString("name");
            entry.category = (CategoryInfo) r.categoriesById.get(obj.optString("type"));
            r.categoriesByKey.put(entry.id, entry);
        }

        return r;
    }

    public static final PredictionNumsInfo parsePredictNumsInfo(final JSONObject json, final HashMap categoriesMap) throws JSONException {
        final PredictionNumsInfo info = new PredictionNumsInfo();

        // The presence of "is_paid" decides the shape. With it, only purchase details are read and
        // the numbers stay hidden. Without it, the prediction data is read and "data" must be
        // present.
        if (json.has("is_paid")) {
            info.viewable = false;
            info.price = json.optDouble("price", 0.0D);
            // Only the exact string "1" counts as true. Any other value, or a missing field, gives
            // false.
            info.enabled = json.optString("is_paid").equals("1");
            info.purchased = json.optString("can_use_exchange_code").equals("1");
            info.couponCount = json.optInt("remain_exchange_code", 0);
        } else {
            info.viewable = true;
            info.lotteryCode = json.optString("issue");
            info.title = json.optString("number", "");
            info.lotteryName = json.optString("next", null);
            info.detail = json.optString("previous", null);

            final JSONArray categories = json.getJSONArray("data");
            final int len = categories.length();
            for (int i = 0; i < len; i++) {
                info.categories.add(parsePredictionRecord(categories.getJSONObject(i), categoriesMap));
            }
        }

        return info;
    }

    public static final ArrayList parseEntries(final JSONObject json, final RecordParser parser) throws JSONException {
        final ArrayList result = new ArrayList();

        final JSONArray entries = json.getJSONArray("entries");
        final int len = entries.length();
        for (int i = 0; i < len; i++) {
            result.add(parser.parse(entries.getJSONObject(i)));
        }

        return result;
    }

    /**
     * Never throws: missing fields become empty strings or 0. The category is looked up only when
     * a key is present and a map is given. A null map, as in history parsing, leaves it null.
     */
    public static final PredictionRecord parsePredictionRecord(final JSONObject json, final HashMap categoriesByKey) {
        final PredictionRecord record = new PredictionRecord();
        record.title = json.optString("id");
        final String categoryKey = json.optString("category");
        if (!TextUtils.isEmpty(categoryKey) && categoriesByKey != null) {
            record.category = (CategoryEntry) categoriesByKey.get(categoryKey);
        }
        record.issue = json.optString("issue");
        record.winningNumbers = json.optString("hit");
        record.prediction = json.optString("prediction");
        record.level = json.optInt("result");
        record.remark = json.optString("open");
        return record;
    }

    /**
     * Every field is optional and defaults to an empty string or 0. The "master_*" fields are
     * split into a separate User object.
     */
    public static final ArrayList parseRankList(final JSONObject json) throws JSONException {
        final JSONArray root = json.getJSONArray("data");
        final int len = root.length();
        final ArrayList result = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            final JSONObject obj = root.getJSONObject(i);
            final RankMaster master = new RankMaster();
            master.id = obj.optString("id");
            master.recentResult = obj.optString("recent_result");
            master.issue = obj.optString("issue");
            master.date = obj.optString("date");
            master.price = obj.optDouble("price", 0.0D);
            master.rankChange = obj.optInt("rank_change", 0);
            master.views = obj.optInt("views", 0);
            master.rank = obj.optInt("rank", 0);
            master.recentHit = obj.optInt("recent_hit", 0);
            master.maxHit = obj.optInt("max_hit", 0);
            final User user = new User();
            user.id = obj.optString("master_id");
            user.name = obj.optString("master_name");
            user.icon = obj.optString("master_icon");
            master.user = user;
            result.add(master);
        }

        return result;
    }

    /**
     * History records are parsed without a category map, so their category stays null. Each
     * summary element must itself be an array of at least three strings for parseRankRow.
     */
    public static final HistoryResponse parseHistoryResponse(final JSONObject json) throws JSONException {
        final HistoryResponse result = new HistoryResponse();
        result.current = parseCurrentPrediction(json.getJSONObject("current_prediction"));

        final JSONArray history = json.optJSONArray("history");
        final int historyLength = history.length();
        for (int i = 0; i < historyLength; i++) {
            result.history.add(parsePredictionRecord(history.getJSONObject(i), null));
        }

        final JSONArray summary = json.getJSONArray("summary");
        final int summaryLength = summary.length();
        for (int i = 0; i < summaryLength; i++) {
            result.summary.add(parseRankRow(summary.getJSONArray(i)));
        }

        return result;
    }

    /**
     * A missing price counts as free, and a missing state counts as active, because the defaults
     * are 0.0 and 1.
     */
    public static final CurrentPrediction parseCurrentPrediction(final JSONObject json) {
        final CurrentPrediction p = new CurrentPrediction();
        p.free = json.optDouble("price", 0.0D) <= 0.0D;
        p.active = json.optInt("state", 1) == 1;
        p.issue = json.optString("issue");
        return p;
    }

    public static final HistoryResponse parseScoreHistory(final JSONObject json) throws JSONException {
        final HistoryResponse r = new HistoryResponse();

        r.current = parseCurrentPrediction(json.getJSONObject("current_prediction"));

        final JSONArray scores = json.optJSONArray("data");
        final int len = scores.length();
        for (int i = 0; i < len; i++) {
            // In each row, element 0 is the period and every later element is an array of strings
            // stored as one cell. For example, ["p1", ["a","b"], ["c"]] gives period "p1" and the
            // cells [a,b] and [c].
            final JSONArray row = scores.getJSONArray(i);
            final ScoreRow sr = new ScoreRow();
            sr.period = row.getString(0);
            for (int j = 1; j < row.length(); j++) {
                final JSONArray entry = row.getJSONArray(j);
                final String entryStr[] = new String[entry.length()];
                for (int k = 0; k < entry.length(); k++) {
                    entryStr[k] = entry.getString(k);
                }
                sr.cells.add(entryStr);
            }
            r.scores.add(sr);
        }

        return r;
    }

    /**
     * All five metadata fields are required and throw if missing. Only "redblue" also needs
     * "styleinfo", whose first two integers are passed to the parser. Any other style returns
     * null.
     */
    private static final RecordParser createRecordParser(final JSONObject meta) throws JSONException {
        final String key = meta.getString("key");
        final String name = meta.getString("name");
        final String style = meta.getString("style");
        final String openinfo = meta.getString("openinfo");
        final String timeformat = meta.getString("timeformat");

        if ("red".equals(style)) {
            return new RedStyle(key, name, timeformat, openinfo);
        } else if ("string".equals(style)) {
            return new StringStyle(key, name, timeformat, openinfo);
        } else if ("redblue".equals(style)) {
            final JSONArray arr = meta.getJSONArray("styleinfo");
            return new RedBlueRecordParser(key, name, timeformat, openinfo, arr.getInt(0), arr.getInt(1));
        }

        return null;
    }
}
