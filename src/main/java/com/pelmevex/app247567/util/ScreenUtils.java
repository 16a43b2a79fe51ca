package com.pelmevex.app247567.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Pair;

/**
 * The screen's size.
 */
public class ScreenUtils {

    /** Width and height of the screen in pixels. */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }
}
