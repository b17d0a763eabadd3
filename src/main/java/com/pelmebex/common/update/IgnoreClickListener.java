package com.pelmebex.common.update;

import android.content.SharedPreferences;
import android.view.View;

import com.pelmebex.core.config.AppPreferences;

class IgnoreClickListener implements View.OnClickListener {
	
	final UpdateActivity activity;
	
	IgnoreClickListener(UpdateActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences.Editor e = AppPreferences.getInstance().getEditor();
		// findMatchingItem compares against this value. commit writes before the screen closes.
		e.putInt("__up_date_xfce889_user_app_ignore_", activity.info.versionCode).commit();
		activity.finish();
	}
	
}
