/*
 * Holds the root view of the info_flow_item_divider_thick layout and nothing else. inflate creates
 * the view and optionally attaches it. bind only guards against null before wrapping.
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
 * A view binding for the info_flow_item_divider_thick layout.
 */
public final class InfoFlowItemDividerThickBinding implements ViewBinding {
  @NonNull
  public final View root;

  public InfoFlowItemDividerThickBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static InfoFlowItemDividerThickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoFlowItemDividerThickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout's own root. addView with a null
    // parent would throw NullPointerException.
    View root = inflater.inflate(R.layout.info_flow_item_divider_thick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoFlowItemDividerThickBinding bind(@NonNull View rootView) {
    // Null is rejected with the message rootView. There is no type cast, so any View type is
    // accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InfoFlowItemDividerThickBinding(rootView);
  }
}
