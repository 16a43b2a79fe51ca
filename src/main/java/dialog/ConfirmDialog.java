/*
 * Builds a dialog in code with an optional title, a message and a row of up to three equal-width
 * buttons: negative on the left, positive in the middle, third on the right. The show variants set
 * texts and visibilities, then display the dialog. Several of them build on showMessage, which
 * hides the negative button, and turn that button back on afterwards. No button has a click
 * listener until the caller sets one, so a tap does nothing by default; a touch outside cancels
 * the dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wangjing.utilslibrary.DensityUtil;

/**
 * A message with a confirm (positive, ok) and a cancel (negative) button. The caller sets the
 * buttons' listeners after show.
 */
public class ConfirmDialog extends Dialog {

    public TextView titleText;
    public TextView messageText;
    public Button positiveButton;
    public Button negativeButton;
    public Button thirdButton;

    public ConfirmDialog(Context context) {
        super(context);
        // 16dp converted to pixels, used for the outer padding and the message's vertical padding.
        int pad = DensityUtil.dp2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        titleText = new TextView(context);
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setTextSize(17);
        titleText.setGravity(Gravity.CENTER);
        // Hidden by default; only showMessage, and the methods built on it, can turn it on.
        titleText.setVisibility(View.GONE);
        messageText = new TextView(context);
        messageText.setTextColor(Color.parseColor("#333333"));
        messageText.setTextSize(15);
        messageText.setGravity(Gravity.CENTER);
        messageText.setPadding(0, pad, 0, pad);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = new Button(context);
        positiveButton = new Button(context);
        // Ids, so a screen reader or a test can name the buttons.
        positiveButton.setId(com.pelmevex.app247567.R.id.ok);
        negativeButton.setId(com.pelmevex.app247567.R.id.cancel);
        // Width 0 with weight 1 splits the row evenly among the visible buttons: two halves, or
        // three thirds when the third button is shown, since a GONE child takes no share.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        buttons.addView(negativeButton, half);
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        thirdButton = new Button(context);
        thirdButton.setVisibility(View.GONE);
        buttons.addView(thirdButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(titleText);
        root.addView(messageText);
        root.addView(buttons);
        setContentView(root);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Shows message with the two buttons' texts.
     */
    public void show(String message, String positive, String negative) {
        // Hides the title and shows the negative button; thirdButton's visibility is left as an
        // earlier call set it.
        titleText.setVisibility(View.GONE);
        messageText.setText(message);
        positiveButton.setText(positive);
        negativeButton.setText(negative);
        negativeButton.setVisibility(View.VISIBLE);
        show();
    }

    public void showInfo(String message, String positive, String negative) {
        show(message, positive, negative);
    }

    /**
     * A title, a message, the confirm (positive) and the cancel (negative) button.
     */
    public void showInfo(String title, String message, String positive, String negative) {
        // showMessage already calls show() and hides the negative button, so the button is made
        // visible again here, after the dialog is on screen.
        showMessage(title, message, positive);
        negativeButton.setText(negative);
        negativeButton.setVisibility(View.VISIBLE);
    }

    /**
     * A title, a message and only the confirm button.
     */
    public void showMessage(String title, String message, String positive) {
        titleText.setText(title);
        // An empty or null title keeps the title row out of the layout.
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageText.setText(message);
        positiveButton.setText(positive);
        negativeButton.setVisibility(View.GONE);
        show();
    }

    /**
     * Title (empty for none), message and two buttons, first on the left.
     */
    public void showTwoButtons(String title, String message, String first, String second) {
        // second goes on the positive (middle) button and first on the negative (left) one,
        // matching setSecondClickListener and setFirstClickListener.
        showMessage(title, message, second);
        negativeButton.setText(first);
        negativeButton.setVisibility(View.VISIBLE);
        thirdButton.setVisibility(View.GONE);
    }

    /**
     * Title (empty for none), message and three buttons from left to right.
     */
    public void showThreeButtons(String title, String message, String first, String second, String third) {
        // Builds on showTwoButtons, which hides the third button, then shows it again with its
        // text.
        showTwoButtons(title, message, first, second);
        thirdButton.setText(third);
        thirdButton.setVisibility(View.VISIBLE);
    }

    public void setFirstClickListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }

    public void setSecondClickListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setThirdClickListener(View.OnClickListener listener) {
        thirdButton.setOnClickListener(listener);
    }

    public Button getPositiveButton() {
        return positiveButton;
    }

    public Button getNegativeButton() {
        return negativeButton;
    }

    /**
     * getOkButton and getConfirmButton are aliases of getPositiveButton; getCancelButton is an
     * alias of getNegativeButton.
     */
    public Button getOkButton() {
        return positiveButton;
    }

    public Button getConfirmButton() {
        return positiveButton;
    }

    public Button getCancelButton() {
        return negativeButton;
    }

    /** The same as show(message, positive, negative). */
    public void showDialog(String message, String positive, String negative) {
        show(message, positive, negative);
    }
}
