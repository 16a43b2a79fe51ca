/*
 * Wraps the stub_pai_detail_video_like_hint layout. inflate builds the view tree and passes its
 * root to bind. bind looks up the single VideoLikeHintView child by id and stores it, together
 * with the LinearLayout root, in final fields. Callers that already hold an inflated view can call
 * bind directly. Either way, a missing child ends in a NullPointerException that names its id.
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
import com.pelmevex.app247567.wedgit.VideoLikeHintView;

/**
 * A view binding class for the layout named {@code R.layout.stub_pai_detail_video_like_hint}.
 */
public final class StubPaiDetailVideoLikeHintBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the given root to LinearLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final VideoLikeHintView videoLikeHintView;

  public StubPaiDetailVideoLikeHintBinding(@NonNull LinearLayout root,
      @NonNull VideoLikeHintView videoLikeHintView) {
    this.root = root;
    this.videoLikeHintView = videoLikeHintView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StubPaiDetailVideoLikeHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubPaiDetailVideoLikeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The parent only supplies
    // LayoutParams, and bind receives the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.stub_pai_detail_video_like_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubPaiDetailVideoLikeHintBinding bind(@NonNull View rootView) {
    int id;
    // Here id is assigned only when the lookup fails, which is the one path that reaches
    // getResourceName below, so it is always set there.
    missingId: {
      // findChildViewById searches only the descendants of rootView, so the root itself cannot
      // satisfy this id.
      VideoLikeHintView videoLikeHintView = ViewBindings.findChildViewById(rootView, R.id.videoLikeHintView);
      if (videoLikeHintView == null) {
        id = R.id.videoLikeHintView;
        break missingId;
      }

      return new StubPaiDetailVideoLikeHintBinding((LinearLayout) rootView, videoLikeHintView);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
