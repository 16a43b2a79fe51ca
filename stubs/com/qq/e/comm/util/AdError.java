// Stand-in for the GDT (Tencent Youlianghui) ad SDK's AdError: the SDK is not served here, so its
// ads never load; this carries the reason given to onNoAD.
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
