// Stand-in for the GDT (Tencent Youlianghui) ad SDK's splash listener: the SDK is not served here.
// Only the calls the stand-in SplashAD makes.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();
}
