package com.pelmevex.app247567.activity.My.wallet;

import android.text.InputType;

import java.math.BigDecimal;

import api.PermissionUtil;
import network.ApiClient;

/**
 * Puts money into the balance: the amount goes to wallet/recharge, and the order it answers with
 * is paid in PayActivity.
 */
public class MyWalletRechargeActivity extends WalletFormActivity {

    @Override
    public String getFormTitle() {
        return "充值";
    }

    @Override
    public void setUpForm() {
        tipText.setText("充值金额将存入钱包余额");
        inputEdit.setHint("请输入充值金额");
        inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        submitButton.setText("充值");
    }

    @Override
    public void submit() {
        BigDecimal amount = readAmount();
        if (amount == null) {
            return;
        }
        payOrder(ApiClient.getInstance().create(PermissionUtil.class).recharge(amount.toPlainString()));
    }
}
