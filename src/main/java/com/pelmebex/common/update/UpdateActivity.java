/*
 * Shows the pending update's title and release note with update and ignore buttons, taking its
 * data from static fields that UpdateChecker fills just before starting it.
 */
package com.pelmebex.common.update;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseActivity;

import lib.update.market.source.UpdateItem;

public class UpdateActivity extends BaseActivity {

	UpdateItem item;
	UpdateInfo info;
	/**
	 * Handoff slots set by launchUpdateActivity and cleared in onCreate, so only one pending
	 * update is held at a time.
	 */
	protected static UpdateItem pendingItem;
	protected static UpdateInfo pendingInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_update);
		item = pendingItem;
		info = pendingInfo;
		//Kill the references to static vars
		pendingItem = null;
		pendingInfo = null;
		// If the activity is recreated after the slots were cleared, both are null and the screen
		// closes at once.
		if(item == null || info == null) {
			finish();
		} else {
			((TextView) findViewById(ViewIds.title)).setText(info.title);
			((TextView) findViewById(ViewIds.description)).setText(info.releaseNote);
			if (info.forceUpdate) {
				findViewById(ViewIds.ignore).setVisibility(View.GONE);
			}
			findViewById(ViewIds.update).setOnClickListener(new UpdateClickListener(this));
			findViewById(ViewIds.ignore).setOnClickListener(new IgnoreClickListener(this));
		}
	}
	
}
