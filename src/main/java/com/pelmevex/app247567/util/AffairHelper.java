package com.pelmevex.app247567.util;

import android.app.Application;
import android.widget.Toast;

import com.wangjing.utilslibrary.ApplicationUtils;

/**
 * Short notices to the user about what was done (a draft saved, a post sent).
 */
public class AffairHelper {

    /**
     * Shows msg in a toast; type 0 a short one, any other a long one.
     */
    public static void showTip(String msg, int type) {
        Application app = ApplicationUtils.getApplication();
        if (app == null || msg == null || msg.length() == 0) {
            return;
        }
        Toast.makeText(app, msg, type == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    /**
     * Keeps the affair the server pushed (hasAffair 1: one is waiting) for the screens that show
     * it (preferences "has_affair" and "affair", the affair as JSON).
     */
    public static void saveAffair(int hasAffair, com.qianfanyun.base.entity.gold.AffairEntity affair) {
        preference.PreferenceHelper.getInstance().putInt("has_affair", hasAffair);
        preference.PreferenceHelper.getInstance().putString("affair",
                affair == null ? null : com.alibaba.fastjson.JSON.toJSONString(affair));
    }
}
