/*
 * Binds the item_info_flow_mode_default layout: a LinearLayout root with a divider and a bottom
 * LinearLayout. bind looks up bottom_divider and then ll_bottom; both inflate methods end there,
 * and a missing id aborts with its resource name.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;

public final class ItemInfoFlowModeDefaultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout bottomLayout;

  public ItemInfoFlowModeDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowModeDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowModeDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done separately by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_info_flow_mode_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowModeDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      // Typed as View, so bottom_divider passes with any view class; only its absence fails.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // Unlike the divider, the view under ll_bottom must be a LinearLayout or this assignment
      // throws ClassCastException.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ItemInfoFlowModeDefaultBinding((LinearLayout) rootView, bottomDivider,
          bottomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
