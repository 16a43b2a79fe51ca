/*
 * Binds three views from the given root to the fragment's fields, and unbind clears them. There is
 * no one-argument constructor, so the caller must pass the inflated fragment view; unbinding twice
 * throws.
 */
package com.pelmevex.app247567.activity.My.myforums;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;

public class MyPublishForumListFragment_ViewBinding implements Unbinder {
    public MyPublishForumListFragment target;

    @UiThread
    public MyPublishForumListFragment_ViewBinding(MyPublishForumListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in the message.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_select_tie, "field 'tvDate'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPublishForumListFragment target = this.target;
        // Nulling target first makes any later unbind call throw instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, loadData's onAfter sees a null swipeRefreshLayout and skips it, which is why
        // that check exists.
        target.tvDate = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
