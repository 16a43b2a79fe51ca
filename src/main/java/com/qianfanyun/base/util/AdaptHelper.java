package com.qianfanyun.base.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Keeps each screen at the normal font scale (1.0), whatever the system setting, before its
 * layout is adapted.
 */
public class AdaptHelper {

    public static void adaptActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Resources res = activity.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }
}
