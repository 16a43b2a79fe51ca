// Stand-in for the Umeng push SDK (com.umeng.message), which needs native code and Umeng's push
// service, not to be had here. No device is registered, so there are no aliases: removing one
// succeeds at once.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void deleteAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        if (callBack != null) {
            callBack.onMessage(true, "");
        }
    }
}
