/*
 * Wraps the toast_login layout, whose only view is a TextView root. bind checks for null and then
 * stores that same TextView in both root and message. The two fields are always the same object,
 * and no id lookup takes place.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app247567.R;

/**
 * A view binding class for the layout named {@code R.layout.toast_login}.
 */
public final class ToastLoginBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  /**
   * Same instance as root, so setting text through either field changes the one view.
   */
  @NonNull
  public final TextView message;

  public ToastLoginBinding(@NonNull TextView root, @NonNull TextView message) {
    this.root = root;
    this.message = message;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ToastLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only contributes LayoutParams unless attachToParent asks for
    // addView below.
    View root = inflater.inflate(R.layout.toast_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLoginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One cast result is used for both arguments, which is why root and message cannot differ.
    return new ToastLoginBinding((TextView) rootView, (TextView) rootView);
  }
}
