/*
 * Wraps the view_header_placeholder layout, whose top view is used as is, with no cast. bind
 * checks for null and passes the same View as both root and placeholder. The binding therefore
 * works for any View subclass at the top of the layout and performs no id lookups.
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
 * A view binding class for the layout named {@code R.layout.view_header_placeholder}.
 */
public final class ViewHeaderPlaceholderBinding implements ViewBinding {
  @NonNull
  public final View root;

  /**
   * Same object as root; there is no separate child view behind it.
   */
  @NonNull
  public final View placeholder;

  public ViewHeaderPlaceholderBinding(@NonNull View root, @NonNull View placeholder) {
    this.root = root;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the addView below is the only way the view joins parent.
    View root = inflater.inflate(R.layout.view_header_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is needed because both fields are typed View.
    return new ViewHeaderPlaceholderBinding(rootView, rootView);
  }
}
