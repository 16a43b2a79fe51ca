package com.wangjing.utilslibrary;

import android.view.View;

/**
 * The utils library's view helpers under the name the meet list calls (see BackgroundUtil).
 */
public class PermissionUtil {

    public static void setRoundBackground(View view, int color, int radius) {
        BackgroundUtil.setRoundBackground(view, color, radius);
    }
}
