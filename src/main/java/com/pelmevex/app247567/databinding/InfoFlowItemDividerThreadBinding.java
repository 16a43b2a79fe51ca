/*
 * Wraps the root view of the info_flow_item_divider_thread layout. inflate produces the view and
 * optionally attaches it. bind checks for null and stores the view without looking up children.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app247567.R;

/**
 * A view binding for the info_flow_item_divider_thread layout.
 */
public final class InfoFlowItemDividerThreadBinding implements ViewBinding {
  @NonNull
  public final View root;

  public InfoFlowItemDividerThreadBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static InfoFlowItemDividerThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoFlowItemDividerThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step so that bind receives the inflated view itself. Requesting
    // attachment with a null parent fails at addView.
    View root = inflater.inflate(R.layout.info_flow_item_divider_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoFlowItemDividerThreadBinding bind(@NonNull View rootView) {
    // This throws a NullPointerException with the message rootView. Any non-null View passes,
    // because no cast or child lookup follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InfoFlowItemDividerThreadBinding(rootView);
  }
}
