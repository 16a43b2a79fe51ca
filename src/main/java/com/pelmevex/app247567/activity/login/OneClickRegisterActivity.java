package com.pelmevex.app247567.activity.login;

import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * One-click registration by the carrier's number; its SDK is not available here, so it hands on
 * to registration by phone (with the "phone" extra).
 */
public class OneClickRegisterActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        startActivity(new Intent(this, RegistIdentifyPhoneActivity.class).putExtras(getIntent()));
        finish();
    }
}
