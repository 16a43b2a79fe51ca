/*
 * Connects NewForumPublish2Activity's view fields to views found under a root view, and wires four
 * title-bar views to the activity's single click handler. The one-argument constructor searches
 * the window's decor view, so the activity's layout must already be set when this binding is
 * built. Each lookup fails with an exception if an id is missing or its view has the wrong class.
 * unbind nulls every field and removes every listener, and it may succeed only once.
 */
package com.pelmevex.app247567.newforum.activity;

import android.view.View;
import android.widget.EditText;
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
import com.pelmevex.app247567.newforum.widget.PostDetailBottomTextNav2;
import com.pelmevex.app247567.newforum.widget.RichEditor;

/**
 * Binds NewForumPublish2Activity's fields to the views of activity_new_forum_publish2 and routes
 * the clicks of the title bar (ll_center_title, tv_draft, tv_cancel, tv_forum_publish) to
 * target.onViewClicked.
 */
public class NewForumPublish2Activity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. unbind sets this to null, which is how a second unbind is
     * detected.
     */
    public NewForumPublish2Activity target;

    /**
     * The click views are kept here so unbind can remove their listeners. ll_center_title has no
     * field in the activity, so this is its only reference.
     */
    public View llCenterTitleView;
    public View tvDraftView;
    public View tvCancelView;
    public View tvForumPublishView;

    @UiThread
    public NewForumPublish2Activity_ViewBinding(NewForumPublish2Activity target) {
        // The whole window is the search root, so ids anywhere in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewForumPublish2Activity_ViewBinding(final NewForumPublish2Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted text names the field in that error.
        target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
        target.mEditor = Utils.findRequiredViewAsType(source, R.id.rich_webView, "field 'mEditor'", RichEditor.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_biao_qian, "field 'recyclerView'", RecyclerView.class);
        target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'bottomNav'", PostDetailBottomTextNav2.class);
        target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
        target.tvWarnMessage = Utils.findRequiredViewAsType(source, R.id.tv_warn_message, "field 'tvWarnMessage'", TextView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        target.web_top_view = Utils.findRequiredViewAsType(source, R.id.web_top_view, "field 'web_top_view'", LinearLayout.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.zhifuTipMessage = Utils.findRequiredViewAsType(source, R.id.zhifu_tip_message, "field 'zhifuTipMessage'", TextView.class);
        // v_zhe_zhao and line are bound as plain View, so any view class is accepted for them.
        target.v_zhe_zhao = Utils.findRequiredView(source, R.id.v_zhe_zhao, "field 'v_zhe_zhao'");
        target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
        target.rl_tou_piao = Utils.findRequiredViewAsType(source, R.id.rl_tou_piao, "field 'rl_tou_piao'", ImageView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.topTip = Utils.findRequiredViewAsType(source, R.id.top_tip, "field 'topTip'", RelativeLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.rl_advance_setting = Utils.findRequiredViewAsType(source, R.id.rl_advance_setting, "field 'rl_advance_setting'", RelativeLayout.class);
        target.tv_draft_state = Utils.findRequiredViewAsType(source, R.id.tv_draft_state, "field 'tv_draft_state'", TextView.class);
        // This view only gets a click listener and is kept in llCenterTitleView so unbind can
        // reach it.
        view = Utils.findRequiredView(source, R.id.ll_center_title, "method 'onViewClicked'");
        llCenterTitleView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has posted back
        // after the first one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners pass the clicked view to the same method, so onViewClicked
                // must tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        // One lookup serves both the field and the listener. castView then checks the class and
        // throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_draft, "field 'tvDraft' and method 'onViewClicked'");
        target.tvDraft = Utils.castView(view, R.id.tv_draft, "field 'tvDraft'", TextView.class);
        tvDraftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forum_publish, "field 'tvForumPublish' and method 'onViewClicked'");
        target.tvForumPublish = Utils.castView(view, R.id.tv_forum_publish, "field 'tvForumPublish'", TextView.class);
        tvForumPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewForumPublish2Activity target = this.target;
        // A second call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, so the activity keeps no views once its
        // layout is gone.
        target.publishForumTitle = null;
        target.mEditor = null;
        target.recyclerView = null;
        target.bottomNav = null;
        target.tvForumPublish = null;
        target.tvTextNumber = null;
        target.tvWarnMessage = null;
        target.iv_arrow = null;
        target.web_top_view = null;
        target.tvDraft = null;
        target.tvCancel = null;
        target.etTitle = null;
        target.zhifuTipMessage = null;
        target.v_zhe_zhao = null;
        target.rl_bg = null;
        target.rl_tou_piao = null;
        target.line = null;
        target.rlTitleBar = null;
        target.topTip = null;
        target.llTop = null;
        target.rl_advance_setting = null;
        target.tv_draft_state = null;
        // Each anonymous listener holds target, so its listener is removed before its reference is
        // dropped. Otherwise the views would keep the activity reachable.
        llCenterTitleView.setOnClickListener(null);
        llCenterTitleView = null;
        tvDraftView.setOnClickListener(null);
        tvDraftView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvForumPublishView.setOnClickListener(null);
        tvForumPublishView = null;
    }
}
