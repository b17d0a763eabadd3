// Stand-in for the app's API server (not available here): orders rank rows by one numeric field, largest first.
package com.pelmebex.stub;

import java.util.Comparator;

import org.json.JSONObject;

final class RowValueOrder implements Comparator<JSONObject> {
    final String key;

    RowValueOrder(String key) {
        this.key = key;
    }

    @Override
    public int compare(JSONObject a, JSONObject b) {
        return Integer.compare(b.optInt(key), a.optInt(key));
    }
}
