package com.pelmevex.app247567.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks the location permission before a feature that needs the position: with it granted the
 * callback hears hasPermission; without it, the user is told which feature needs it, it is asked
 * for, and the callback hears noPermission (the feature can be tried again once granted).
 */
public class NumericChecker {

    public static final int REQUEST_LOCATION = 1101;

    /**
     * Told whether the permission is there.
     */
    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

    /**
     * Checks the location permission for featureName (shown to the user when it is missing).
     */
    public static void checkPermission(Context context, String featureName, PermissionCallback callback) {
        checkLocationPermission(context, featureName, callback);
    }

    public static void checkLocationPermission(Context context, String featureName, PermissionCallback callback) {
        if (context == null || callback == null) {
            return;
        }
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            callback.hasPermission();
            return;
        }
        if (!TextUtils.isEmpty(featureName)) {
            Toast.makeText(context, featureName + "需要定位权限", Toast.LENGTH_SHORT).show();
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
        callback.noPermission();
    }
}
