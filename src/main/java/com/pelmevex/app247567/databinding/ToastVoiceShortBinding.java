/*
 * Wraps the toast_voice_short layout, which exposes only its FrameLayout root. inflate builds the
 * tree, and bind checks for null and casts the root. A layout whose top view is not a FrameLayout
 * throws ClassCastException. No children are looked up.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app247567.R;

/**
 * A view binding class for the layout named {@code R.layout.toast_voice_short}.
 */
public final class ToastVoiceShortBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public ToastVoiceShortBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToastVoiceShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastVoiceShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned binding always wraps the layout's own root, whether or not it was then added to
    // parent.
    View root = inflater.inflate(R.layout.toast_voice_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastVoiceShortBinding bind(@NonNull View rootView) {
    // Turns a null root into an explicit NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToastVoiceShortBinding((FrameLayout) rootView);
  }
}
