/*
 * The constructor builds the whole layout in code: a white vertical panel with a bold centred
 * title, a grey centred message and a row of two equal buttons. showInfo fills the four texts and
 * shows the dialog. Click handling is left to the caller through the public fields or the getters.
 */
package widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wangjing.utilslibrary.DensityUtil;

/**
 * A title, a message and two buttons (ok on the left, cancel on the right). The caller sets both
 * listeners after showInfo.
 */
public class TwoButtonTitleDialog extends Dialog {

    public TextView titleText;
    public TextView infoText;
    public Button okButton;
    public Button cancelButton;

    public TwoButtonTitleDialog(Context context) {
        super(context);
        // 16dp in pixels for the screen density. It is the panel padding, and half of it goes
        // above the message.
        int pad = DensityUtil.dp2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        titleText = new TextView(context);
        titleText.setTextColor(Color.parseColor("#222222"));
        titleText.setTextSize(16);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setGravity(Gravity.CENTER);
        infoText = new TextView(context);
        infoText.setTextColor(Color.parseColor("#666666"));
        infoText.setTextSize(14);
        infoText.setGravity(Gravity.CENTER);
        // With pad 16dp: 8dp above the message and 16dp below it, before the buttons.
        infoText.setPadding(0, pad / 2, 0, pad);
        LinearLayout buttons = new LinearLayout(context);
        okButton = new Button(context);
        cancelButton = new Button(context);
        // Width 0 with weight 1 on both buttons splits the row in two equal halves.
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(titleText);
        root.addView(infoText);
        root.addView(buttons);
        setContentView(root);
        // A tap outside cancels the dialog without either button's listener running.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Shows title and info with the ok and cancel texts.
     */
    public void showInfo(String title, String info, String ok, String cancel) {
        titleText.setText(title);
        infoText.setText(info);
        okButton.setText(ok);
        cancelButton.setText(cancel);
        // The texts are set before show, so the dialog never appears with old or empty texts.
        show();
    }

    public Button getOkButton() {
        return okButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }
}
