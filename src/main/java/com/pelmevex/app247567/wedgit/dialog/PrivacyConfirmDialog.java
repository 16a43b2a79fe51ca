/*
 * Shows the superclass confirm dialog with agreement text and two buttons: disagree only closes
 * it, and agree closes it and then runs onAgree.
 */
package com.pelmevex.app247567.wedgit.dialog;

import android.content.Context;
import android.view.View;

import dialog.ConfirmDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks to agree to the user agreement and privacy policy before going on; agreeing runs onAgree.
 */
public class PrivacyConfirmDialog extends ConfirmDialog {

    public PrivacyConfirmDialog(Context context) {
        super(context);
    }

    public void showConfirm(final Function0<Unit> onAgree) {
        showMessage("服务协议及隐私保护", "请阅读并同意《用户协议》和《隐私政策》", "同意并继续");
        negativeButton.setText("不同意");
        negativeButton.setVisibility(View.VISIBLE);
        // Set after showMessage, so these listeners replace any that showMessage attached.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // onAgree runs after the dialog is dismissed.
                onAgree.invoke();
            }
        });
    }
}
