/*
 * Wraps an inflated activity_edit_pic tree: the picture view, colour group, mode tabs, undo
 * button, mosaic style options and the doodle, mosaic, clip and bottom panels. inflate creates the
 * tree and passes its root to bind, which wraps it; the constructor looks up each child through a
 * checked helper. The first view not found stops construction with an exception naming it, so a
 * built binding holds only non-null views.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.photo.editpic.core.IMGColorGroup;
import com.pelmevex.app247567.activity.photo.editpic.core.IMGView;

/**
 * A view binding class for the layout named {@code R.layout.activity_edit_pic}.
 */
public final class ActivityEditPicBinding implements ViewBinding {
  /**
   * The root is private here and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tuya;

  @NonNull
  public final TextView tvClub;

  @NonNull
  public final TextView tvMask;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final TextView tvMskStyleOne;

  @NonNull
  public final TextView tvMskStyleTwo;

  @NonNull
  public final ImageView tvMskBack;

  @NonNull
  public final IMGView imgView;

  @NonNull
  public final IMGColorGroup colorGroup;

  @NonNull
  public final LinearLayout layoutDoodle;

  @NonNull
  public final LinearLayout layoutMosaic;

  @NonNull
  public final LinearLayout layoutClip;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Views are looked up in field order, each through find, so the exception names the first
   * missing id in this order and the rest are not searched.
   */
  private ActivityEditPicBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
    tuya = find(rootView, R.id.tuya);
    tvClub = find(rootView, R.id.tv_club);
    tvMask = find(rootView, R.id.tv_mask);
    btnUndo = find(rootView, R.id.btn_undo);
    tvMskStyleOne = find(rootView, R.id.tv_msk_style_one);
    tvMskStyleTwo = find(rootView, R.id.tv_msk_style_two);
    tvMskBack = find(rootView, R.id.tv_msk_back);
    imgView = find(rootView, R.id.img_view);
    colorGroup = find(rootView, R.id.color_group);
    layoutDoodle = find(rootView, R.id.layout_doodle);
    layoutMosaic = find(rootView, R.id.layout_mosaic);
    layoutClip = find(rootView, R.id.layout_clip);
    layoutBottom = find(rootView, R.id.layout_bottom);
  }

  /**
   * Generic so each field gets its declared type without a cast; the type comes from the field
   * being assigned, so a view whose class does not match fails with a ClassCastException instead
   * of returning null.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation and done below; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_edit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPicBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout for this cast; the child lookups then happen inside the
    // constructor.
    return new ActivityEditPicBinding((RelativeLayout) rootView);
  }
}
