package com.qianfanyun.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the steps a new user has done for the guide tasks (2 follow, 4 reply, ...), stored per
 * step in preferences.
 */
public class GuideRecordUtil {

    public static final GuideRecordUtil INSTANCE = new GuideRecordUtil();

    private static final String PREFS = "guide_record";

    public void record(Context context, int step) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        sp.edit().putInt("step_" + step, sp.getInt("step_" + step, 0) + 1).apply();
    }
}
