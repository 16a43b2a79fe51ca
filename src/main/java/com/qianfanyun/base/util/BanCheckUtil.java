package com.qianfanyun.base.util;

import android.content.Context;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Set;

/**
 * Whether the signed-in user may do an action (type 1 post, 2 comment, 3 reply, ...) or is banned
 * from it; a banned action shows a toast and returns false.
 */
public class BanCheckUtil {

    private static final Set<Integer> bannedTypes = new HashSet<>();

    public static void setBanned(int type, boolean banned) {
        if (banned) {
            bannedTypes.add(type);
        } else {
            bannedTypes.remove(type);
        }
    }

    public static boolean check(Context context, int type) {
        if (bannedTypes.contains(type)) {
            if (context != null) {
                Toast.makeText(context, "你已被禁言", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }
}
