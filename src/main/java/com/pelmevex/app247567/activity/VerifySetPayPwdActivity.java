/*
 * A subclass of the shared wallet form: setUpForm fills the inherited tip, two numeric fields and
 * button, and submit checks the input on the device before making one network call. The button is
 * disabled only once both local checks pass, and onAfter turns it back on; only onSuc sets the
 * result and closes the screen.
 */
package com.pelmevex.app247567.activity;

import android.text.InputType;
import android.text.TextUtils;

import com.pelmevex.app247567.activity.My.wallet.WalletFormActivity;
import com.qianfanyun.base.entity.BaseEntity;

import api.PermissionUtil;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Sets the wallet's pay password: six digits, typed twice; sent to wallet/set-pay-password. On
 * success it closes with result 108 (the wallet then hides its "set a pay password" tip).
 */
public class VerifySetPayPwdActivity extends WalletFormActivity {

    @Override
    public String getFormTitle() {
        return "设置支付密码";
    }

    @Override
    public void setUpForm() {
        tipText.setText("请设置6位数字支付密码");
        inputEdit.setHint("支付密码");
        // The number class with the password variation gives a digit keypad and masks what is
        // typed.
        inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        inputEdit2.setVisibility(android.view.View.VISIBLE);
        inputEdit2.setHint("再次输入支付密码");
        inputEdit2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        submitButton.setText("确定");
    }

    @Override
    public void submit() {
        // Surrounding spaces are trimmed before any check, so " 123456 " is treated as "123456".
        String password = inputEdit.getText().toString().trim();
        String again = inputEdit2.getText().toString().trim();
        // String.matches must match the whole string, so "12345", "1234567" and "12a456" all fail
        // here.
        if (!password.matches("\\d{6}")) {
            toast("请输入6位数字支付密码");
            return;
        }
        // This runs only after the format check, so a mismatch is reported only when the first
        // entry is valid.
        if (!password.equals(again)) {
            toast("两次输入的密码不一致");
            return;
        }
        // A second tap cannot send a second request while this one is pending.
        submitButton.setEnabled(false);
        ApiClient.getInstance().create(PermissionUtil.class).setPayPassword(password)
                .enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onAfter() {
                        submitButton.setEnabled(true);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int ret) {
                        toast("网络错误(" + ret + ")");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int ret) {
                        // The server's text is shown when there is one; with empty text and ret 3,
                        // the toast reads "设置失败(3)".
                        toast(TextUtils.isEmpty(entity.getText()) ? "设置失败(" + ret + ")" : entity.getText());
                    }

                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        toast("支付密码设置成功");
                        setResult(108);
                        finish();
                    }
                });
    }
}
