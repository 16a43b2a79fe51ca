/*
 * Assigns and clears the three view fields of PangolinGridVideoActivity that ButterKnife.bind
 * fills, finding each by id under a root view. The one-argument constructor uses the window's
 * decor view as that root.
 */
package com.pelmevex.app247567.activity.pangolin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;

public class PangolinGridVideoActivity_ViewBinding implements Unbinder {
    public PangolinGridVideoActivity target;

    @UiThread
    public PangolinGridVideoActivity_ViewBinding(PangolinGridVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PangolinGridVideoActivity_ViewBinding(PangolinGridVideoActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, when the id is
        // missing or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_grid_video, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_grid_video, "field 'rl_finish'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_grid_video, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PangolinGridVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes a repeated unbind fail at the check
        // above.
        this.target = null;

        target.toolbar = null;
        target.rl_finish = null;
        target.titleTv = null;
    }
}
