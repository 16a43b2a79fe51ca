package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;

/**
 * Tells the app's other screens that the user did something (action 2: followed someone), by an
 * in-app broadcast ACTION with the extra "action".
 */
public class ActionNotifier {
    public static final String ACTION = "com.pelmevex.app247567.USER_ACTION";

    public static void notifyAction(Context context, int action) {
        context.sendBroadcast(new Intent(ACTION).putExtra("action", action).setPackage(context.getPackageName()));
    }
}
