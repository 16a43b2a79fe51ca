/*
 * Wraps an inflated layout_startlive_top tree and exposes the avatar image and the name and
 * popularity texts as final fields. inflate builds the view tree and hands it to bind, which
 * resolves each child through find and stops at the first one that is absent.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app247567.R;

/**
 * Binds layout_startlive_top: the host's avatar, name and popularity.
 */
public final class LayoutStartliveTopBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to LinearLayout, so binding a root of any other class
   * throws ClassCastException before the object exists.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatarStartlive;

  @NonNull
  public final TextView tvNameStartlive;

  @NonNull
  public final TextView tvHot;

  private LayoutStartliveTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatarStartlive, @NonNull TextView tvNameStartlive, @NonNull TextView tvHot) {
    this.rootView = rootView;
    this.ivAvatarStartlive = ivAvatarStartlive;
    this.tvNameStartlive = tvNameStartlive;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent for layout params; addView then
    // attaches the root only when asked.
    View root = inflater.inflate(R.layout.layout_startlive_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first required view that is missing.
   */
  @NonNull
  public static LayoutStartliveTopBinding bind(@NonNull View rootView) {
    // The avatar is looked up first, then the name, then the popularity text, so that order
    // decides which id a missing-view exception reports.
    ImageView ivAvatarStartlive = (ImageView) find(rootView, R.id.iv_avatar_startlive);
    TextView tvNameStartlive = (TextView) find(rootView, R.id.tv_name_startlive);
    TextView tvHot = (TextView) find(rootView, R.id.tv_hot);
    return new LayoutStartliveTopBinding((LinearLayout) rootView, ivAvatarStartlive, tvNameStartlive, tvHot);
  }

  /**
   * Searches the whole tree under rootView, rootView included, and turns a missing child into an
   * exception rather than a null field.
   */
  private static View find(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
