/*
 * Binds DisclaimerActivity's toolbar, disclaimer text view and back button to the views with
 * matching ids under the source view, and nulls them in unbind so the activity stops holding them.
 */
package com.pelmevex.app247567.activity.Setting;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;

public class DisclaimerActivity_ViewBinding implements Unbinder {
    private DisclaimerActivity target;

    public DisclaimerActivity_ViewBinding(DisclaimerActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the named class, and the
        // quoted field name appears in that message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'tvDisclaimer'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DisclaimerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvDisclaimer = null;
        target.btnBack = null;
    }
}
