/*
 * An update source that ignores its params and opens its URL with whatever app handles
 * ACTION_VIEW.
 */
package lib.update.market.source;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * A web page that offers the update, opened in the browser.
 */
public class WebUpdateItem extends UpdateItem {
    public String url;

    public WebUpdateItem(String url) {
        this.url = url;
    }

    @Override
    public void start(UpdateParams params, Activity activity) {
        // If no app handles the intent, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public String getName() {
        return "web";
    }

    @Override
    public String toString() {
        return "WebUpdateItem{" + url + "}";
    }
}
