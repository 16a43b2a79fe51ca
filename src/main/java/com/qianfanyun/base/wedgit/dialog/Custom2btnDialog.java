package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wangjing.utilslibrary.DensityUtil;

/**
 * A message with two buttons, cancel on the left and confirm on the right. The caller sets both
 * listeners after showInfo.
 */
public class Custom2btnDialog extends Dialog {

    public TextView infoText;
    public Button confirmButton;
    public Button cancelButton;

    /** The same dialog; the theme is the one its callers give (the app's dialog theme). */
    public Custom2btnDialog(Context context, int themeResId) {
        this(context);
    }

    public Custom2btnDialog(Context context) {
        super(context);
        int pad = DensityUtil.dp2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        infoText = new TextView(context);
        infoText.setTextColor(Color.parseColor("#333333"));
        infoText.setTextSize(15);
        infoText.setGravity(Gravity.CENTER);
        infoText.setPadding(0, pad, 0, pad);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        confirmButton = new Button(context);
        // Ids, so a screen reader or a test can name the buttons.
        confirmButton.setId(com.pelmevex.app247567.R.id.ok);
        cancelButton.setId(com.pelmevex.app247567.R.id.cancel);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(infoText);
        root.addView(buttons);
        setContentView(root);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Shows info with the confirm and cancel texts.
     */
    public void showInfo(String info, String confirm, String cancel) {
        infoText.setText(info);
        confirmButton.setText(confirm);
        cancelButton.setText(cancel);
        cancelButton.setVisibility(android.view.View.VISIBLE);
        show();
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    /**
     * The confirm button (same as getConfirmButton).
     */
    public Button getOkButton() {
        return confirmButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    /**
     * The text view of the dialog's message.
     */
    public TextView getContentText() {
        return infoText;
    }

    /**
     * Shows info with only the confirm button (text confirm).
     */
    public void showInfo(String info, String confirm) {
        infoText.setText(info);
        confirmButton.setText(confirm);
        cancelButton.setVisibility(android.view.View.GONE);
        show();
    }

    /** Shows content with the confirm and cancel texts (same as showInfo). */
    public void setContent(String content, String confirm, String cancel) {
        showInfo(content, confirm, cancel);
    }

    /** The message (same as getContentText). */
    public TextView getContentView() {
        return infoText;
    }

    /** The confirm button. */
    public Button getPositiveButton() {
        return confirmButton;
    }

    public Button getOkView() {
        return confirmButton;
    }

    public Button getConfirmView() {
        return confirmButton;
    }

    /** The cancel button. */
    public Button getNegativeButton() {
        return cancelButton;
    }

    public Button getCancelView() {
        return cancelButton;
    }

    /**
     * The text view of the dialog's message (same as getContentText).
     */
    public TextView getMessageView() {
        return infoText;
    }

    /**
     * Shows title above info, with the confirm and cancel texts.
     */
    public void showInfo(String title, String info, String confirm, String cancel) {
        showInfo(title + "\n\n" + info, confirm, cancel);
    }
}
