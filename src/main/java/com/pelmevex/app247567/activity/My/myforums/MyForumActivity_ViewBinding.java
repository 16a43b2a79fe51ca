/*
 * Looks up the activity's four views by id and stores them in its fields. unbind nulls those
 * fields and the stored target, so a second unbind throws. The one-argument constructor searches
 * the window's decor view. ButterKnife.bind(this) in MyForumActivity.init runs after
 * setContentView, so the layout ids are present by then.
 */
package com.pelmevex.app247567.activity.My.myforums;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;
import com.google.android.material.tabs.TabLayout;

public class MyForumActivity_ViewBinding implements Unbinder {
    public MyForumActivity target;

    @UiThread
    public MyForumActivity_ViewBinding(MyForumActivity target) {
        // The decor view is the root of the whole window, so every id in the content layout set by
        // setContentView can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyForumActivity_ViewBinding(MyForumActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field name appears in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyForumActivity target = this.target;
        // Clearing target before the fields makes unbind one-shot, so any later call hits the
        // exception above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rl_finish = null;
        target.mTabLayout = null;
        target.viewpager = null;
    }
}
