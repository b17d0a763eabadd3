/*
 * Holds one update description parsed from the server JSON, with fallback values for missing
 * fields.
 */
package com.pelmebex.common.update;

import lib.update.market.source.MarketUpdateItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateInfo {
	
	public int formatVersion;
	public String title;
	public String packageName;
	public int versionCode;
	public String versionName;
	public String releaseNote;		
	public boolean forceUpdate;
	public HashSet channels;		
	public ArrayList markets;		
	
	/**
	 * Missing fields give format -1, null strings, false for forceUpdate and Integer.MAX_VALUE for
	 * versionCode; a missing updateChannel or download array leaves an empty collection. Download
	 * entries come from MarketUpdateItem.fromJson using the given market configs.
	 */
	public UpdateInfo(JSONObject json, HashMap marketConfigs) throws JSONException {
		forceUpdate = false;
		channels = new HashSet();
		markets = new ArrayList();
		formatVersion = json.optInt("formatVersion", -1);
		title = json.optString("title", null);
		packageName = json.optString("packageName", null);
		versionCode = json.optInt("versionCode", Integer.MAX_VALUE);
		versionName = json.optString("versionName", null);
		releaseNote = json.optString("releaseNote", null);
		forceUpdate = json.optBoolean("forceUpdate", false);
		JSONArray channelsJson = json.optJSONArray("updateChannel");
		if(channelsJson != null) {
			int count = channelsJson.length();
			for(int i = 0; i < count; i++)
				channels.add(channelsJson.getString(i));

		}
		JSONArray marketJson = json.optJSONArray("download");
		if(marketJson != null)
			markets = MarketUpdateItem.fromJson(marketJson, marketConfigs);
	}
}
