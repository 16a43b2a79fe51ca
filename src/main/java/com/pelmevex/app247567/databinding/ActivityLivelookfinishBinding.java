/*
 * Holds typed references to the views of the activity_livelookfinish layout: a LinearLayout root,
 * two text views and two buttons. A caller can inflate the layout through either inflate method,
 * or can pass a root that is already inflated to bind. Both paths end in bind, which looks up each
 * view by id once and passes them all to the private constructor. The fields are final, so the
 * views are not looked up again later.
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
 * Binds activity_livelookfinish: a viewer's screen after a live ended.
 */
public final class ActivityLivelookfinishBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout with a different root type fails there
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvLookernum;

  @NonNull
  public final Button btnFollowLivelookfinish;

  @NonNull
  public final Button btnGoReservetlist;

  /**
   * Private, so every instance comes from bind, which has already checked that each view exists.
   */
  private ActivityLivelookfinishBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUsername, @NonNull TextView tvLookernum, @NonNull Button btnFollowLivelookfinish, @NonNull Button btnGoReservetlist) {
    this.rootView = rootView;
    this.tvUsername = tvUsername;
    this.tvLookernum = tvLookernum;
    this.btnFollowLivelookfinish = btnFollowLivelookfinish;
    this.btnGoReservetlist = btnGoReservetlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params, and the next step does
    // the attaching. When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_livelookfinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first required view that is missing.
   */
  @NonNull
  public static ActivityLivelookfinishBinding bind(@NonNull View rootView) {
    // Views are looked up in field order, and the first one that is missing stops binding, so
    // later ids are never checked.
    TextView tvUsername = (TextView) find(rootView, R.id.tv_username);
    TextView tvLookernum = (TextView) find(rootView, R.id.tv_lookernum);
    Button btnFollowLivelookfinish = (Button) find(rootView, R.id.btn_follow_livelookfinish);
    Button btnGoReservetlist = (Button) find(rootView, R.id.btn_go_reservetlist);
    return new ActivityLivelookfinishBinding((LinearLayout) rootView, tvUsername, tvLookernum, btnFollowLivelookfinish, btnGoReservetlist);
  }

  /**
   * A null result becomes a NullPointerException whose message ends with the full resource name,
   * for example a name ending in id/tv_username.
   */
  private static View find(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
