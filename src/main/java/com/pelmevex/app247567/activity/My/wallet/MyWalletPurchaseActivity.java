/*
 * Buys gold coins. The form asks for a whole count, and submit checks it and passes the server's
 * order call to payOrder, which opens the payment screen.
 */
package com.pelmevex.app247567.activity.My.wallet;

import android.text.InputType;
import android.text.TextUtils;

import api.PermissionUtil;
import config.AppConfig;
import network.ApiClient;

/**
 * Buys gold coins: the count goes to wallet/buy-gold, and the order it answers with is paid in
 * PayActivity.
 */
public class MyWalletPurchaseActivity extends WalletFormActivity {

    @Override
    public String getFormTitle() {
        return "购买" + AppConfig.getInstance().getGoldName();
    }

    @Override
    public void setUpForm() {
        tipText.setText("请输入要购买的" + AppConfig.getInstance().getGoldName() + "数量");
        inputEdit.setHint("购买数量");
        inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        submitButton.setText("购买");
    }

    @Override
    public void submit() {
        String text = inputEdit.getText().toString().trim();
        int num;
        try {
            // An empty field, text that is not a number, or a number too large for int all become
            // 0, which the next check rejects. For example, "0" and "abc" both show the same
            // message.
            num = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num <= 0) {
            toast("请输入正确的数量");
            return;
        }
        payOrder(ApiClient.getInstance().create(PermissionUtil.class).buyGold(num));
    }
}
