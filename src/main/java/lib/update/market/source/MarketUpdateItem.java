/*
 * A market source plus two static parsers for the online settings: fromConfigs builds the map from
 * id to market, and fromJson resolves "market" entries against that map. start opens the market's
 * page for the package.
 */
package lib.update.market.source;

import android.app.Activity;

import com.pelmebex.core.config.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A market app (its id in the settings' marketConfigs and its package) that shows the app's page.
 */
public class MarketUpdateItem extends UpdateItem {
    public String name;
    public String packageName;

    public MarketUpdateItem(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    /**
     * marketConfigs of the online settings: {"id": {"packageName": ..}} → id → item.
     */
    public static HashMap<String, MarketUpdateItem> fromConfigs(JSONObject json) {
        HashMap<String, MarketUpdateItem> markets = new HashMap<String, MarketUpdateItem>();
        for (Iterator<String> ids = json.keys(); ids.hasNext(); ) {
            String id = ids.next();
            // Example: {"m1":{"packageName":"p"}} gives m1 → an item named m1 with package p.
            markets.put(id, new MarketUpdateItem(id, json.optJSONObject(id).optString("packageName")));
        }
        return markets;
    }

    /**
     * Download items in their order: {"type":"market","market":id} (one of marketConfigs),
     * {"type":"web","url":..}, {"type":"file","url":..}; unknown types and markets are left out.
     */
    public static ArrayList fromJson(JSONArray json, HashMap marketConfigs) {
        ArrayList items = new ArrayList();
        for (int i = 0; i < json.length(); i++) {
            JSONObject o = json.optJSONObject(i);
            // An entry that is not an object gets type "" and matches no branch, so it is dropped.
            String type = o == null ? "" : o.optString("type");
            // With m1 configured, [{"type":"market","market":"m1"},{"type":"file","url":"u"}]
            // yields the m1 item from the map itself, not a copy, and then a FileUpdateItem for u.
            if (type.equals("market") && marketConfigs.get(o.optString("market")) != null)
                items.add(marketConfigs.get(o.optString("market")));
            else if (type.equals("web"))
                items.add(new WebUpdateItem(o.optString("url")));
            else if (type.equals("file"))
                items.add(new FileUpdateItem(o.optString("url")));
        }
        return items;
    }

    @Override
    public void start(UpdateParams params, Activity activity) {
        // The first argument is the app to show, the second is the market app's package.
        ViewUtils.openMarket(params.packageName, packageName, activity);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "MarketUpdateItem{" + name + ", " + packageName + "}";
    }
}
