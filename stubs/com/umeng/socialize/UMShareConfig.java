// Stand-in for the Umeng social SDK's sign-in settings (com.umeng.socialize): how Weibo authorises,
// through its installed app (SSO) or in a web page.
package com.umeng.socialize;

public class UMShareConfig {

    public static final int AUTH_TYPE_SSO = 1;
    public static final int AUTH_TYPE_WEBVIEW = 2;

    public void setSinaAuthType(int type) {
    }
}
