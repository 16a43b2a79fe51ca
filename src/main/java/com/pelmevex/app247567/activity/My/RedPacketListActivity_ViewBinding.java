/*
 * Binds the six views that RedPacketListActivity declares with @BindView, looking each one up by
 * id under the given root and checking its type before storing it in the activity's field; a
 * missing or wrongly typed view makes the lookup throw. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. unbind clears the activity's
 * fields and its own target. No click listeners are attached here, so there is nothing else to
 * release, and calling unbind twice throws IllegalStateException.
 */
package com.pelmevex.app247567.activity.My;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.qfui.rlayout.RTextView;

public class RedPacketListActivity_ViewBinding implements Unbinder {
    public RedPacketListActivity target;

    @UiThread
    public RedPacketListActivity_ViewBinding(RedPacketListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedPacketListActivity_ViewBinding(RedPacketListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.rl_tip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rl_tip'", RelativeLayout.class);
        target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", RTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketListActivity target = this.target;
        // The null check rejects a second unbind on a binding that has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.tabLayout = null;
        target.vpContent = null;
        target.rl_tip = null;
        target.tv_button = null;
    }
}
