/*
 * Lays out a bold centred title, the message and a button labelled 确定 in code, all padded by one
 * 16 dp value. The three TextViews are public fields, so callers may style them directly besides
 * using the setters.
 */
package com.pelmevex.app247567.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's plain notice dialog: a title, a message and one button. Its setters chain; the button
 * does what setOnButtonClick (or setOnConfirmClickListener) gives it, and closes the dialog when
 * none is given.
 */
public class CommonDialog extends Dialog {

    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvButton;

    private View.OnClickListener buttonListener;

    public CommonDialog(Context context) {
        super(context);
        // 16 dp in pixels; it pads the whole dialog and the space above and below the message.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        tvTitle = new TextView(context);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        tvContent = new TextView(context);
        tvContent.setPadding(0, padding, 0, padding);
        tvButton = new TextView(context);
        tvButton.setGravity(Gravity.CENTER);
        tvButton.setText("确定");
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A given listener replaces the dismiss, so it must close the dialog itself if it
                // should close; setting null brings the dismiss back.
                if (buttonListener != null) {
                    buttonListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        root.addView(tvTitle);
        root.addView(tvContent);
        root.addView(tvButton);
        setContentView(root);
    }

    /**
     * A static factory so a call can start a setter chain; show returns nothing, so it ends the
     * chain.
     */
    public static CommonDialog create(Context context) {
        return new CommonDialog(context);
    }

    public CommonDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public CommonDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public CommonDialog setContentColor(int color) {
        tvContent.setTextColor(color);
        return this;
    }

    public CommonDialog setButton(String text) {
        tvButton.setText(text);
        return this;
    }

    public CommonDialog setButtonColor(int color) {
        tvButton.setTextColor(color);
        return this;
    }

    public CommonDialog setOnButtonClick(View.OnClickListener listener) {
        // Read only when the button is clicked, so it may be set after the dialog is shown.
        buttonListener = listener;
        return this;
    }

    /**
     * Same as setButton.
     */
    public CommonDialog setConfirmText(String text) {
        return setButton(text);
    }

    /**
     * Same as setButtonColor.
     */
    public CommonDialog setConfirmColor(int color) {
        return setButtonColor(color);
    }

    /**
     * Same as setOnButtonClick.
     */
    public CommonDialog setOnConfirmClickListener(View.OnClickListener listener) {
        return setOnButtonClick(listener);
    }
}
