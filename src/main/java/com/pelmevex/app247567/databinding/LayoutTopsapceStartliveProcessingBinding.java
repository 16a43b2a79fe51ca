/*
 * Binds the single spacer view of layout_topsapce_startlive_processing. Unlike the other bindings,
 * the root is kept as a plain View, so bind accepts any container, such as a screen root that
 * includes this layout. It only needs the spacer to be somewhere beneath that root.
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
 * Binds layout_topsapce_startlive_processing: the status-bar spacer of the live summary screens; bind takes the screen's root, which holds it.
 */
public final class LayoutTopsapceStartliveProcessingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View startliveProcessingTopspace;

  private LayoutTopsapceStartliveProcessingBinding(@NonNull View rootView, @NonNull View startliveProcessingTopspace) {
    this.rootView = rootView;
    this.startliveProcessingTopspace = startliveProcessingTopspace;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind, which may be a larger screen root rather than the spacer's
    // own layout.
    return rootView;
  }

  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_topsapce_startlive_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first required view that is missing.
   */
  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding bind(@NonNull View rootView) {
    // The cast to View changes nothing, so the spacer may be of any view class.
    View startliveProcessingTopspace = (View) find(rootView, R.id.startlive_processing_topspace);
    return new LayoutTopsapceStartliveProcessingBinding(rootView, startliveProcessingTopspace);
  }

  private static View find(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
