/*
 * Binds the fragment's recyclerView field to the view with id recyclerView inside the source view.
 * It throws if that view is missing or is not a QfPullRefreshRecycleView, and unbind clears the
 * field again.
 */
package com.pelmevex.app247567.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.QfPullRefreshRecycleView;

public class PaiNearDynamicFragment_ViewBinding implements Unbinder {
  private PaiNearDynamicFragment target;

  @UiThread
  public PaiNearDynamicFragment_ViewBinding(PaiNearDynamicFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiNearDynamicFragment target = this.target;
    // unbind works only once. The target is cleared before the field, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
