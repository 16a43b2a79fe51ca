// Stand-in for Umeng common (com.umeng.umsdk:common), whose classes fail the verifier here. No
// device id is ever handed out.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    /**
     * The Umeng device id; "" here (the app then asks again next time).
     */
    public static String getUMIDString(Context context) {
        return "";
    }
}
