/*
 * Holds typed references to ten views of the activity_newfriendmeet layout, all under a
 * LinearLayout root. Either inflate method inflates the layout without attaching it, optionally
 * adds it to a parent, and then calls bind. bind checks nine child ids in a fixed order inside a
 * labeled block. Each step records its id before the lookup, so the first miss breaks out with
 * that id still set, and the method throws naming it. Only when every lookup succeeds does bind
 * cast the root and call the private constructor.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app247567.R;

/**
 * Binds activity_newfriendmeet: the card stack, and the empty layout with its title, tip and buttons.
 */
public final class ActivityNewfriendmeetBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so another root type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as ImageView, unlike the other btn fields, which are TextViews. The layout must declare
   * this id with an ImageView or subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout layoutContent;

  /**
   * Its resource id is recyclerView in camel case. It must match the layout exactly, or the lookup
   * returns null and binding fails.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvEmptyTip;

  /**
   * btnGo, btnRefresh and btnClose are held as TextView, so the layout can declare any TextView
   * subclass for them, and only TextView methods are visible here.
   */
  @NonNull
  public final TextView btnGo;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final TextView btnClose;

  /**
   * Private, so instances come only from bind, after all nine views have been found.
   */
  private ActivityNewfriendmeetBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull FrameLayout layoutContent, @NonNull RecyclerView recyclerView, @NonNull LinearLayout layoutEmpty, @NonNull TextView tvEmptyTitle, @NonNull TextView tvEmptyTip, @NonNull TextView btnGo, @NonNull TextView btnRefresh, @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
    this.layoutEmpty = layoutEmpty;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvEmptyTip = tvEmptyTip;
    this.btnGo = btnGo;
    this.btnRefresh = btnRefresh;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewfriendmeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewfriendmeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_newfriendmeet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewfriendmeetBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      // The generic return type means the cast to ImageView happens on assignment. A wrong view
      // type fails here, not at the null check.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }
      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }
      id = R.id.btn_go;
      TextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }
      id = R.id.btn_refresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      // Reached only after all nine lookups returned a view.
      return new ActivityNewfriendmeetBinding((LinearLayout) rootView, btnBack, layoutContent, recyclerView, layoutEmpty, tvEmptyTitle, tvEmptyTip, btnGo, btnRefresh, btnClose);
    }
    // For example, a layout with no tv_empty_tip breaks out after tv_empty_title. id then holds
    // R.id.tv_empty_tip, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
