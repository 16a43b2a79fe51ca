/*
 * Holds typed references to the views of layout_startlive_living under a LinearLayout root. One
 * region is bound by the nested LayoutStartliveTopBinding, so its views are reached through
 * layoutTop. Either inflate method inflates the layout detached from any parent and then calls
 * bind. bind finds the layout_top root and binds it first, then finds three plain views through
 * find, which throws on the first id that is absent. ActivityStartliveBinding reaches this class
 * by calling bind on its layout_living view.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app247567.R;

/**
 * Binds layout_startlive_living: the host's view while living: top bar, viewers, duration and music button.
 */
public final class LayoutStartliveLivingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Wraps the subtree found under layout_top. Its own views are checked inside
   * LayoutStartliveTopBinding.bind.
   */
  @NonNull
  public final LayoutStartliveTopBinding layoutTop;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvDurationLiving;

  @NonNull
  public final Button btnMusic;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private LayoutStartliveLivingBinding(@NonNull LinearLayout rootView, @NonNull LayoutStartliveTopBinding layoutTop, @NonNull TextView tvLook, @NonNull TextView tvDurationLiving, @NonNull Button btnMusic) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.tvLook = tvLook;
    this.tvDurationLiving = tvDurationLiving;
    this.btnMusic = btnMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveLivingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the root detached. With attachToParent true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_startlive_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first required view that is missing.
   */
  @NonNull
  public static LayoutStartliveLivingBinding bind(@NonNull View rootView) {
    // The nested region is bound first, so a failure inside layout_top stops binding before
    // tv_look, tv_duration_living or btn_music are checked.
    LayoutStartliveTopBinding layoutTop = LayoutStartliveTopBinding.bind(find(rootView, R.id.layout_top));
    TextView tvLook = (TextView) find(rootView, R.id.tv_look);
    TextView tvDurationLiving = (TextView) find(rootView, R.id.tv_duration_living);
    Button btnMusic = (Button) find(rootView, R.id.btn_music);
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new LayoutStartliveLivingBinding((LinearLayout) rootView, layoutTop, tvLook, tvDurationLiving, btnMusic);
  }

  /**
   * A null from findViewById becomes a NullPointerException naming the full resource of the
   * missing id.
   */
  private static View find(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
