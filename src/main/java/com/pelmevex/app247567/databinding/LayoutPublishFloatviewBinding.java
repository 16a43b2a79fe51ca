/*
 * Inflates or binds layout_publish_floatview, a RelativeLayout root with an RRelativeLayout, an
 * RImageView, an RView, a LinearLayout, a ColorfulRingProgressView and an RTextView. Both inflate
 * overloads defer to bind, which resolves six children by id in a set order and stops at the first
 * one missing. findChildViewById is generic, so a child with the right id but another type fails
 * with ClassCastException at its assignment rather than on the missing-id path.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.sectorprogressview.ColorfulRingProgressView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.qfui.rlayout.RView;

public final class LayoutPublishFloatviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RRelativeLayout bgLayout;

  @NonNull
  public final RImageView imageBg;

  @NonNull
  public final RView imageZhezhao;

  /**
   * Same object as rootView; it comes from the cast in bind, not from an id.
   */
  @NonNull
  public final RelativeLayout rootlayout;

  @NonNull
  public final LinearLayout llFailed;

  @NonNull
  public final ColorfulRingProgressView progressFloatview;

  @NonNull
  public final RTextView tvNumber;

  public LayoutPublishFloatviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RRelativeLayout bgLayout, @NonNull RImageView imageBg,
      @NonNull RView imageZhezhao, @NonNull RelativeLayout rootlayout,
      @NonNull LinearLayout llFailed, @NonNull ColorfulRingProgressView progressFloatview,
      @NonNull RTextView tvNumber) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.imageBg = imageBg;
    this.imageZhezhao = imageZhezhao;
    this.rootlayout = rootlayout;
    this.llFailed = llFailed;
    this.progressFloatview = progressFloatview;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPublishFloatviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublishFloatviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails in addView; false returns a detached root whose
    // layout params came from parent.
    View root = inflater.inflate(R.layout.layout_publish_floatview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublishFloatviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The field is bgLayout but the id looked up is R.id.bg, so renaming either side must keep
      // that pairing.
      id = R.id.bg;
      RRelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.image_bg;
      RImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_zhezhao;
      RView imageZhezhao = ViewBindings.findChildViewById(rootView, id);
      if (imageZhezhao == null) {
        break missingId;
      }

      // Cast between lookups: a wrong root type throws ClassCastException before ll_failed and the
      // later ids are checked.
      RelativeLayout rootlayout = (RelativeLayout) rootView;

      id = R.id.ll_failed;
      LinearLayout llFailed = ViewBindings.findChildViewById(rootView, id);
      if (llFailed == null) {
        break missingId;
      }

      id = R.id.progress_floatview;
      ColorfulRingProgressView progressFloatview = ViewBindings.findChildViewById(rootView, id);
      if (progressFloatview == null) {
        break missingId;
      }

      id = R.id.tv_number;
      RTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new LayoutPublishFloatviewBinding((RelativeLayout) rootView, bgLayout, imageBg,
          imageZhezhao, rootlayout, llFailed, progressFloatview, tvNumber);
    }
    // id still holds whichever lookup failed; for example, if bg, image_bg and image_zhezhao
    // resolve but ll_failed does not, the message names ll_failed and progress_floatview is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
