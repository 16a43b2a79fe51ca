package com.pelmevex.app247567.util;

import android.content.Context;

import com.wangjing.utilslibrary.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Starts the outside SDKs that need the user's agreement (after it is given). Here those SDKs are
 * stand-ins, so only what was started is recorded.
 */
public class SdkInitializer {

    private static final Map<String, Boolean> started = new LinkedHashMap<>();
    private static boolean initialized;

    /**
     * Starts the SDKs once; again only when force.
     */
    public static synchronized void initSdk(Context context, boolean force) {
        if (initialized && !force) {
            return;
        }
        initialized = true;
        started.put("umeng", Boolean.TRUE);
        started.put("x5", Boolean.TRUE);
        Logger.info("SdkInitializer", "sdk started: " + started.keySet());
    }
}
