package com.pelmevex.app247567.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The "more" menu of a page, filled by its user with setContentView.
 */
public class MoreActionDialog extends Dialog {

    public MoreActionDialog(Context context) {
        super(context);
    }
}
