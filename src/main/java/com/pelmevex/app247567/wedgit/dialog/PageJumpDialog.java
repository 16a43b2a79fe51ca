/*
 * Builds a title-less dialog in code with the page line, a digits-only field and a row with cancel
 * before confirm. It sets no text or clicks of its own beyond the labels and the hint; the screen
 * fills pageInfo and wires the buttons through the getters.
 */
package com.pelmevex.app247567.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for a page number to jump to: the current/total line, a number field, and confirm and
 * cancel buttons whose clicks the screen sets.
 */
public class PageJumpDialog extends Dialog {

    private final TextView pageInfo;
    private final EditText pageInput;
    private final Button confirmButton;
    private final Button cancelButton;

    public PageJumpDialog(Context context) {
        super(context);
        // Must run before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        pageInfo = new TextView(context);
        pageInput = new EditText(context);
        // Number input limits typing to digits, but the field can still be empty when confirm is
        // tapped.
        pageInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        pageInput.setHint("请输入页数");
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        cancelButton.setText("取消");
        confirmButton = new Button(context);
        confirmButton.setText("确定");
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        root.addView(pageInfo);
        root.addView(pageInput);
        root.addView(buttons);
        setContentView(root);
    }

    public EditText getPageInput() {
        return pageInput;
    }

    /**
     * Returns the same field as getPageInput.
     */
    public EditText getEditText() {
        return pageInput;
    }

    public TextView getPageInfo() {
        return pageInfo;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }
}
