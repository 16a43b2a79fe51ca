package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

/**
 * Permission helpers.
 */
public class PermissionUtil {

    /**
     * The user refused a permission for good: says so and opens the app's system settings page,
     * where it can be granted. type tells which permission (1 storage, 2 camera, 3 microphone,
     * 4 location).
     */
    public static void handleNeverAsk(Context context, int type) {
        String what;
        switch (type) {
            case 2:
                what = "相机";
                break;
            case 3:
                what = "麦克风";
                break;
            case 4:
                what = "定位";
                break;
            default:
                what = "存储";
                break;
        }
        Toast.makeText(context, "请在设置中开启" + what + "权限", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
