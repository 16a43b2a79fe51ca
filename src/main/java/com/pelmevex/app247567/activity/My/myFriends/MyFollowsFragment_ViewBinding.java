/*
 * Binds the fragment's swipe-refresh layout and list from an inflated view by ID, and clears them
 * on unbind; a missing or wrongly typed view fails at bind time.
 */
package com.pelmevex.app247567.activity.My.myFriends;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;

public class MyFollowsFragment_ViewBinding implements Unbinder {
  public MyFollowsFragment target;

  @UiThread
  public MyFollowsFragment_ViewBinding(MyFollowsFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowsFragment target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the old view tree.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
