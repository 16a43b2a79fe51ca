/*
 * Shows a text input with OK and cancel buttons in a themed dialog. showWithLabels sets the button
 * texts, makes both visible and displays it. Callers read the typed text through getInputText,
 * usually from a handler attached via getOkButton.
 */
package com.pelmevex.app247567.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelmevex.app247567.R;

public class InputDialog extends Dialog {

	public Button cancelButton;
	public EditText inputField;
	public Button okButton;

	public Button getCancelButton() {
		return cancelButton;
	}

	public String getInputText() {
		// Returns null only when the field was not found in the layout; otherwise it returns the
		// field's current text as a String.
		if (this.inputField != null) {
			return this.inputField.getText().toString();
		}
		return null;
	}

	public Button getOkButton() {
		return okButton;
	}

	/**
	 * 默认风格的 dialog
	 */
	public InputDialog(Context context) {
		this(context, R.style.DialogTheme);
		initViews();
	}

	public InputDialog(Context context, int themeResId) {
		super(context, themeResId);
		initViews();
	}

	public final void initViews() {
		setContentView(R.layout.dialog_input_custom);

		this.inputField = (EditText) findViewById(R.id.content);
		this.okButton = (Button) findViewById(R.id.ok);
		this.cancelButton = (Button) findViewById(R.id.cancel);
	}

	public void showWithLabels(String okPemmit, String cancelPermit) {

		this.okButton.setText(okPemmit);
		this.cancelButton.setText(cancelPermit);

		this.okButton.setVisibility(View.VISIBLE);
		this.cancelButton.setVisibility(View.VISIBLE);
		show();
	}
}
