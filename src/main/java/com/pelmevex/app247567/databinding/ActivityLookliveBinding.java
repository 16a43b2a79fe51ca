/*
 * Holds typed references to the views of the activity_looklive layout: a FrameLayout root, an
 * avatar image, four text views and two RecyclerViews. Either inflate method inflates the layout
 * detached from any parent and then hands the root to bind. bind resolves the seven child views in
 * a fixed order through find, which turns an absent id into a NullPointerException. The private
 * constructor only stores what bind found, so a binding exists only when every view is present.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app247567.R;

/**
 * Binds activity_looklive: the screen that watches a live: host, viewers, popularity, gift senders and chat.
 */
public final class ActivityLookliveBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a layout with any other root type throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatarLooklive;

  @NonNull
  public final TextView tvNameLooklive;

  @NonNull
  public final TextView tvLookLooklive;

  @NonNull
  public final TextView tvHotLooklive;

  @NonNull
  public final TextView tvCloseLooklive;

  /**
   * Only the reference is held here. A RecyclerView shows nothing until the caller gives it a
   * layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView rvGiftSenderLooklive;

  @NonNull
  public final RecyclerView rvChatLooklive;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private ActivityLookliveBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatarLooklive, @NonNull TextView tvNameLooklive, @NonNull TextView tvLookLooklive, @NonNull TextView tvHotLooklive, @NonNull TextView tvCloseLooklive, @NonNull RecyclerView rvGiftSenderLooklive, @NonNull RecyclerView rvChatLooklive) {
    this.rootView = rootView;
    this.ivAvatarLooklive = ivAvatarLooklive;
    this.tvNameLooklive = tvNameLooklive;
    this.tvLookLooklive = tvLookLooklive;
    this.tvHotLooklive = tvHotLooklive;
    this.tvCloseLooklive = tvCloseLooklive;
    this.rvGiftSenderLooklive = rvGiftSenderLooklive;
    this.rvChatLooklive = rvChatLooklive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the root detached while parent still supplies layout params. With attachToParent
    // true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_looklive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first required view that is missing.
   */
  @NonNull
  public static ActivityLookliveBinding bind(@NonNull View rootView) {
    // Lookup runs top to bottom, and the first missing id throws, so a layout missing both
    // tv_hot_looklive and rv_chat_looklive reports only tv_hot_looklive.
    ImageView ivAvatarLooklive = (ImageView) find(rootView, R.id.iv_avatar_looklive);
    TextView tvNameLooklive = (TextView) find(rootView, R.id.tv_name_looklive);
    TextView tvLookLooklive = (TextView) find(rootView, R.id.tv_look_looklive);
    TextView tvHotLooklive = (TextView) find(rootView, R.id.tv_hot_looklive);
    TextView tvCloseLooklive = (TextView) find(rootView, R.id.tv_close_looklive);
    RecyclerView rvGiftSenderLooklive = (RecyclerView) find(rootView, R.id.rv_gift_sender_looklive);
    RecyclerView rvChatLooklive = (RecyclerView) find(rootView, R.id.rv_chat_looklive);
    return new ActivityLookliveBinding((FrameLayout) rootView, ivAvatarLooklive, tvNameLooklive, tvLookLooklive, tvHotLooklive, tvCloseLooklive, rvGiftSenderLooklive, rvChatLooklive);
  }

  /**
   * findViewById can also match rootView itself. The null check makes a missing view fail with its
   * resource name instead of failing later at first use.
   */
  private static View find(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
