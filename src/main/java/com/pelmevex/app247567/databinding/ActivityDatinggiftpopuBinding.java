/*
 * Wraps an inflated activity_datinggiftpopu tree and holds references to its title row, tab strip
 * with pager, and the bottom bar showing a rank, avatar, name and button. inflate creates the tree
 * and passes its root to bind; bind looks up all eight children under that root in a fixed order.
 * The first one not found stops the process with an exception naming it, so a binding is only ever
 * built with every view present and callers need no null checks on its fields.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.pelmevex.app247567.R;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/**
 * Binds activity_datinggiftpopu: title, the week / total tabs with their pager, and the bottom bar of the viewer's own rank.
 */
public final class ActivityDatinggiftpopuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView tvRankBottom;

  @NonNull
  public final ImageView ivavatarBottomDatingpopu;

  @NonNull
  public final TextView tvNameBottom;

  @NonNull
  public final TextView btnBottom;

  /**
   * The constructor is private, so bind, directly or through inflate, is the only way to get an
   * instance, and with it the guarantee that all nine references are non-null.
   */
  private ActivityDatinggiftpopuBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView tvTitle, @NonNull QFSlidingTabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull TextView tvRankBottom, @NonNull ImageView ivavatarBottomDatingpopu, @NonNull TextView tvNameBottom, @NonNull TextView btnBottom) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.tvRankBottom = tvRankBottom;
    this.ivavatarBottomDatingpopu = ivavatarBottomDatingpopu;
    this.tvNameBottom = tvNameBottom;
    this.btnBottom = btnBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is added to it below when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_datinggiftpopu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each search. Breaking out leaves id on
    // the first missing child: for example, if tv_rank_bottom is absent, tv_name_bottom and
    // btn_bottom are never searched and the message names tv_rank_bottom.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      QFSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.tv_rank_bottom;
      TextView tvRankBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvRankBottom == null) {
        break missingId;
      }
      // The avatar in the bottom bar is an ImageView; a view with this id of another type would
      // fail at the generic assignment rather than return null.
      id = R.id.ivavatar_bottom_datingpopu;
      ImageView ivavatarBottomDatingpopu = ViewBindings.findChildViewById(rootView, id);
      if (ivavatarBottomDatingpopu == null) {
        break missingId;
      }
      id = R.id.tv_name_bottom;
      TextView tvNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBottom == null) {
        break missingId;
      }
      id = R.id.btn_bottom;
      TextView btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }
      // Reached only after all eight lookups succeed; the root must be a LinearLayout for this
      // cast to pass.
      return new ActivityDatinggiftpopuBinding((LinearLayout) rootView, btnBack, tvTitle, tabLayout, viewPager, tvRankBottom, ivavatarBottomDatingpopu, tvNameBottom, btnBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
