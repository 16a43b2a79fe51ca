/*
 * Handles OK on the registered-number dialog. It clears the phone field and closes the dialog, and
 * in image-captcha mode it also loads a new captcha and clears both code fields.
 */
package com.pelmevex.app247567.activity.login;

import android.view.View;

public class RegisteredDialogListener implements View.OnClickListener {
    private final ThirdLoginBindPhoneActivity activity;
    /**
     * True means the SMS was sent without an image captcha, so there is no captcha or code field
     * to reset.
     */
    private final boolean directSend;

    public RegisteredDialogListener(ThirdLoginBindPhoneActivity activity, boolean directSend) {
        this.activity = activity;
        this.directSend = directSend;
    }

    @Override
    public void onClick(View v) {
        activity.etPhone.setText("");
        activity.confirmDialog.dismiss();
        if (!directSend) {
            activity.getAllowOpenImageVerify_v5(activity.sessKey);
            activity.etChecksms.setText("");
            activity.etCheck.setText("");
        }
    }
}
