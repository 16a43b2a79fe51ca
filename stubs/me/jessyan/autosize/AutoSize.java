// Stand-in for AndroidAutoSize (me.jessyan:autosize), which is not served here. Screens keep their
// own sizes; only the calls the app makes exist.
package me.jessyan.autosize;

import android.content.Context;

public class AutoSize {

    private static boolean initialized;

    /**
     * The real library registers its density adaptation for all processes; here it only notes the
     * call.
     */
    public static void initCompatMultiProcess(Context context) {
        initialized = true;
    }
}
