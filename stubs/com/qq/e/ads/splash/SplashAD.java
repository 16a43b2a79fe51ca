// Stand-in for the GDT (Tencent Youlianghui) ad SDK's splash ad: the SDK is not served here, so it
// shows no ad and tells its listener at once that there is none.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    /** Error code the real SDK gives when no ad is available. */
    public static final int NO_AD = 5004;

    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    /** Shows nothing: reports onNoAD to the listener. */
    public void fetchAndShowIn(ViewGroup container) {
        if (listener != null) {
            listener.onNoAD(new AdError(NO_AD, "no ad: ad SDK not available"));
        }
    }
}
