/*
 * Withdraws money from the balance. setUpForm reads the balance passed in the intent and shows it,
 * and submit checks the amount against it before sending it to the server. The button is disabled
 * while the request runs. A success posts a refresh event and closes the screen.
 */
package com.pelmevex.app247567.activity.My.wallet;

import android.text.InputType;
import android.text.TextUtils;

import com.pelmevex.app247567.MyApplication;
import com.qianfanyun.base.entity.BaseEntity;

import java.math.BigDecimal;

import api.PermissionUtil;
import callback.ApiCallback;
import event.PayResultRefreshEvent;
import network.ApiClient;
import retrofit2.Call;

/**
 * Takes money out of the balance ("withdrawal_number": the balance, as the wallet shows it): the
 * amount may not exceed it; sent to wallet/withdraw, and the wallet reloads (PayResultRefreshEvent).
 */
public class MyWalletWithdrawalActivity extends WalletFormActivity {

    /**
     * The balance as text, from "withdrawal_number"; it may be null or empty.
     */
    public String balance;

    @Override
    public String getFormTitle() {
        return "提现";
    }

    @Override
    public void setUpForm() {
        balance = getIntent().getStringExtra("withdrawal_number");
        tipText.setText("可提现余额：" + (TextUtils.isEmpty(balance) ? "0.00" : balance) + "元");
        inputEdit.setHint("请输入提现金额");
        inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        submitButton.setText("提现");
    }

    @Override
    public void submit() {
        BigDecimal amount = readAmount();
        if (amount == null) {
            return;
        }
        BigDecimal available;
        try {
            // A missing or unreadable balance counts as zero, so every amount that readAmount
            // accepts is then refused.
            available = new BigDecimal(TextUtils.isEmpty(balance) ? "0" : balance.trim());
        } catch (NumberFormatException e) {
            available = BigDecimal.ZERO;
        }
        // An amount equal to the balance passes. With a balance of 12.50, an input of 12.5 becomes
        // 12.50 and is sent, while 13 becomes 13.00 and is refused.
        if (amount.compareTo(available) > 0) {
            toast("提现金额不能超过可提现余额");
            return;
        }
        // Disabled so a second tap cannot send another request; onAfter enables it again.
        submitButton.setEnabled(false);
        ApiClient.getInstance().create(PermissionUtil.class).withdraw(amount.toPlainString())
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
                        // A refusal shows the server's text when it has one, and otherwise the
                        // code.
                        toast(TextUtils.isEmpty(entity.getText()) ? "提现失败(" + ret + ")" : entity.getText());
                    }

                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        toast("提现申请已提交");
                        MyApplication.getBus().post(new PayResultRefreshEvent());
                        finish();
                    }
                });
    }
}
