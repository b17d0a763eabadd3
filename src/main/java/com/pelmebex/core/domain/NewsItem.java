/*
 * Builds news entries from JSON: listFromJson parses an array string and hands each element to
 * fromJson, which fills a fresh NewsItem through JsonUtils so missing keys fall back to 0 or an
 * empty string.
 */
package com.pelmebex.core.domain;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsItem {
    public int id;
    public int type;
    public int weight;
    public String title;
    public String summary;
    public String author;
    public String source;
    public String url;
    public String tags;
    public String publishTime;

    public NewsItem() {
        this.id = 0;
        this.type = 0;
        this.weight = 0;
        this.title = "";
        this.summary = "";
        this.author = "";
        this.source = "";
        this.url = "";
        this.tags = "";
        this.publishTime = "2014-01-01 12:00:00";
    }

    static public NewsItem fromJson(JSONObject object) throws JSONException {
        NewsItem item = new NewsItem();

        item.id = JsonUtils.optInt(object, "id", 0);
        item.type = JsonUtils.optInt(object, "type", 0);
        item.weight = JsonUtils.optInt(object, "weight", 0);
        item.author = JsonUtils.optString(object, "author");
        item.source = JsonUtils.optString(object, "source");
        item.title = JsonUtils.optString(object, "title");
        item.url = JsonUtils.optString(object, "url");
        // A missing publish_time yields "" rather than the constructor's default time; summary and
        // tags are never read here, so they keep the constructor's empty strings.
        item.publishTime = JsonUtils.optString(object, "publish_time");

        return item;
    }

    static public ArrayList listFromJson(String string) throws JSONException {
        JSONArray array = new JSONArray(string);
        // Sized to the array length; a non-object element makes getJSONObject throw, so no partial
        // list is returned.
        ArrayList list = new ArrayList(array.length());
        for (int index = 0, count = array.length(); index < count; ++index) {
            list.add(fromJson(array.getJSONObject(index)));
        }

        return list;
    }
}
