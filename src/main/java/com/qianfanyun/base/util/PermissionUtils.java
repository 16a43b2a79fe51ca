package com.qianfanyun.base.util;

import android.content.Context;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Set;

/**
 * Whether the signed-in user holds the app permission of a feature (1 publish thread, ...);
 * a missing one shows a toast and returns false.
 */
public class PermissionUtils {

    private static final Set<Integer> denied = new HashSet<>();

    public static void setDenied(int type, boolean isDenied) {
        if (isDenied) {
            denied.add(type);
        } else {
            denied.remove(type);
        }
    }

    public static boolean check(Context context, int type) {
        if (denied.contains(type)) {
            if (context != null) {
                Toast.makeText(context, "暂无权限", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Same as check.
     */
    public static boolean checkPermission(Context context, int type) {
        return check(context, type);
    }
}
