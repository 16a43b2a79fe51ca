/*
 * Shows a toast for a finished action through the shared instance. Only type 2 shows anything;
 * other types and a null context do nothing.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short hints after an action: type 2 follows a new follow.
 */
public class TipManager {

    public static final TipManager instance = new TipManager();

    public void showTip(Context context, int type) {
        if (context == null) {
            return;
        }
        switch (type) {
            case 2:
                Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
