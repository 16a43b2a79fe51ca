/*
 * Binds the item_home_top layout: a LinearLayout root with a CircleIndicator, a CycleViewPager, an
 * ad title LinearLayout, a QfRelativeLayout and a TextView. Both inflate paths feed the root to
 * bind, which resolves the five ids one after another in a fixed order. Success needs all five
 * present with matching types; the first absent id ends the search and becomes the exception
 * message. The constructor only stores references and performs no checks.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.CycleViewPager;
import com.pelmevex.app247567.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.QfRelativeLayout;

public final class ItemHomeTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final CycleViewPager homeViewPager;

  @NonNull
  public final LinearLayout adTitleLayout;

  @NonNull
  public final QfRelativeLayout topAdLayout;

  @NonNull
  public final TextView adTitleText;

  public ItemHomeTopBinding(@NonNull LinearLayout rootView, @NonNull CircleIndicator indicator,
      @NonNull CycleViewPager homeViewPager, @NonNull LinearLayout adTitleLayout,
      @NonNull QfRelativeLayout topAdLayout, @NonNull TextView adTitleText) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.homeViewPager = homeViewPager;
    this.adTitleLayout = adTitleLayout;
    this.topAdLayout = topAdLayout;
    this.adTitleText = adTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view with no parent; the caller decides where it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if circleIndicator is found but home_viewpager is not, id is R.id.home_viewpager at
    // the break, the last three ids are never looked up, and the message names home_viewpager.
    missingId: {
      id = R.id.circleIndicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.home_viewpager;
      // Each assignment casts the found view to the field type, so a view of the wrong class under
      // an id throws ClassCastException rather than being reported as missing.
      CycleViewPager homeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.ll_top_ad_title;
      LinearLayout adTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (adTitleLayout == null) {
        break missingId;
      }

      id = R.id.rl_topad;
      // The cast to QfRelativeLayout applies here as for the other custom widget types in this
      // method.
      QfRelativeLayout topAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAdLayout == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView adTitleText = ViewBindings.findChildViewById(rootView, id);
      if (adTitleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemHomeTopBinding((LinearLayout) rootView, indicator, homeViewPager,
          adTitleLayout, topAdLayout, adTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
