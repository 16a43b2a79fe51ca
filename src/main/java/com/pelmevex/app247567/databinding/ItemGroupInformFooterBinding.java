/*
 * Wraps the footer item layout, a FrameLayout root holding a LinearLayout and a ProgressBar, so
 * callers reach both children as fields. Both inflate methods end in bind, which looks up each
 * required child by id and either builds the instance or throws naming the first id it could not
 * find. The constructor only stores what it is given and checks nothing.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;

public final class ItemGroupInformFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final ProgressBar proFooter;

  public ItemGroupInformFooterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llFooter, @NonNull ProgressBar proFooter) {
    this.rootView = rootView;
    this.llFooter = llFooter;
    this.proFooter = proFooter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupInformFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupInformFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater builds the root's layout parameters from parent
    // without adding it. parent must be non-null whenever attachToParent is true, because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.item_group_inform_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupInformFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.pro_footer;
      ProgressBar proFooter = ViewBindings.findChildViewById(rootView, id);
      if (proFooter == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root type throws ClassCastException here, not
      // the missing-view exception.
      return new ItemGroupInformFooterBinding((FrameLayout) rootView, llFooter, proFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
