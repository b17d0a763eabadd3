/*
 * The base each update source extends: start begins an update for the params from an activity, and
 * getName labels the source.
 */
package lib.update.market.source;

import android.app.Activity;

/**
 * One place an update can come from (a market app, a web page, an apk file).
 */
public abstract class UpdateItem {
    public abstract void start(UpdateParams params, Activity activity);

    public abstract String getName();
}
