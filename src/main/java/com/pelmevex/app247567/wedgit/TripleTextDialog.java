/*
 * Shows up to three tappable text rows and an optional divider in a themed dialog that at first
 * closes on an outside tap. Both constructors store the context and call initViews, which binds
 * the rows and the divider, so every field is set before the other methods run. Callers pick a row
 * arrangement with showSingleItem, showTwoItems, showTexts, showStyledItems or setInfo, attach
 * listeners, then call show themselves. Row height, padding, colors, sizes and the divider's
 * visibility set by showStyledItems carry into later arrangements, since no other method resets
 * them.
 */
package com.pelmevex.app247567.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.Logger;

public class TripleTextDialog extends Dialog {
    /**
     * Held for the dp-to-px conversion in showStyledItems.
     */
    public Context context;
    /**
     * Only showStyledItems touches it, making it visible; no method hides it again.
     */
    public View divider;
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;

    public TextView getFirstText() {
        return this.firstText;
    }

    public TextView getSecondText() {
        return this.secondText;
    }

    public TextView getThirdText() {
        return this.thirdText;
    }

    public final void initViews() {
        setContentView(R.layout.dialog_custom_item);
        this.firstText = (TextView) findViewById(R.id.text_1);
        this.secondText = (TextView) findViewById(R.id.text_2);
        this.thirdText = (TextView) findViewById(R.id.text_3);
        this.divider = findViewById(R.id.divider_2);
        setCanceledOnTouchOutside(true);
    }

    public void setFirstClickListener(View.OnClickListener onClickListener) {
        this.firstText.setOnClickListener(onClickListener);
    }

    public void setSecondClickListener(View.OnClickListener onClickListener) {
        this.secondText.setOnClickListener(onClickListener);
    }

    public void setThirdClickListener(View.OnClickListener onClickListener) {
        this.thirdText.setOnClickListener(onClickListener);
    }

    /**
     * Hides only the third row; a second row hidden by showSingleItem stays hidden.
     */
    public void showTwoItems(String text0, String text1) {
        this.firstText.setText(text0);
        this.secondText.setText(text1);
        this.thirdText.setVisibility(View.GONE);
    }

    /**
     * Fixes the first row at 48 dp with centered gravity and no padding, and shows the
     * divider. Disabling outside-touch cancel here stays in effect for later shows. Needs context,
     * which both constructors set before initViews.
     */
    public void showStyledItems(String text0, String text1, String text2, int textColor, float textSize) {
        this.firstText.setHeight(DensityUtil.dp2px(this.context, 48.0f));
        this.firstText.setPadding(0, 0, 0, 0);
        this.firstText.setGravity(Gravity.CENTER);
        this.firstText.setText(text0);
        this.secondText.setText(text1);
        this.thirdText.setText(text2);
        this.firstText.setTextColor(textColor);
        this.secondText.setTextColor(textColor);
        this.thirdText.setTextColor(textColor);
        // setTextSize with a plain float takes scaled pixels, so 16 gives 16 sp on every row.
        this.firstText.setTextSize(textSize);
        this.secondText.setTextSize(textSize);
        this.thirdText.setTextSize(textSize);

        this.divider.setVisibility(View.VISIBLE);
        this.thirdText.setVisibility(View.VISIBLE);
        setCanceledOnTouchOutside(false);
    }

    public void showSingleItem(String text0) {
        this.firstText.setText(text0);
        this.secondText.setVisibility(View.GONE);
        this.thirdText.setVisibility(View.GONE);
    }

    /**
     * Makes the third row visible again but not the second, and logs the first text and the first
     * row through Logger on each call.
     */
    public void showTexts(String text1, String text2, String text3) {
        Logger.e("dev_test", "first: " + text1);
        Logger.e("dev_test", "item1: " + this.firstText);
        this.firstText.setText(text1);
        this.secondText.setText(text2);
        this.thirdText.setText(text3);
        this.thirdText.setVisibility(View.VISIBLE);
    }

    public TripleTextDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }

    public TripleTextDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initViews();
    }

    /**
     * A notice: info in the first row and a single confirm row (second row) with confirmText.
     */
    public void setInfo(String info, String confirmText) {
        this.firstText.setText(info);
        // Drops any listener set earlier on the first row, so tapping the info text runs none of
        // it.
        this.firstText.setOnClickListener(null);
        this.secondText.setText(confirmText);
        this.secondText.setVisibility(View.VISIBLE);
        // The third row is hidden, while the divider keeps whatever visibility it had before.
        this.thirdText.setVisibility(View.GONE);
    }

    /**
     * Listener of the confirm row set by setInfo.
     */
    public void setOnConfirmListener(View.OnClickListener onClickListener) {
        this.secondText.setOnClickListener(onClickListener);
    }
}
