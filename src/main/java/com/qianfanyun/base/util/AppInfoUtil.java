/*
 * Returns the installed package's versionName, never null: a manifest without a version name and
 * any exception thrown during the package lookup both give an empty string.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.wangjing.utilslibrary.ApplicationUtils;

/**
 * The app's own version, as the package manager gives it.
 */
public class AppInfoUtil {

    public static String getAppVersion() {
        try {
            Context context = ApplicationUtils.getApplication();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
