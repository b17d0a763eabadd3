/*
 * Runs the update check off the main thread and opens the update screen when a match is found.
 * doInBackground builds an UpdateChecker and calls checkUpdate, turning any exception into a null
 * result; onPostExecute passes that pair to launchUpdateActivity on the same checker.
 */
package com.pelmebex.common.update;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import lib.update.market.source.UpdateItem;

import com.pelmebex.core.config.Logger;

final class CheckUpdateTask extends AsyncTask<Void, Void, Pair> {
	
	final Context context;
	final String json;
	/**
	 * Created in runCheck and reused by handleResult, so a non-null pair means it was set.
	 */
	private UpdateChecker checker;
	
	CheckUpdateTask(Context context, String json) {
		this.context = context;
		this.json = json;
	}
	
	protected Pair runCheck(Void... params) {
		Pair pair = null;
		try{
			Logger.debug("update", "Running check update.");
			checker = new UpdateChecker(context,json);
			pair = checker.checkUpdate();
		} catch(Exception e){
			Logger.error("update", e);
		}
		return pair;
	}
	
	protected void handleResult(Pair pair) {
		try{
			if(pair == null) {
				Logger.debug("update", "Found no match update information.");
				return;
			}
			checker.launchUpdateActivity((UpdateInfo) pair.first, (UpdateItem) pair.second);
		} catch(Exception e) {
			Logger.error("update", e);
		}
	}

	@Override
	protected Pair doInBackground(Void... params) {
		return runCheck(params);
	}

	@Override
	protected void onPostExecute(Pair result) {
		handleResult(result);
	}
	
}
