package com.wangjing.utilslibrary;

import android.content.Context;

public class DensityUtil {

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Whether this process runs as 64-bit (its first supported ABI is a 64-bit one).
     */
    public static boolean is64Bit() {
        String[] abis = android.os.Build.SUPPORTED_64_BIT_ABIS;
        return abis != null && abis.length > 0 && android.os.Process.is64Bit();
    }

    /** Same as dp2px. */
    public static int dip2px(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    /** Whether the screen is a large one (a tablet: smallest width 600dp or more). */
    public static boolean isLargeScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
