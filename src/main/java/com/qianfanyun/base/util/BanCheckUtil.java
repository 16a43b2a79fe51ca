package com.qianfanyun.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Whether the signed-in user may do an action (type 1 post, 2 comment, 3 reply, ...) or is banned
 * from it (the types listed as ban_types in the user's data); a banned action shows a toast and
 * returns false.
 */
public class BanCheckUtil {

    public static boolean check(Context context, int type) {
        com.wangjing.dbhelper.model.UserDataEntity user = account.LoginManager.getInstance().getUserEntity();
        if (user != null && user.getBan_types() != null && user.getBan_types().contains(type)) {
            if (context != null) {
                Toast.makeText(context, "你已被禁言", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }
}
