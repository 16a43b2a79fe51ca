package com.pelmevex.app247567.activity.login;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app247567.activity.My.BindPhoneActivity;
import com.pelmevex.app247567.activity.VerifySetPayPwdActivity;
import com.qianfanyun.base.base.BaseActivity;

/**
 * One-click phone verification ("comeType": bind_newphone binds a phone, verify_phone_setpaypwd
 * verifies it before setting a pay password). The carrier sign-in SDK is a stand-in here, so it
 * hands on at once to the SMS flow of the same step, which answers the caller's request.
 */
public class OneClickVerifyPhoneActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        String comeType = getIntent().getStringExtra("comeType");
        Intent intent;
        if ("verify_phone_setpaypwd".equals(comeType)) {
            intent = new Intent(this, VerifySetPayPwdActivity.class);
        } else {
            intent = new Intent(this, BindPhoneActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    @Override
    public void setAppTheme() {
    }
}
