/*
 * Builds a one-button dialog in code: a vertical LinearLayout with 16dp padding holds the content
 * text above a centred confirm text. The click handler dismisses first and then calls the optional
 * listener with the type captured at construction, so one listener can tell apart several tips.
 */
package com.pelmevex.app247567.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tip with one button; the button closes the dialog and tells the listener the dialog's type.
 */
public class TipDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm(int type);
    }

    public TextView tvContent;
    public TextView tvConfirm;

    public TipDialog(Context context, final int type, String content, final OnConfirmListener listener) {
        super(context);
        // 16dp converted to pixels by screen density and truncated; density 2.75 gives 44px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        tvContent = new TextView(context);
        tvContent.setText(content);
        tvConfirm = new TextView(context);
        tvConfirm.setGravity(Gravity.CENTER);
        tvConfirm.setPadding(0, padding, 0, 0);
        tvConfirm.setText("确定");
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onConfirm(type);
        });
        root.addView(tvContent);
        root.addView(tvConfirm);
        setContentView(root);
    }
}
