package com.wangjing.utilslibrary;

import android.content.Context;
import android.content.res.Resources;

/**
 * The app's resources, read through the application, for code that has no Context at hand.
 */
public class ResUtils {

    private static Context context() {
        return ApplicationUtils.getApplication();
    }

    /**
     * The string resource id.
     */
    public static String getString(int id) {
        return context().getString(id);
    }

    /**
     * The string resource id; "" when the app does not define it (an optional setting).
     */
    public static String getOptionalString(int id) {
        try {
            return context().getString(id);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /**
     * A switch kept as a string resource ("true" / "false"); false when it is anything else.
     */
    public static boolean getBoolean(int id) {
        return Boolean.parseBoolean(getOptionalString(id).trim());
    }

    /**
     * The dimension resource id in pixels.
     */
    public static float getDimension(int id) {
        return context().getResources().getDimension(id);
    }
}
