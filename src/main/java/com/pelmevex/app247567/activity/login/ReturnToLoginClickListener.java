/*
 * Handles the confirm button of the 10004 dialog raised by ThirdLoginSubmitCallback. It closes the
 * dialog, posts a RefreshBindEvent on the application bus, and finishes the fill-info activity.
 */
package com.pelmevex.app247567.activity.login;

import android.view.View;

import com.pelmevex.app247567.MyApplication;

import dialog.ConfirmDialog;

import event.RefreshBindEvent;

public class ReturnToLoginClickListener implements View.OnClickListener {
    public final ThirdLoginSubmitCallback submitCallback;
    public final ConfirmDialog dialog;

    public ReturnToLoginClickListener(ThirdLoginSubmitCallback submitCallback, ConfirmDialog dialog) {
        this.submitCallback = submitCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        MyApplication.getBus().post(new RefreshBindEvent());
        this.submitCallback.activity.finish();
    }
}
