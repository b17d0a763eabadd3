/*
 * Starts the chosen download source with this app's package name, then logs an analytics event
 * naming the source: the market's own name, or web, file or unknown.
 */
package com.pelmebex.common.update;

import lib.update.market.source.FileUpdateItem;
import lib.update.market.source.MarketUpdateItem;
import lib.update.market.source.UpdateParams;
import lib.update.market.source.WebUpdateItem;

import android.view.View;

import com.pelmebex.common.app.CoreBaseFragment;
import com.pelmebex.core.config.AppConstants;

class UpdateClickListener implements View.OnClickListener {	
	
	final UpdateActivity activity;
	
	UpdateClickListener(UpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UpdateParams params = new UpdateParams();
		params.packageName = AppConstants.packageName;
		activity.item.start(params, activity);
		
		// Stays unknown for any item type other than the three checked below.
		String type = "unknown";
		if(activity.item instanceof MarketUpdateItem) {
			type = activity.item.getName();
		} else if (activity.item instanceof WebUpdateItem) {
			type = "web";
		} else if (activity.item instanceof FileUpdateItem) {
			type = "file";
		}
		CoreBaseFragment.trackEvent("SHENGJI_GO", "store", type, activity);
	}
	
}
