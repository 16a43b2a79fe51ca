/*
 * Binds AuthApplyListActivity's toolbar, tab strip, pager, title text and tab divider from its
 * layout, and clears them again in unbind. There are no click bindings.
 */
package com.pelmevex.app247567.activity.My;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.PagerSlidingTabStrip;

public class AuthApplyListActivity_ViewBinding implements Unbinder {
  private AuthApplyListActivity target;

  @UiThread
  public AuthApplyListActivity_ViewBinding(AuthApplyListActivity target) {
    // Uses the decor view as the search root so that ids anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthApplyListActivity_ViewBinding(AuthApplyListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong class, so the layout must
    // contain all five views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.pai_participate_title = Utils.findRequiredViewAsType(source, R.id.pai_participate_title, "field 'pai_participate_title'", TextView.class);
    target.divider_tab = Utils.findRequiredView(source, R.id.divider_tab, "field 'divider_tab'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthApplyListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first means a repeated unbind hits the IllegalStateException above.
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.pai_participate_title = null;
    target.divider_tab = null;
  }
}
