package com.ixretro.teenagerapp.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's versionCode / versionName, compared with the server's in the update check.
 */
public class VserionNameUtil {

    public static int getVersionCode(Activity activity) {
        PackageInfo info = getInfo(activity);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Activity activity) {
        PackageInfo info = getInfo(activity);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getInfo(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
