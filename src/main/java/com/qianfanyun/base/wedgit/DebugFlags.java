package com.qianfanyun.base.wedgit;

import com.pelmevex.app247567.R;
import com.wangjing.utilslibrary.ResUtils;

/**
 * Whether this is a debug build: the "debug" setting (string resource) reads "true".
 */
public class DebugFlags {

    public static boolean isDebug() {
        try {
            return "true".equalsIgnoreCase(ResUtils.getOptionalString(R.string.debug).trim());
        } catch (Exception e) {
            return false;
        }
    }
}
