package com.pelmevex.app247567.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder that shows its title and the name given. Binding a third-party sign-in
 * ("third_login_type", "third_login_open_id", "third_login_username", ...) to an existing account.
 */
public class BindAccountActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        TextView text = new TextView(this);
        String username = getIntent().getStringExtra("third_login_username");
        text.setText(TextUtils.isEmpty(username) ? "绑定已有账号" : "绑定已有账号：" + username);
        setContentView(text);
        setTitle("绑定账号");
    }
}
