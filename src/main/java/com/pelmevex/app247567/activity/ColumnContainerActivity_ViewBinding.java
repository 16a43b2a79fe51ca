/*
 * Binds the toolbar and title views of ColumnContainerActivity to its fields and clears them on
 * unbind. Both views must exist in the layout or the lookup fails; unbind may run only once.
 */
package com.pelmevex.app247567.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;

public class ColumnContainerActivity_ViewBinding implements Unbinder {
    public ColumnContainerActivity target;

    @UiThread
    public ColumnContainerActivity_ViewBinding(ColumnContainerActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ColumnContainerActivity_ViewBinding(ColumnContainerActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnContainerActivity target = this.target;
        // A second unbind call fails here because the target reference is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.toolbar = null;
        target.tv_toolbar_title = null;
    }
}
