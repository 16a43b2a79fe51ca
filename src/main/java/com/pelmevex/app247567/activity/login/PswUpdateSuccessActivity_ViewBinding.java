/*
 * Looks up the confirm button and the rl_finish layout under a root view and stores them on
 * PswUpdateSuccessActivity; unbind clears both. Neither view gets a listener here. A second unbind
 * call throws IllegalStateException, and a missing id or wrong view class throws when the
 * constructor runs.
 */
package com.pelmevex.app247567.activity.login;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelmevex.app247567.R;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Binds the PswUpdateSuccessActivity views by id.
 */
public class PswUpdateSuccessActivity_ViewBinding implements Unbinder {
    public PswUpdateSuccessActivity target;

    @UiThread
    public PswUpdateSuccessActivity_ViewBinding(PswUpdateSuccessActivity target) {
        // Searches the whole window through the decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PswUpdateSuccessActivity_ViewBinding(PswUpdateSuccessActivity target, View source) {
        this.target = target;
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", VariableStateButton.class);
        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PswUpdateSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnConfirm = null;
        target.rlFinish = null;
    }
}
