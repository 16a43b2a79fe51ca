/*
 * Looks up the three views of a login drop-down row by id and assigns them to the holder's phone,
 * delete and linear_phone fields. unbind clears those fields again. Each lookup requires the view
 * to exist and to be of the named type, and unbind may run only once.
 */
package com.pelmevex.app247567.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app247567.R;

public class LoginDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LoginDropDownAdapter.ViewHolder target;

    @UiThread
    public LoginDropDownAdapter$ViewHolder_ViewBinding(LoginDropDownAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source. The quoted text names
        // the field in that error.
        target.phone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textview, "field 'phone'", TextView.class);
        target.delete = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", LinearLayout.class);
        target.linear_phone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linear_phone, "field 'linear_phone'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginDropDownAdapter.ViewHolder target = this.target;
        // A second unbind throws, because target is nulled after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.delete = null;
        target.linear_phone = null;
    }
}
