/*
 * Binds the full_guide_layout layout, exposing its RelativeLayout root plus two images, an inner
 * RelativeLayout and a text view as final fields. inflate builds the tree and optionally attaches
 * it, then delegates to bind. bind resolves the four children in a fixed order and stops at the
 * first one that cannot be found.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;

/**
 * A view binding for the full_guide_layout layout.
 */
public final class FullGuideLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView guideline;

  @NonNull
  public final ImageView knowImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView tipText;

  public FullGuideLayoutBinding(@NonNull RelativeLayout root, @NonNull ImageView guideline,
      @NonNull ImageView knowImage, @NonNull RelativeLayout contentLayout,
      @NonNull TextView tipText) {
    this.root = root;
    this.guideline = guideline;
    this.knowImage = knowImage;
    this.contentLayout = contentLayout;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FullGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation so that bind always receives the inflated root,
    // not the parent. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.full_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullGuideLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when a break happens id holds the first
      // missing view's id. For example, if guideline is found but iv_know and tv_tip are both
      // absent, the exception names only iv_know.
      id = R.id.guideline;
      ImageView guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_know;
      ImageView knowImage = ViewBindings.findChildViewById(rootView, id);
      if (knowImage == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // No binding object is created until all four children are found. The root cast throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new FullGuideLayoutBinding((RelativeLayout) rootView, guideline, knowImage,
          contentLayout, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
