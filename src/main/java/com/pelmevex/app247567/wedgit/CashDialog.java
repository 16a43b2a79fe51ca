/*
 * Shows up to three tappable text rows from a custom layout in a dialog that closes on an outside
 * tap. The constructors inflate the layout and bind the rows through initViews, so the row fields
 * are set before any other method runs. Callers fill rows with showSingleItem, showTwoItems or
 * showTexts and attach one listener per row. They then call show themselves, since none of these
 * methods displays the dialog.
 */
package com.pelmevex.app247567.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.wangjing.utilslibrary.Logger;

public class CashDialog extends Dialog {

	public TextView firstText;
	public TextView thirdText;
	public TextView secondText;

	public TextView getFirstText() {
		return firstText;
	}

	public TextView getSecondText() {
		return secondText;
	}

	public TextView getThirdText() {
		return thirdText;
	}

	/**
	 * 默认风格的 dialog
	 */
	public CashDialog(Context context) {
		super(context, R.style.DialogTheme);
		initViews();
	}

	public CashDialog(Context context, int themeResId) {
		super(context, themeResId);
		initViews();
	}

	public final void initViews() {
		setContentView(R.layout.dialog_custom_cash_item);

		firstText = (TextView) findViewById(R.id.text_1);
		secondText = (TextView) findViewById(R.id.text_2);
		thirdText = (TextView) findViewById(R.id.text_3);

		setCanceledOnTouchOutside(true);
	}

	public void setFirstClickListener(View.OnClickListener l) {
		firstText.setOnClickListener(l);
	}

	public void setSecondClickListener(View.OnClickListener l) {
		secondText.setOnClickListener(l);
	}

	public void setThirdClickListener(View.OnClickListener l) {
		thirdText.setOnClickListener(l);
	}

	/**
	 * Hides only the third row; a second row hidden earlier by showSingleItem stays hidden.
	 */
	public void showTwoItems(String text0, String text1) {
		firstText.setText(text0);
		secondText.setText(text1);
		thirdText.setVisibility(View.GONE);
	}

	public void showSingleItem(String text0) {
		firstText.setText(text0);
		secondText.setVisibility(View.GONE);
		thirdText.setVisibility(View.GONE);
	}

	/**
	 * Makes the third row visible again after showTwoItems or showSingleItem hid it, but leaves
	 * the second row's visibility as it was.
	 */
	public void showTexts(String text1, String text2, String text3) {
		Logger.e("dev_test", "first: " + text1);
		Logger.e("dev_test", "item1: " + firstText);
		firstText.setText(text1);
		secondText.setText(text2);
		thirdText.setText(text3);
		thirdText.setVisibility(View.VISIBLE);
	}
}
