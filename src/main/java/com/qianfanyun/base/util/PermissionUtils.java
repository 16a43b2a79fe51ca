package com.qianfanyun.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Whether the signed-in user holds the app permission of a feature (1 publish thread, ...);
 * a missing one (listed as denied_permissions in the user's data) shows a toast and returns false.
 */
public class PermissionUtils {

    public static boolean check(Context context, int type) {
        com.wangjing.dbhelper.model.UserDataEntity user = account.LoginManager.getInstance().getUserEntity();
        if (user != null && user.getDenied_permissions() != null && user.getDenied_permissions().contains(type)) {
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
