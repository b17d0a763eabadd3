/*
 * Decides whether the server's update config should prompt the user and, if so, opens the update
 * screen. startCheck reads the config from online settings and starts a background task.
 * checkUpdate parses the config into UpdateInfo, and findMatchingItem filters by format version,
 * app version, channel and the user's skipped version before picking a download source.
 * launchUpdateActivity stores the result in UpdateActivity's static fields and starts that
 * activity after a delay.
 */
package com.pelmebex.common.update;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;

import lib.update.market.source.FileUpdateItem;
import lib.update.market.source.MarketUpdateItem;
import lib.update.market.source.UpdateItem;
import lib.update.market.source.WebUpdateItem;

import com.pelmebex.core.config.AppConstants;
import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.config.Logger;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.lottery.OnlineSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChecker {
	
	Context context;
	private String updateJson;
	
	UpdateChecker(Context context, String updateJson) {
		this.updateJson = updateJson;
		this.context = context;
	}
	
	/**
	 * Returns null at the first failed check, otherwise the first usable source in config order: a
	 * market item only if its app is installed, a file or web item as is.
	 */
	private UpdateItem findMatchingItem(UpdateInfo info) {
		Logger.debug("update", "Update info format version is " + info.formatVersion + ", my supported format version is 2");
		UpdateItem item = null;
		// Formats 2 and below pass, including the -1 that UpdateInfo uses when the field is
		// absent.
		if(info.formatVersion > 2) {
			Logger.debug("update", "Update info format version not supported " + info.formatVersion);
			return null;
		}
		Logger.debug("update", "Current app version is: " + AppConstants.versionCode + ", server app version is: " + info.versionCode);
		// Example: installed 40 and server 40 gives no update, while server 41 passes. A missing
		// versionCode defaults to Integer.MAX_VALUE, so it passes here.
		if(AppConstants.versionCode >= info.versionCode) {
			Logger.debug("update", "Current version greater or equal to info version.");
			return null;
		}
		Logger.debug("update", "My app channel is " + AppConstants.channel + ". Updatable channel is " + info.channels.toString());
		// An empty channel list targets every channel.
		if(info.channels.size() != 0 && !info.channels.contains(AppConstants.channel)) {
			Logger.debug("update", "My channel not included in targeted update channel.");
			return null;
		}
		// A forced update ignores the version the user chose to skip
		if(!info.forceUpdate) {
			// -1 means nothing was skipped; a skip stored for 41 stops prompting only while the
			// server offers 41.
			int ignore = AppPreferences.getInstance().getPreferences().getInt("__up_date_xfce889_user_app_ignore_", -1);
			if(ignore == info.versionCode) {
				Logger.debug("update", "User choose to ignore this update app version, will not prompt again");
				return null;
			}
		}
		Logger.debug("update", "User does not choose to ignore this update yet.");
		Logger.debug("update", "Going to loop through configured market list, contains " + info.markets.size());
		for(Object entry : info.markets) {
			UpdateItem candidate = (UpdateItem) entry;
			Logger.debug("update", "Try " + candidate.toString());
			if(candidate instanceof MarketUpdateItem) {
				MarketUpdateItem marketItem = (MarketUpdateItem) candidate;
				if(ViewUtils.isAppInstalled(marketItem.packageName, context)) {
					Logger.debug("update", "Installed, going to use " + marketItem.toString());
					item = candidate;
					break;
				} else {
					Logger.debug("update", "Not installed " + marketItem.toString());
				}
			} else if(candidate instanceof FileUpdateItem || candidate instanceof WebUpdateItem) {
				Logger.debug("update", "Installed, going to use " + candidate);
				item = candidate;
				break;
			}
		}
		if(item == null) {
			Logger.debug("update", "Checked against all installed markted apps, found no match");
		}
		return item;
	}
	
	/**
	 * Returns null for an empty config or no match; malformed JSON throws JSONException, which
	 * CheckUpdateTask catches.
	 */
	final Pair checkUpdate() throws JSONException {
		Pair pair = null;
		if(TextUtils.isEmpty(updateJson)) {
			Logger.debug("update", "No valid update info, skip update");
		} else {
			JSONObject json = new JSONObject(updateJson);
			Logger.debug("update", "Checking update, update json config: \n" + json.toString());
			UpdateInfo info = new UpdateInfo(json, OnlineSettings.instance().marketConfigs);
			UpdateItem item = findMatchingItem(info);
			if(item == null) {
				Logger.debug("update", "No matching update.");
			} else {
				pair = new Pair(info, item);
			}
		}
		return pair;
	}
	
    public static void startCheck(Context context) {
    	String json = OnlineSettings.instance().updateConfig;
    	if(TextUtils.isEmpty(json)) {
    		Logger.debug("update", "No valid update information, do nothing");
    	} else {
    		// The application context is kept so the task and the delayed start do not hold the
    		// calling activity.
    		context = context.getApplicationContext();
    		new CheckUpdateTask(context,json).execute();
    	}
    }
    
	final void launchUpdateActivity(UpdateInfo info, UpdateItem item) {
		UpdateActivity.pendingInfo = info;
		UpdateActivity.pendingItem = item;
		Intent intent = new Intent(context,UpdateActivity.class);
		// Needed because the context is the application context, not an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The Handler binds to the calling thread's looper, the main thread when called from
		// onPostExecute; the start waits 3000 ms.
		new Handler().postDelayed(new StartActivityRunnable(this,intent), 3 * 1000);
	}
	
}
