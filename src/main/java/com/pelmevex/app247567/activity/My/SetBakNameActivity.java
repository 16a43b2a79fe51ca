package com.pelmevex.app247567.activity.My;

import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import api.UserApi;
import callback.ApiCallback;
import network.ApiClient;
import remark.RemarkChangedEvent;
import retrofit2.Call;

/**
 * Sets a remark name for another user: the name shown is edited and sent to the server; once it
 * is set the user's pages are told (RemarkChangedEvent) and the screen closes.
 */
public class SetBakNameActivity extends BaseActivity {

    /**
     * Extra "user_name": the user's current name.
     */
    public String userName;

    /**
     * Extra "user_id": the user whose remark name is set.
     */
    public int userId;

    /**
     * Extra "first_enter": whether no remark name was set before.
     */
    public boolean firstEnter;

    private EditText nameText;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        userName = getIntent().getStringExtra("user_name");
        userId = getIntent().getIntExtra("user_id", 0);
        firstEnter = getIntent().getBooleanExtra("first_enter", false);
        setContentView(R.layout.activity_set_bak_name);
        setTitle(R.string.set_bak_name);
        nameText = findViewById(R.id.et_bak_name);
        // The user's own name is offered as a hint until a remark is set; a set remark is edited.
        if (firstEnter) {
            nameText.setHint(userName);
        } else {
            nameText.setText(userName);
        }
        findViewById(R.id.btn_save).setOnClickListener(v -> save(nameText.getText().toString().trim()));
    }

    public void save(final String remarkName) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("remark_name", remarkName);
        ApiClient.getInstance().create(UserApi.class).setRemarkName(params).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int ret) {
                showToast(getString(R.string.http_request_failed));
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                showToast(entity.getText());
            }

            @Override
            public void onSuc(BaseEntity<String> entity) {
                MyApplication.getBus().post(new RemarkChangedEvent(userId, remarkName));
                showToast("设置成功");
                finish();
            }
        });
    }

    @Override
    protected void onInitData() {
    }
}
