package com.qianfanyun.skinlibrary.helper;

import android.content.Context;
import android.graphics.Color;

/**
 * The app skin's settings: its main (accent) colour.
 */
public class ConfigHelper {

    /**
     * The skin's main colour, used for selected states (liked, collected, tabs).
     */
    public static final String COLOR_MAIN = "#FF0072FF";

    public static int getColorMainInt(Context context) {
        return Color.parseColor(COLOR_MAIN);
    }

    /** The picture of a page that asks the user to log in first. */
    public static android.graphics.drawable.Drawable getGoLoginDrawable(Context context) {
        return androidx.core.content.ContextCompat.getDrawable(context, com.pelmevex.app247567.R.drawable.icon_go_login);
    }

    /** The name shown for an anonymous author. */
    public static String getAnonymous(Context context) {
        return "匿名用户";
    }

    /** What the app calls a moment ("动态"). */
    public static String getPaiName(Context context) {
        return "动态";
    }

    /**
     * Whether the login pages have a white status bar (the plain login style "1").
     */
    public static boolean isLoginStatusWhite(Context context) {
        try {
            return "1".equals(com.qianfanyun.skinlibrary.ConfigProvider.getInstance(context).getConfig()
                    .getBase_setting().getLogin().getStyle());
        } catch (Exception e) {
            return false;
        }
    }
}
