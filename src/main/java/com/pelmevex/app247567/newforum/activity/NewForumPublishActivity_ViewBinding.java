/*
 * Binds NewForumPublishActivity's view fields to views under a root view, and gives every id in
 * CLICK_IDS a debounced listener that forwards to target.onViewClicked. Field binding and click
 * wiring are separate passes. An id such as iv_emoje appears in both, so its view is looked up
 * twice. The one-argument constructor searches the window's decor view, so the layout must be set
 * first. unbind reverses both passes and may succeed only once.
 */
package com.pelmevex.app247567.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.newforum.widget.ExpressionView;

/**
 * ButterKnife binding for NewForumPublishActivity: its @BindView fields and the views whose clicks
 * go to onViewClicked.
 */
public class NewForumPublishActivity_ViewBinding implements Unbinder {
    private NewForumPublishActivity target;
    /**
     * Runs parallel to CLICK_IDS: clickViews[i] is the view for CLICK_IDS[i]. The array is kept so
     * unbind can detach every listener.
     */
    private View[] clickViews;

    /**
     * Thirteen ids. Adding an id here is enough to send its clicks to onViewClicked, but the id
     * must exist in the layout or the constructor throws.
     */
    private static final int[] CLICK_IDS = {R.id.iv_emoje, R.id.iv_at, R.id.iv_fengmian, R.id.iv_zaiyao,
            R.id.iv_yingyue, R.id.iv_huati, R.id.tv_cancel, R.id.tv_choose_address, R.id.tv_choose_watch_limit,
            R.id.tv_forum_preview, R.id.publish_forum_title, R.id.iv_delete_address, R.id.iv_dashang};

    @UiThread
    public NewForumPublishActivity_ViewBinding(NewForumPublishActivity target) {
        // The decor view is the search root, so any id in the activity's window is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewForumPublishActivity_ViewBinding(final NewForumPublishActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or its view is not of the given class. The
        // quoted text names the field in that error.
        target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
        target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivEmoje = Utils.findRequiredViewAsType(source, R.id.iv_emoje, "field 'ivEmoje'", ImageView.class);
        target.ivAt = Utils.findRequiredViewAsType(source, R.id.iv_at, "field 'ivAt'", ImageView.class);
        target.ivFengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
        target.ivZaiyao = Utils.findRequiredViewAsType(source, R.id.iv_zaiyao, "field 'ivZaiyao'", ImageView.class);
        target.ivYingyue = Utils.findRequiredViewAsType(source, R.id.iv_yingyue, "field 'ivYingyue'", ImageView.class);
        target.ivHuati = Utils.findRequiredViewAsType(source, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
        target.ivDashang = Utils.findRequiredViewAsType(source, R.id.iv_dashang, "field 'ivDashang'", ImageView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tv_choose_address = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
        target.tv_choose_watch_limit = Utils.findRequiredViewAsType(source, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit'", TextView.class);
        target.tv_forum_preview = Utils.findRequiredViewAsType(source, R.id.tv_forum_preview, "field 'tv_forum_preview'", TextView.class);
        target.expression_view = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expression_view'", ExpressionView.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.iv_delete_address = Utils.findRequiredViewAsType(source, R.id.iv_delete_address, "field 'iv_delete_address'", ImageView.class);
        // The array is sized from CLICK_IDS, so the two always have the same length.
        clickViews = new View[CLICK_IDS.length];
        for (int i = 0; i < CLICK_IDS.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
            // Each view gets its own listener, and every one forwards the clicked view, so
            // onViewClicked must branch on the view's id. Debouncing drops a second click that
            // comes before the main thread has posted back.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        NewForumPublishActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.activityPublish = null;
        target.publishForumTitle = null;
        target.recyclerView = null;
        target.ivEmoje = null;
        target.ivAt = null;
        target.ivFengmian = null;
        target.ivZaiyao = null;
        target.ivYingyue = null;
        target.ivHuati = null;
        target.ivDashang = null;
        target.llBottom = null;
        target.tv_choose_address = null;
        target.tv_choose_watch_limit = null;
        target.tv_forum_preview = null;
        target.expression_view = null;
        target.rlTitleBar = null;
        target.iv_delete_address = null;
        // Each listener holds target, so all of them are removed before the array is dropped. This
        // keeps the views from holding the activity.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
