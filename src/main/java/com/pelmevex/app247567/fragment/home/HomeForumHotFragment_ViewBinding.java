/*
 * Connects the fragment's recyclerView and swipeRefreshLayout fields to the views with matching
 * ids inside a source view, and requires each view to exist with the stated type. unbind clears
 * both fields and the target reference, so a second call throws IllegalStateException. The
 * constructor must run before the fragment touches those views.
 */
package com.pelmevex.app247567.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;

public class HomeForumHotFragment_ViewBinding implements Unbinder {
    public HomeForumHotFragment target;

    @UiThread
    public HomeForumHotFragment_ViewBinding(HomeForumHotFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeForumHotFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
