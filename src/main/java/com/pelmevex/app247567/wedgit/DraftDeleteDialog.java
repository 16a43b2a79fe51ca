/*
 * Presents a scrollable message with an OK button and an optional cancel button in a themed
 * dialog. initViews inflates the layout and binds the message view and both buttons. The two show
 * methods fill them in and display the dialog themselves, and callers reach the buttons through
 * the getters to attach click handling.
 */
package com.pelmevex.app247567.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app247567.R;

public class DraftDeleteDialog extends Dialog {

    public Button cancelButton;
    public TextView contentText;
    public Button okButton;

    public Button getCancelButton() {
        return cancelButton;
    }

    public TextView getContentText() {
        return contentText;
    }

    public Button getOkButton() {
        return okButton;
    }

    /**
     * 默认风格的 dialog
     */
    public DraftDeleteDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public DraftDeleteDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public final void initViews() {
        setContentView(R.layout.draft_delete_dialog);
        this.contentText = (TextView) findViewById(R.id.content);
        this.okButton = (Button) findViewById(R.id.ok);
        this.cancelButton = (Button) findViewById(R.id.cancel);
    }

    public void showWithButtons(String permit0, String permit1, String permit2) {
        this.contentText.setText(permit0);
        // ScrollingMovementMethod lets a message taller than the text view scroll inside it
        // instead of being cut off.
        this.contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        this.okButton.setText(permit1);
        this.cancelButton.setText(permit2);
        // Both buttons are made visible so that a dialog first shown by showWithOkOnly, which
        // hides cancel, can be reused with two buttons.
        this.okButton.setVisibility(View.VISIBLE);
        this.cancelButton.setVisibility(View.VISIBLE);
        show();
    }

    public void showWithOkOnly(String permit, String permit2) {
        this.contentText.setText(permit);
        this.contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        this.okButton.setText(permit2);
        this.okButton.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the hidden cancel button takes no layout space.
        this.cancelButton.setVisibility(View.GONE);
        show();
    }
}
