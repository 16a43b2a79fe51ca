/*
 * Builds the code-entry screen in code: a tip showing the phone number, a numeric input and a next
 * button. Tapping next trims the input and passes it to checkCode. An empty code only shows a
 * toast. Otherwise checkCode posts the phone and code to checkRegisterCode; on success it opens
 * RegistUserInfoActivity with the phone under "regist_key_phone_number" and closes this screen. A
 * server rejection or network failure shows a toast and leaves the screen open for another try.
 */
package com.pelmevex.app247567.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import api.UserApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Registration step two: the SMS code sent to "regist_phone" is checked, then the user info step
 * opens.
 */
public class RegistFillCodeActivity extends BaseActivity {

    /**
     * Read once in init; the same value is sent with the code and passed on to the next step.
     */
    public String phone;
    public EditText etCode;

    @Override
    protected void init(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("regist_phone");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tip = new TextView(this);
        tip.setText("验证码已发送至 " + phone);
        etCode = new EditText(this);
        // Giving the EditText an id lets Android keep the typed code when the activity is
        // recreated.
        etCode.setId(R.id.et_check_sms);
        etCode.setHint("请输入验证码");
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button next = new Button(this);
        next.setId(R.id.btn_next);
        next.setText("下一步");
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of spaces counts as empty. For example, "  "
                // becomes "" and checkCode stops with a toast, while " 1234 " is sent as "1234".
                checkCode(etCode.getText().toString().trim());
            }
        });
        root.addView(tip);
        root.addView(etCode);
        root.addView(next);
        setContentView(root);
    }

    public void checkCode(String code) {
        if (code.isEmpty()) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        // The request runs asynchronously, so the callbacks below run later. Only onSuc moves the
        // flow forward.
        ApiClient.getInstance().create(UserApi.class).checkRegisterCode(params).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                startActivity(new Intent(RegistFillCodeActivity.this, RegistUserInfoActivity.class)
                        .putExtra("regist_key_phone_number", phone));
                // Finishing removes this step from the back stack, so pressing back on the user
                // info step does not return to code entry.
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                // Concatenating with "" turns whatever getText returns into a String for the
                // toast.
                Toast.makeText(RegistFillCodeActivity.this, "" + entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                Toast.makeText(RegistFillCodeActivity.this, "网络请求失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
