/*
 * Reports whether a fixed package is installed by asking PackageManager for its info. A successful
 * lookup returns true, and any exception, including the not-found case, returns false.
 */
package com.pelmebex.share;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInstallChecker
{
    public static boolean isWeixinInstalled(Context context)
    {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            return true;
        } catch(Exception ex) {}
        return false;
    }

    public static boolean isQqInstalled(Context context)
    {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", PackageManager.GET_ACTIVITIES);
            return true;
        } catch(Exception ex) {}
        return false;
    }
}
