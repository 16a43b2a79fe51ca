/*
 * Holds typed references to the views of the dialog_live_bottom_goods layout, whose root is a
 * MaxHeightLinearLayout. Either inflate method inflates the layout detached from any parent, then
 * passes the root to bind. bind looks up five child views through find, which throws on the first
 * id that is absent. It then builds the binding with the root supplied twice, so rootView and
 * contentLayout name the same object.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.MaxHeightLinearLayout;

/**
 * Binds dialog_live_bottom_goods: the bottom sheet of a live's ranking (contentLayout is the root).
 */
public final class DialogLiveBottomGoodsBinding implements ViewBinding {
  /**
   * Same instance as contentLayout. Changes made through either field affect the one root view.
   */
  @NonNull
  public final MaxHeightLinearLayout rootView;

  /**
   * Not looked up by id. bind fills it with the root itself, so it exists whenever the binding
   * does.
   */
  @NonNull
  public final MaxHeightLinearLayout contentLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView titleExtra;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, after each child view has been found.
   */
  private DialogLiveBottomGoodsBinding(@NonNull MaxHeightLinearLayout rootView, @NonNull MaxHeightLinearLayout contentLayout, @NonNull TextView tvTitle, @NonNull TextView titleExtra, @NonNull LinearLayout goodsLayout, @NonNull TextView tvGoodsName, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvTitle = tvTitle;
    this.titleExtra = titleExtra;
    this.goodsLayout = goodsLayout;
    this.tvGoodsName = tvGoodsName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBottomGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBottomGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_live_bottom_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first required view that is missing.
   */
  @NonNull
  public static DialogLiveBottomGoodsBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and the first absent id throws, so a layout missing both
    // tv_title and recyclerView reports only tv_title.
    TextView tvTitle = (TextView) find(rootView, R.id.tv_title);
    TextView titleExtra = (TextView) find(rootView, R.id.title_extra);
    LinearLayout goodsLayout = (LinearLayout) find(rootView, R.id.goods_layout);
    TextView tvGoodsName = (TextView) find(rootView, R.id.tv_goods_name);
    RecyclerView recyclerView = (RecyclerView) find(rootView, R.id.recyclerView);
    // The root is cast to MaxHeightLinearLayout once for each field. A different root type throws
    // ClassCastException before the binding is built.
    return new DialogLiveBottomGoodsBinding((MaxHeightLinearLayout) rootView, (MaxHeightLinearLayout) rootView, tvTitle, titleExtra, goodsLayout, tvGoodsName, recyclerView);
  }

  /**
   * A null from findViewById becomes a NullPointerException whose message carries the resource
   * name of the missing id.
   */
  private static View find(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
