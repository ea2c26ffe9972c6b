/*
 * Package-manager lookups through the application context: whether a package is installed, and
 * this app's version name.
 */
package com.selleno.aventon.base.common.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 应用信息：其它应用是否已安装，本应用的版本名。
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static boolean isAppInstalled(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, which maps
            // to false. A null or empty name returns false before any lookup.
            return Utils.getApp().getPackageManager().getApplicationInfo(pkgName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 本应用的 versionName，取不到时为 ""。
     */
    public static String getAppVersionName() {
        try {
            PackageInfo pi = Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0);
            return pi == null || pi.versionName == null ? "" : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
