/*
 * Wraps the stub_pai_detail_video_scroll_hint layout, whose top view is itself a
 * HintGestureDetectLayout and which exposes no child views. inflate creates the tree, and bind
 * only casts the root. No id lookup can fail, but a root of another type throws
 * ClassCastException.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.HintGestureDetectLayout;

/**
 * A view binding class for the layout named {@code R.layout.stub_pai_detail_video_scroll_hint}.
 */
public final class StubPaiDetailVideoScrollHintBinding implements ViewBinding {
  @NonNull
  public final HintGestureDetectLayout root;

  public StubPaiDetailVideoScrollHintBinding(@NonNull HintGestureDetectLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public HintGestureDetectLayout getRoot() {
    return root;
  }

  @NonNull
  public static StubPaiDetailVideoScrollHintBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML layout attributes of the inflated root are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubPaiDetailVideoScrollHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stub_pai_detail_video_scroll_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubPaiDetailVideoScrollHintBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a caller from passing null. This check makes that failure explicit,
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StubPaiDetailVideoScrollHintBinding((HintGestureDetectLayout) rootView);
  }
}
