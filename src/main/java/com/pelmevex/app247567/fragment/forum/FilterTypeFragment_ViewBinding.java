/*
 * Sets FilterTypeFragment's tv_text from the source view, which must contain a TextView with that
 * id or the lookup throws. unbind sets the field and the target to null; calling it twice throws
 * IllegalStateException.
 */
package com.pelmevex.app247567.fragment.forum;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;

public class FilterTypeFragment_ViewBinding implements Unbinder {
    public FilterTypeFragment target;

    @UiThread
    public FilterTypeFragment_ViewBinding(FilterTypeFragment target, View source) {
        this.target = target;

        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FilterTypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_text = null;
    }
}
