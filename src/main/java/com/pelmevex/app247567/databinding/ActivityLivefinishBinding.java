/*
 * Wraps an inflated activity_livefinish tree and keeps references to its back buttons, avatar and
 * the text views for the replay count, duration, hot value, viewer count and gifts. inflate
 * creates the tree and passes its root to bind, which finds each child through a checking helper.
 * Because the constructor is private and bind throws on the first missing view, every binding that
 * exists holds non-null views only.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app247567.R;

/**
 * Binds activity_livefinish: the host's summary after a live.
 */
public final class ActivityLivefinishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackLivefinish;

  @NonNull
  public final ImageView ivAvatarLivefinish;

  @NonNull
  public final TextView tvReplayNum;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvLookNum;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final Button btnBackLivefinish;

  /**
   * The private constructor leaves bind, directly or through inflate, as the only way to build a
   * binding.
   */
  private ActivityLivefinishBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackLivefinish, @NonNull ImageView ivAvatarLivefinish, @NonNull TextView tvReplayNum, @NonNull TextView tvDuration, @NonNull TextView tvHot, @NonNull TextView tvLookNum, @NonNull TextView tvGift, @NonNull Button btnBackLivefinish) {
    this.rootView = rootView;
    this.ivBackLivefinish = ivBackLivefinish;
    this.ivAvatarLivefinish = ivAvatarLivefinish;
    this.tvReplayNum = tvReplayNum;
    this.tvDuration = tvDuration;
    this.tvHot = tvHot;
    this.tvLookNum = tvLookNum;
    this.tvGift = tvGift;
    this.btnBackLivefinish = btnBackLivefinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false during inflation and done by hand below, so a null parent is fine only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_livefinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first required view that is missing.
   */
  @NonNull
  public static ActivityLivefinishBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first missing id throws and the later ones are not searched.
    // Each cast needs the found view to be of the field's type, or it fails with a
    // ClassCastException.
    ImageView ivBackLivefinish = (ImageView) find(rootView, R.id.iv_back_livefinish);
    ImageView ivAvatarLivefinish = (ImageView) find(rootView, R.id.iv_avatar_livefinish);
    TextView tvReplayNum = (TextView) find(rootView, R.id.tv_replay_num);
    TextView tvDuration = (TextView) find(rootView, R.id.tv_duration);
    TextView tvHot = (TextView) find(rootView, R.id.tv_hot);
    TextView tvLookNum = (TextView) find(rootView, R.id.tv_look_num);
    TextView tvGift = (TextView) find(rootView, R.id.tv_gift);
    Button btnBackLivefinish = (Button) find(rootView, R.id.btn_back_livefinish);
    // Reached only after all eight lookups succeed; the cast assumes the layout's root is a
    // LinearLayout.
    return new ActivityLivefinishBinding((LinearLayout) rootView, ivBackLivefinish, ivAvatarLivefinish, tvReplayNum, tvDuration, tvHot, tvLookNum, tvGift, btnBackLivefinish);
  }

  /**
   * Uses View.findViewById, which also matches the root itself, not only its descendants.
   */
  private static View find(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
