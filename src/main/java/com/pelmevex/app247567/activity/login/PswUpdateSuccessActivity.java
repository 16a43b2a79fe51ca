/*
 * Shows a confirmation screen after a password change, from which the user can only leave. The
 * init method inflates the layout, binds both views and registers this activity as their click
 * listener, so each tap is routed to onClick.
 */
package com.pelmevex.app247567.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * 密码修改成功
 */
public class PswUpdateSuccessActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_confirm)
    VariableStateButton btnConfirm;

    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_psw_update_success);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated layout; otherwise they stay null and the listener calls below fail.
        ButterKnife.bind(this);
        setSlideBack();
        rlFinish.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setAppTheme() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The confirm case falls through, so both views share the same exit.
            case R.id.btn_confirm:
            case R.id.rl_finish:
                finish();
                break;
        }
    }
}
