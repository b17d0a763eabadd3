/*
 * Maps the running package name to per-app identifier strings for the app itself, for WeChat and
 * for QQ. Each getter compares the package name with three fixed names and returns the matching
 * id. Any other name falls through to the first id set, including the empty string returned when
 * the lookup fails. getCurrentPackageName is called anew for each comparison.
 */
package com.pelmebex.common.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppIds {
	
	public static final String getAppId(Context context){
		if("com.pelmebex.doubleball".equals(getCurrentPackageName(context))){
			return "APP_ID_1";
		} else if("com.xptool.predict".equals(getCurrentPackageName(context))){
			return "APP_ID_2";
		} else if ("com.pelmebex.daletou".equals(getCurrentPackageName(context))) {
			return "APP_ID_3";
		}
		return "APP_ID_1";
		
	}
	
	public static final String getWechatAppId(Context context){
		if("com.pelmebex.doubleball".equals(getCurrentPackageName(context))){
			return "WECHAT_APP_ID_1";
		} else if("com.xptool.predict".equals(getCurrentPackageName(context))){
			return "WECHAT_APP_ID_2";
		} else if ("com.pelmebex.daletou".equals(getCurrentPackageName(context))) {
			return "WECHAT_APP_ID_3";
		}
		return "WECHAT_APP_ID_1";
	}
	
	public static final String getQqAppId(Context context){
		if("com.pelmebex.doubleball".equals(getCurrentPackageName(context))){
			return "QQ_APP_ID_1";
		} else if("com.xptool.predict".equals(getCurrentPackageName(context))){
			return "QQ_APP_ID_2";
		} else if ("com.pelmebex.daletou".equals(getCurrentPackageName(context))) {
			return "QQ_APP_ID_3";
		}
		return "QQ_APP_ID_1";
	}
	
	/**
	 * Reads the name through PackageManager.getPackageInfo and catches every Exception, so when
	 * the lookup fails callers get an empty string rather than an error.
	 */
	public static String getCurrentPackageName(Context context){
		String packageName = "";
		try {
			// 包协议为 PackageManager.GET_CONFIGURATIONS  
			PackageInfo packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);  
			packageName = packInfo.packageName;
		} catch (PackageManager.NameNotFoundException e) {  
		} catch (Exception e) {  
		}
		return packageName; 
	}

}
