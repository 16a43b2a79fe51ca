// Stand-in for Aliyun one-click login (com.mobile.auth.gatewayauth), which is not served here. The
// SDK's own sign-in screen; this one shows nothing and signs nobody in.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
