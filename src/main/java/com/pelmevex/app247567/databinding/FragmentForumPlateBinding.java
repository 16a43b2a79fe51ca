/*
 * Binds the fragment_forum_plate layout to one final field per view. Its LinearLayout root holds,
 * among others, an app bar, a toolbar, a tab strip, a view pager, a recycler view, a refresh
 * layout and a floating action button. Both inflate methods inflate the layout and hand the root
 * to bind, which can also take a root inflated elsewhere. bind looks up twenty views in a fixed
 * order and builds the object only if all are found, so a constructed binding never holds a null
 * view. The first missing view is reported by resource name in a NullPointerException.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.AlphaMaskLayout;
import com.pelmevex.app247567.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app247567.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app247567.wedgit.QFSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout;

public final class FragmentForumPlateBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the id aml_layout, not under a name matching the field.
   */
  @NonNull
  public final AlphaMaskLayout alphaMaskLayout;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as plain View, so any view class with the id divider_tab satisfies the lookup.
   */
  @NonNull
  public final View dividerTab;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final LinearLayout iconShare;

  @NonNull
  public final ImageView imvCollect;

  @NonNull
  public final ImageView imvFilter;

  @NonNull
  public final ImageView imvSearch;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final FloatingActionButton ivPublish;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final DoubleTapRelativeLayout rlToolbar;

  @NonNull
  public final CustomRecyclerView rvContent;

  @NonNull
  public final QFSwipeRefreshLayout srfRefresh;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvForumName;

  /**
   * Found under the id viewpager.
   */
  @NonNull
  public final NoHScrollFixedViewPager viewPager;

  /**
   * Stores the references as given, without checking them. The non-null guarantee comes from bind,
   * so callers that use this directly must pass all twenty-one views non-null.
   */
  public FragmentForumPlateBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaMaskLayout alphaMaskLayout, @NonNull AppBarLayout appBar,
      @NonNull View dividerTab, @NonNull FrameLayout flAd, @NonNull LinearLayout iconShare,
      @NonNull ImageView imvCollect, @NonNull ImageView imvFilter, @NonNull ImageView imvSearch,
      @NonNull ImageView ivForward, @NonNull FloatingActionButton ivPublish,
      @NonNull LinearLayout llContent, @NonNull MainTabBar mainTabBar,
      @NonNull RelativeLayout rlFinish, @NonNull DoubleTapRelativeLayout rlToolbar,
      @NonNull CustomRecyclerView rvContent, @NonNull QFSwipeRefreshLayout srfRefresh,
      @NonNull PagerSlidingTabStrip tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvForumName, @NonNull NoHScrollFixedViewPager viewPager) {
    this.rootView = rootView;
    this.alphaMaskLayout = alphaMaskLayout;
    this.appBar = appBar;
    this.dividerTab = dividerTab;
    this.flAd = flAd;
    this.iconShare = iconShare;
    this.imvCollect = imvCollect;
    this.imvFilter = imvFilter;
    this.imvSearch = imvSearch;
    this.ivForward = ivForward;
    this.ivPublish = ivPublish;
    this.llContent = llContent;
    this.mainTabBar = mainTabBar;
    this.rlFinish = rlFinish;
    this.rlToolbar = rlToolbar;
    this.rvContent = rvContent;
    this.srfRefresh = srfRefresh;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvForumName = tvForumName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout_ attributes produce no layout params, and
    // the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. Attaching happens
    // through the explicit addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forum_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root the caller inflated. rootView must be the fragment_forum_plate root, since every
   * lookup searches beneath it.
   */
  @NonNull
  public static FragmentForumPlateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id before its lookup, so breaking out leaves id naming the view that was
      // not found. Lookups run in field order from aml_layout to viewpager, so only the first
      // missing view is reported, even when several are absent.
      id = R.id.aml_layout;
      AlphaMaskLayout alphaMaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (alphaMaskLayout == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.divider_tab;
      View dividerTab = ViewBindings.findChildViewById(rootView, id);
      if (dividerTab == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.icon_share;
      LinearLayout iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.imv_collect;
      ImageView imvCollect = ViewBindings.findChildViewById(rootView, id);
      if (imvCollect == null) {
        break missingId;
      }

      id = R.id.imv_filter;
      ImageView imvFilter = ViewBindings.findChildViewById(rootView, id);
      if (imvFilter == null) {
        break missingId;
      }

      id = R.id.imv_search;
      ImageView imvSearch = ViewBindings.findChildViewById(rootView, id);
      if (imvSearch == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      // The lookup result is assigned as a FloatingActionButton. A view of a different class with
      // this id therefore fails with ClassCastException rather than the missing-view message.
      id = R.id.iv_publish;
      FloatingActionButton ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      DoubleTapRelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      CustomRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      QFSwipeRefreshLayout srfRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PagerSlidingTabStrip tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_forum_name;
      TextView tvForumName = ViewBindings.findChildViewById(rootView, id);
      if (tvForumName == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoHScrollFixedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, which throws ClassCastException if the layout
      // root is another view group.
      return new FragmentForumPlateBinding((LinearLayout) rootView, alphaMaskLayout, appBar,
          dividerTab, flAd, iconShare, imvCollect, imvFilter, imvSearch, ivForward, ivPublish,
          llContent, mainTabBar, rlFinish, rlToolbar, rvContent, srfRefresh, tabLayout, toolbar,
          tvForumName, viewPager);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/fl_ad when
    // fl_ad is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
