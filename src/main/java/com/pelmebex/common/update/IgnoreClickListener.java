/*
 * Stores the shown update's version code as skipped in shared preferences and closes the screen;
 * UpdateChecker reads the same key to suppress a non-forced prompt for that version.
 */
package com.pelmebex.common.update;

import android.content.SharedPreferences;
import android.view.View;

import com.pelmebex.core.config.AppPreferences;

class IgnoreClickListener implements View.OnClickListener {
	
	final UpdateActivity activity;
	
	IgnoreClickListener(UpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences.Editor editor = AppPreferences.getInstance().getEditor();
		editor.putInt("__up_date_xfce889_user_app_ignore_", activity.info.versionCode).commit();
		activity.finish();
	}
	
}
