/*
 * Holds typed references to the views of the activity_startlive layout under a FrameLayout root.
 * Three of them are bound by nested binding classes rather than stored as plain views, so each
 * region's own views are reached through those objects. Either inflate method inflates the layout
 * detached from any parent, then calls bind. bind finds each region's root by id, passes it to
 * that region's bind, and then finds three plain views. The first view that is missing at any
 * level stops the whole binding.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app247567.R;

/**
 * Binds activity_startlive: the screen that starts a live: its setting, prepare and living parts, the music panel and the close button.
 */
public final class ActivityStartliveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * layoutSetting and layoutPrepare share one binding type but come from different roots,
   * layout_setting and layout_prepare. Each holds the views of its own subtree only.
   */
  @NonNull
  public final LayoutStartliveSettingBinding layoutSetting;

  @NonNull
  public final LayoutStartliveSettingBinding layoutPrepare;

  /**
   * Wraps the subtree found under layout_living, bound through LayoutStartliveLivingBinding.bind.
   */
  @NonNull
  public final LayoutStartliveLivingBinding layoutLiving;

  @NonNull
  public final LinearLayout musicPanel;

  @NonNull
  public final TextView musicLabel;

  @NonNull
  public final TextView tvCloseStartlive;

  /**
   * Private, so instances come only from bind, after every region and view has been found.
   */
  private ActivityStartliveBinding(@NonNull FrameLayout rootView, @NonNull LayoutStartliveSettingBinding layoutSetting, @NonNull LayoutStartliveSettingBinding layoutPrepare, @NonNull LayoutStartliveLivingBinding layoutLiving, @NonNull LinearLayout musicPanel, @NonNull TextView musicLabel, @NonNull TextView tvCloseStartlive) {
    this.rootView = rootView;
    this.layoutSetting = layoutSetting;
    this.layoutPrepare = layoutPrepare;
    this.layoutLiving = layoutLiving;
    this.musicPanel = musicPanel;
    this.musicLabel = musicLabel;
    this.tvCloseStartlive = tvCloseStartlive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the root detached. With attachToParent true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_startlive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first required view that is missing.
   */
  @NonNull
  public static ActivityStartliveBinding bind(@NonNull View rootView) {
    // find checks that the region root exists, and then the nested bind checks that region's own
    // views. Order is setting, prepare, living, then the three plain views, so a failure inside a
    // region stops later lookups.
    LayoutStartliveSettingBinding layoutSetting = LayoutStartliveSettingBinding.bind(find(rootView, R.id.layout_setting));
    LayoutStartliveSettingBinding layoutPrepare = LayoutStartliveSettingBinding.bind(find(rootView, R.id.layout_prepare));
    LayoutStartliveLivingBinding layoutLiving = LayoutStartliveLivingBinding.bind(find(rootView, R.id.layout_living));
    LinearLayout musicPanel = (LinearLayout) find(rootView, R.id.music_panel);
    TextView musicLabel = (TextView) find(rootView, R.id.music_label);
    TextView tvCloseStartlive = (TextView) find(rootView, R.id.tv_close_startlive);
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new ActivityStartliveBinding((FrameLayout) rootView, layoutSetting, layoutPrepare, layoutLiving, musicPanel, musicLabel, tvCloseStartlive);
  }

  /**
   * Shared by all six lookups. A null result becomes a NullPointerException carrying the full
   * resource name of the id.
   */
  private static View find(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
