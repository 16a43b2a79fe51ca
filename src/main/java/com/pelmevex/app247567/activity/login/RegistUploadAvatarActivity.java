/*
 * Builds the final registration screen in code: a title and a done button. Tapping done starts
 * MainTabActivity only when AppActivityManager.shouldStartMainActivity() returns true. It then
 * asks EventBusHelper to finish the other screens and finally closes this one.
 */
package com.pelmevex.app247567.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app247567.MainTabActivity;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.util.EventBusHelper;
import com.qianfanyun.base.base.BaseActivity;
import com.wangjing.utilslibrary.AppActivityManager;

/**
 * The last registration step, opened signed in with "regist_key_gender" (and, after a third-party
 * sign-in, "THIRD_AVATER" and type "third"): done closes the login flow.
 */
public class RegistUploadAvatarActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        // The R.id values give these views stable ids, so they can be found by id like the
        // layout-based screens.
        title.setId(R.id.tv_title);
        title.setText("注册成功，上传头像");
        Button done = new Button(this);
        done.setId(R.id.btn_next);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting the main screen before finishAll and finish means its launch is already
                // requested when this and the other screens close.
                if (AppActivityManager.shouldStartMainActivity()) {
                    startActivity(new Intent(RegistUploadAvatarActivity.this, MainTabActivity.class));
                }
                EventBusHelper.getInstance().finishAll();
                finish();
            }
        });
        root.addView(title);
        root.addView(done);
        setContentView(root);
    }
}
