/*
 * Binds a phone number to the account in two steps that share the phone field. The send button
 * asks the server to text a code, and the bind button posts the phone with the typed code. Both
 * steps check the phone first and build the API client per click. Each button is disabled while
 * its request runs and enabled again in onAfter, so repeated taps don't start duplicate requests.
 * Failures and non-success replies go through the shared Callback base, which toasts the error.
 */
package com.pelmevex.app247567.activity.My;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import butterknife.ButterKnife;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Binds a phone number to the signed-in user: a code is sent to the phone by SMS
 * (user/send-bind-sms), then phone and code go to user/bind-phone. On success it closes with
 * result 108 (the wallet then hides its "bind a phone" tip).
 */
public class BindPhoneActivity extends BaseActivity {

    /**
     * The server's phone binding calls.
     */
    public interface BindPhoneApi {
        @FormUrlEncoded
        @POST("user/send-bind-sms")
        Call<BaseEntity<Void>> sendBindSms(@Field("phone") String phone);

        @FormUrlEncoded
        @POST("user/bind-phone")
        Call<BaseEntity<Void>> bindPhone(@Field("phone") String phone, @Field("code") String code);
    }

    Toolbar toolbar;
    LinearLayout ll_pic_code;
    EditText edit_check;
    ImageView img_check;
    Button btn_send_sms;
    Button btn_bind;
    EditText edit_phone;
    TextView edit_sms_code;
    LinearLayout ll_change_pic;
    LinearLayout ll_manager;
    LinearLayout ll_national;
    TextView tv_national;
    TextView tv_phone_title;
    View line;
    View divider_national;
    View divider_phone;
    View divider_pic_code;
    View divider_sms_code;
    TextView tvTitle;
    TextView tvVerifyCode;
    TextView tvManager;
    TextView tv_tip;

    /**
     * The layout is set before ButterKnife.bind, since binding looks up views in the content set
     * here; the toolbar's content insets are then zeroed so its content starts at the edge.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * The clicks of btn_send_sms, btn_bind and btn_finish.
     */
    public void onClick(View view) {
        // btn_finish is handled before the phone check, so closing works even when the phone field
        // is empty or wrong.
        int id = view.getId();
        if (id == R.id.btn_finish) {
            finish();
            return;
        }
        final String phone = edit_phone.getText().toString().trim();
        // The number must be eleven digits starting with 1. "13812345678" passes, while
        // "1381234567" (ten digits) or "23812345678" is refused with a toast and no request.
        if (!phone.matches("1\\d{10}")) {
            toast("请输入正确的手机号");
            return;
        }
        BindPhoneApi api = ApiClient.getInstance().create(BindPhoneApi.class);
        if (id == R.id.btn_send_sms) {
            btn_send_sms.setEnabled(false);
            api.sendBindSms(phone).enqueue(new Callback() {
                @Override
                public void onSuc(BaseEntity<Void> entity) {
                    toast("验证码已发送");
                }

                @Override
                public void onAfter() {
                    btn_send_sms.setEnabled(true);
                }
            });
        } else if (id == R.id.btn_bind) {
            // Only the bind step needs the code. Its empty check runs after the phone check, so a
            // bad phone is reported first.
            String code = edit_sms_code.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                toast("请输入验证码");
                return;
            }
            btn_bind.setEnabled(false);
            api.bindPhone(phone, code).enqueue(new Callback() {
                @Override
                public void onSuc(BaseEntity<Void> entity) {
                    toast("绑定成功");
                    // The result 108 is set before finish so that the caller receives it.
                    setResult(108);
                    finish();
                }

                @Override
                public void onAfter() {
                    btn_bind.setEnabled(true);
                }
            });
        }
    }

    private void toast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the server's message on a failure.
     */
    private abstract class Callback extends ApiCallback<BaseEntity<Void>> {
        @Override
        public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int ret) {
            // The ret value from the failure is shown in brackets after the message.
            toast("网络错误(" + ret + ")");
        }

        @Override
        public void onOtherRet(BaseEntity<Void> entity, int ret) {
            // The server's text is shown when there is one; otherwise a generic message with the
            // ret value in brackets is shown.
            toast(TextUtils.isEmpty(entity.getText()) ? "操作失败(" + ret + ")" : entity.getText());
        }
    }
}
