/*
 * Butter Knife binding for PaiDetailVideoFragment: the constructor looks up seven views in source
 * by id and stores them in the fragment's fields, and unbind clears those fields again. The two
 * steps must run in that order, and only once each.
 */
package com.pelmevex.app247567.fragment.pai;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.DragOutLayout;

/**
 * Butter Knife binding of PaiDetailVideoFragment's @BindView fields (fragment_pai_detail_video).
 */
public class PaiDetailVideoFragment_ViewBinding implements Unbinder {
  public PaiDetailVideoFragment target;

  @UiThread
  public PaiDetailVideoFragment_ViewBinding(PaiDetailVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type, so the layout must hold all seven ids.
    target.dragOutLayout = Utils.findRequiredViewAsType(source, R.id.drag_out_layout, "field 'dragOutLayout'", DragOutLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.flBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    target.flShare = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'flShare'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PaiDetailVideoFragment target = this.target;
    // target is cleared on the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding the views after unbind; any use of them
    // after this point meets null.
    target.dragOutLayout = null;
    target.progressBar = null;
    target.flBack = null;
    target.flShare = null;
    target.recyclerView = null;
    target.flContent = null;
    target.llTop = null;
  }
}
