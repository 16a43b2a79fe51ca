/*
 * Assigns and clears the three view fields of UserCollectVideoActivity that ButterKnife.bind
 * fills. It searches under the window's decor view unless a root view is passed in.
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

public class UserCollectVideoActivity_ViewBinding implements Unbinder {
    public UserCollectVideoActivity target;

    @UiThread
    public UserCollectVideoActivity_ViewBinding(UserCollectVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserCollectVideoActivity_ViewBinding(UserCollectVideoActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes findRequiredViewAsType throw
        // IllegalStateException with the quoted field name.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_collect_video, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_collect_video, "field 'rl_finish'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_collect_video, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCollectVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so unbind works once and then throws on the check above.
        this.target = null;

        target.toolbar = null;
        target.rl_finish = null;
        target.titleTv = null;
    }
}
