/*
 * Binds the publish screen's views into PostPublicActivity's fields and wires five clickable views
 * to the activity's single onClick, which tells them apart by the view passed in. The constructor
 * does every lookup at once, and a required id that is missing or has the wrong view type makes it
 * throw. unbind reverses each step and may run only once; after it, the activity's view fields are
 * null.
 */
package com.pelmevex.app247567.activity.Forum;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.CircleIndicator;
import com.pelmevex.app247567.wedgit.MyScrollView;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds PostPublicActivity's @BindView fields and routes its @OnClick views to target.onClick.
 */
public class PostPublicActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null here as a sign of a second call.
     */
    private PostPublicActivity target;
    /**
     * Keeps the five click views so unbind can detach their listeners; its length must match the
     * ids array below.
     */
    private final View[] clickViews = new View[5];

    public PostPublicActivity_ViewBinding(PostPublicActivity target) {
        // Searches from the window's decor view, so this form works only once the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public PostPublicActivity_ViewBinding(final PostPublicActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.activity_publish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activity_publish'", LinearLayout.class);
        target.tv_add_image_text = Utils.findRequiredViewAsType(source, R.id.tv_add_image_text, "field 'tv_add_image_text'", TextView.class);
        target.imgFace = Utils.findRequiredViewAsType(source, R.id.imgFace, "field 'imgFace'", ImageView.class);
        target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageView.class);
        target.img_at = Utils.findRequiredViewAsType(source, R.id.img_at, "field 'img_at'", ImageView.class);
        target.emoji_viewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emoji_viewpager'", ViewPager.class);
        target.linFace = Utils.findRequiredViewAsType(source, R.id.linFace, "field 'linFace'", LinearLayout.class);
        target.rv_add_content = Utils.findRequiredViewAsType(source, R.id.rv_add_content, "field 'rv_add_content'", CustomRecyclerView.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", Button.class);
        target.tv_forum_publish = Utils.findRequiredViewAsType(source, R.id.tv_forum_publish, "field 'tv_forum_publish'", TextView.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", CircleIndicator.class);
        target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", MyScrollView.class);
        // Order does not affect dispatch, since every listener calls the same onClick with the
        // clicked view. Adding an id here requires enlarging clickViews, or the loop runs past its
        // end.
        int[] ids = {R.id.tv_add_image_text, R.id.img_photo, R.id.rl_finish, R.id.tv_forum_publish, R.id.img_at};
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            // The debouncing listener ignores clicks that follow an accepted one in quick
            // succession, so a fast double tap reaches onClick once.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The clicked view is passed on unchanged so onClick can switch on its id.
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        PostPublicActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeated unbind throws instead of running again.
        this.target = null;
        target.toolbar = null;
        target.activity_publish = null;
        target.tv_add_image_text = null;
        target.imgFace = null;
        target.img_photo = null;
        target.img_at = null;
        target.emoji_viewpager = null;
        target.linFace = null;
        target.rv_add_content = null;
        target.rl_finish = null;
        target.tv_forum_publish = null;
        target.circleIndicator = null;
        target.sv_root = null;
        // Removing each listener drops its reference to the activity, and then the view itself is
        // released.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
