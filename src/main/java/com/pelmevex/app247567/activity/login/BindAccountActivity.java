package com.pelmevex.app247567.activity.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder that shows its title and the name given. Binding a third-party sign-in
 * ("third_login_type", "third_login_open_id", "third_login_username", ...) to an existing account.
 */
public class BindAccountActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        String username = getIntent().getStringExtra("third_login_username");
        showTitle(TextUtils.isEmpty(username) ? "绑定已有账号" : "绑定已有账号：" + username);
        setTitle("绑定账号");
    }
}
