/*
 * Binds the views of a forum screen layout into fields of a ForumFragment and later clears them.
 * The constructor looks up each view by resource id inside the given root view and stores it,
 * typed, on the fragment. unbind then nulls those same thirteen fields and forgets the fragment,
 * so each binding can be cleared only once.
 */
package com.pelmevex.app247567.fragment;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.pelmevex.app247567.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app247567.wedgit.PaiViewPager;
import com.pelmevex.app247567.wedgit.QFSwipeRefreshLayout;
import com.qianfanyun.base.wedgit.QfRelativeLayout;
import com.pelmevex.app247567.wedgit.WrapContentHeightViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;

public class ForumFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null means the bindings were already cleared.
   */
  private ForumFragment target;

  /**
   * Every id must resolve inside source to a view of the stated class, or the lookup throws,
   * naming the quoted field in its message.
   */
  public ForumFragment_ViewBinding(ForumFragment target, View source) {
    this.target = target;

    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.sdv_icon = Utils.findRequiredViewAsType(source, R.id.sdv_icon, "field 'sdv_icon'", SimpleDraweeView.class);
    target.imv_publish = Utils.findRequiredViewAsType(source, R.id.imv_publish, "field 'imv_publish'", SimpleDraweeView.class);
    // The resource id is all lowercase while the field is camel case; the quoted string is only
    // the label used in an error message.
    target.swipeRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", QFSwipeRefreshLayout.class);
    target.rl_search_forum = Utils.findRequiredViewAsType(source, R.id.rl_search_forum, "field 'rl_search_forum'", RelativeLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", QfRelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", PaiViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.sl_root = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'sl_root'", ScrollableLayout.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", DoubleTapRelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Keeps a local reference so the fields can still be cleared after this.target is set to null.
    ForumFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree once the views are
    // gone.
    target.tool_bar = null;
    target.sdv_icon = null;
    target.imv_publish = null;
    target.swipeRefreshLayout = null;
    target.rl_search_forum = null;
    target.rl_content = null;
    target.viewPager = null;
    target.circleIndicator = null;
    target.vp_content = null;
    target.tabLayout = null;
    target.sl_root = null;
    target.ll_header = null;
    target.rl_top = null;
  }
}
