/*
 * Binds the info_flow_item_divider_short_thread layout, which exposes only its root view. inflate
 * creates the view and optionally attaches it. bind checks for null and wraps the view without any
 * child lookups.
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
 * A view binding for the info_flow_item_divider_short_thread layout.
 */
public final class InfoFlowItemDividerShortThreadBinding implements ViewBinding {
  @NonNull
  public final View root;

  public InfoFlowItemDividerShortThreadBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static InfoFlowItemDividerShortThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoFlowItemDividerShortThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is kept as plain View because no child or root type is needed from this layout.
    // Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.info_flow_item_divider_short_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoFlowItemDividerShortThreadBinding bind(@NonNull View rootView) {
    // This explicit check produces a NullPointerException with the message rootView. Since bind
    // does no lookup or cast, any non-null View is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InfoFlowItemDividerShortThreadBinding(rootView);
  }
}
