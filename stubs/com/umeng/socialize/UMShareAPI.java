// Stand-in for the Umeng social SDK (com.umeng.socialize), which is not served here and signs in
// through outside services (WeChat, QQ, Weibo). This stand-in signs nobody in: getPlatformInfo
// reports an error to the listener.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, 2, new UnsupportedOperationException("third-party sign-in is not available in this build"));
        }
    }

    /** The config the next sign-in uses (for Weibo: SSO or web page); the stand-in signs nobody in. */
    public void setShareConfig(UMShareConfig config) {
    }

    public void release() {
    }
}
