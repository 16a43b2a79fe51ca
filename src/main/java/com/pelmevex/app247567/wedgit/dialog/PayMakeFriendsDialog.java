package com.pelmevex.app247567.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tells the user that the action needs the paid dating membership; its button closes the dialog and
 * hands the dialog's type to onPay (which opens the payment screen).
 */
public class PayMakeFriendsDialog extends Dialog {

    public TextView tvContent;
    public TextView tvPay;

    public PayMakeFriendsDialog(Context context, final int type, String content, final Function1<Integer, Unit> onPay) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        tvContent = new TextView(context);
        tvContent.setText(TextUtils.isEmpty(content) ? "开通交友会员后才能发消息" : content);
        tvPay = new TextView(context);
        tvPay.setGravity(Gravity.CENTER);
        tvPay.setPadding(0, padding, 0, 0);
        tvPay.setText("去开通");
        tvPay.setOnClickListener(v -> {
            dismiss();
            if (onPay != null) {
                onPay.invoke(type);
            }
        });
        root.addView(tvContent);
        root.addView(tvPay);
        setContentView(root);
    }
}
