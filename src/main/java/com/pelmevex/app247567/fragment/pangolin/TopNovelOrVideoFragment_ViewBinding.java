/*
 * Butter Knife binding for TopNovelOrVideoFragment: the constructor finds the three container
 * FrameLayouts by id in the inflated view and assigns them to the fragment's fields, and unbind
 * clears them. findRequiredViewAsType throws if a view is missing or has the wrong type, naming
 * the field in its message.
 */
package com.pelmevex.app247567.fragment.pangolin;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;

public class TopNovelOrVideoFragment_ViewBinding implements Unbinder {
    public TopNovelOrVideoFragment target;

    @UiThread
    public TopNovelOrVideoFragment_ViewBinding(TopNovelOrVideoFragment target, View source) {
        this.target = target;

        target.fl_novel = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fl_novel'", FrameLayout.class);
        target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_video'", FrameLayout.class);
        target.fl_grid_video = Utils.findRequiredViewAsType(source, R.id.grid_frame, "field 'fl_grid_video'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopNovelOrVideoFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_novel = null;
        target.fl_video = null;

        target.fl_grid_video = null;
    }
}
