package com.pelmevex.app247567.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Warns that the page about to be shown comes from a domain the app does not trust; the person
 * can leave (the screen closes) or go on.
 */
public class WarningDialogUtil {

    public static AlertDialog show(final Activity activity, String host) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        String message = "当前网页（" + (host == null ? "" : host) + "）非本站域名，请注意保护个人信息及财产安全";
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("安全提示")
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("离开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .setPositiveButton("继续访问", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
