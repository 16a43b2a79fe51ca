// Stand-in for Easemob's log (com.hyphenate.util.EMLog): the real SDK needs libhyphenate.so, which
// can't load on the JVM. Messages go to android.util.Log.
package com.hyphenate.util;

import android.util.Log;

public class EMLog {

    public static void d(String tag, String msg) {
        Log.d(tag, "" + msg);
    }
}
