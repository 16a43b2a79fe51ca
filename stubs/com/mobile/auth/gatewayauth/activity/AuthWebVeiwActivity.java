// Stand-in for Aliyun one-click login (com.mobile.auth.gatewayauth), which is not served here. The
// SDK's agreement web page screen; this one shows nothing.
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

public class AuthWebVeiwActivity extends Activity {
}
