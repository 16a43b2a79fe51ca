/*
 * Shows a scrollable message with an OK button and an optional cancel button in a themed dialog.
 * initViews binds the views from the layout. The two show methods fill the message and button
 * labels, set which buttons appear and display the dialog, and callers attach click handling
 * through the button getters.
 */
package com.pelmevex.app247567.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app247567.R;

public class ScrollMessageDialog extends Dialog {

	public Button cancelButton;
	public TextView messageText;
	public Button okButton;

	public Button getCancelButton() {
		return cancelButton;
	}

	public Button getOkButton() {
		return okButton;
	}

	public ScrollMessageDialog(Context context) {
		this(context, R.style.DialogTheme);
		initViews();
	}

	public ScrollMessageDialog(Context context, int themeResId) {
		super(context, themeResId);
		initViews();
	}

	public final void initViews() {
		setContentView(R.layout.dialog_regist_bind_phone);

		this.messageText = (TextView) findViewById(R.id.content);
		this.okButton = (Button) findViewById(R.id.ok);
		this.cancelButton = (Button) findViewById(R.id.cancel);
	}

	public void showWithButtons(String content, String okPemmit,
			String cancelPermit) {

		this.messageText.setText(content);
		// Lets a message taller than the text view scroll inside it.
		this.messageText.setMovementMethod(ScrollingMovementMethod
				.getInstance());

		this.okButton.setText(okPemmit);
		this.cancelButton.setText(cancelPermit);

		// Restores cancel's visibility in case the same dialog was shown earlier by
		// showWithOkOnly, which sets it to GONE.
		this.okButton.setVisibility(View.VISIBLE);
		this.cancelButton.setVisibility(View.VISIBLE);

		show();
	}

	public void showWithOkOnly(String content, String okPemmit) {

		this.messageText.setText(content);
		this.messageText.setMovementMethod(ScrollingMovementMethod
				.getInstance());
		this.okButton.setText(okPemmit);

		this.okButton.setVisibility(View.VISIBLE);
		this.cancelButton.setVisibility(View.GONE);

		show();
	}
}
