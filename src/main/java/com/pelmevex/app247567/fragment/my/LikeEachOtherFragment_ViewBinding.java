/*
 * Assigns the fragment's two bound views from an inflated view, and clears them again on unbind.
 */
package com.pelmevex.app247567.fragment.my;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.pelmevex.app247567.R;

public class LikeEachOtherFragment_ViewBinding implements Unbinder {
  private LikeEachOtherFragment target;

  public LikeEachOtherFragment_ViewBinding(LikeEachOtherFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is missing from
    // source or the view has another type.
    target.swipeRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LikeEachOtherFragment target = this.target;
    // A second unbind throws, since the first one set target to null. The fields are nulled so the
    // fragment holds no views afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
