package com.pelmevex.app247567.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain dialog of the app's style, filled by its user with setContentView.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }
}
