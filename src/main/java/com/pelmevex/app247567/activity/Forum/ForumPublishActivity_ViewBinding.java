/*
 * Fills ForumPublishActivity's view fields from the layout and sends clicks on six views to the
 * activity's single onClick through debouncing listeners. The constructor looks up each id under a
 * root view. unbind nulls every field and detaches the listeners. The binding keeps its own
 * references to the clickable views, so unbind can still reach them after the activity's fields
 * are cleared. A binding can be unbound only once.
 */
package com.pelmevex.app247567.activity.Forum;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.MyScrollView;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.base.wedgit.expression.ChatExpressionView;
import com.qianfanyun.qfui.rlayout.RTextView;

public class ForumPublishActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    public ForumPublishActivity target;

    /**
     * These six views carry click listeners and are kept here only so unbind can remove them.
     * rl_finish and ll_add_imgtxt have no matching activity field.
     */
    public View publishForumTitleView;
    public View ivFunSplashView;
    public View imgAtView;
    public View tvNimingView;
    public View rlFinishView;
    public View llAddImgtxtView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set or
     * the lookups fail.
     */
    @UiThread
    public ForumPublishActivity_ViewBinding(ForumPublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws when the id is missing under source, and the quoted
     * description names the field in the error.
     */
    @UiThread
    public ForumPublishActivity_ViewBinding(final ForumPublishActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
        // Reused as a temporary for each clickable view so it can be both cast into a field and
        // kept for unbind.
        View view;
        // A clickable view is found as a plain View first; castView then checks its type before
        // assigning it, while the untyped reference is kept for listener removal.
        view = Utils.findRequiredView(source, R.id.publish_forum_title, "field 'publish_forum_title' and method 'onClick'");
        target.publish_forum_title = Utils.castView(view, R.id.publish_forum_title, "field 'publish_forum_title'", TextView.class);
        publishForumTitleView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same onClick with the tapped view, so the activity
                // must tell them apart by the view's id.
                target.onClick(p0);
            }
        });
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
        target.linFace = Utils.findRequiredViewAsType(source, R.id.lin_face, "field 'linFace'", LinearLayout.class);
        target.edit_forumPublishTitle = Utils.findRequiredViewAsType(source, R.id.forum_publish_et_title, "field 'edit_forumPublishTitle'", EditText.class);
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
        target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
        target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", ChatExpressionView.class);
        target.tv_forum_publish = Utils.findRequiredViewAsType(source, R.id.tv_forum_publish, "field 'tv_forum_publish'", TextView.class);
        target.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
        target.rv_themes = Utils.findRequiredViewAsType(source, R.id.rv_themes, "field 'rv_themes'", RecyclerView.class);
        target.ll_classify_info = Utils.findRequiredViewAsType(source, R.id.ll_classify_info, "field 'll_classify_info'", LinearLayout.class);
        target.rv_add_content = Utils.findRequiredViewAsType(source, R.id.rv_add_content, "field 'rv_add_content'", CustomRecyclerView.class);
        target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", MyScrollView.class);
        target.tv_select_theme = Utils.findRequiredViewAsType(source, R.id.tv_select_theme, "field 'tv_select_theme'", TextView.class);
        target.ll_select_theme = Utils.findRequiredViewAsType(source, R.id.ll_select_theme, "field 'll_select_theme'", LinearLayout.class);
        // Dividers are bound as plain Views with no type check because only a View is needed.
        target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
        target.v_classify_divider = Utils.findRequiredView(source, R.id.v_classify_divider, "field 'v_classify_divider'");
        view = Utils.findRequiredView(source, R.id.iv_fun_splash, "field 'iv_fun_splash' and method 'onClick'");
        target.iv_fun_splash = Utils.castView(view, R.id.iv_fun_splash, "field 'iv_fun_splash'", ImageView.class);
        ivFunSplashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_at, "field 'img_at' and method 'onClick'");
        target.img_at = Utils.castView(view, R.id.img_at, "field 'img_at'", ImageView.class);
        imgAtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.sv_input_content = Utils.findRequiredViewAsType(source, R.id.sv_input_content, "field 'sv_input_content'", MyScrollView.class);
        target.activity_publish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activity_publish'", LinearLayout.class);
        target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_niming, "field 'tv_niming' and method 'onClick'");
        target.tv_niming = Utils.castView(view, R.id.tv_niming, "field 'tv_niming'", RTextView.class);
        tvNimingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_finish and ll_add_imgtxt are bound only for their clicks; no activity field receives
        // them.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        rlFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_imgtxt, "method 'onClick'");
        llAddImgtxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumPublishActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields are cleared, so the check above also catches a call made while
        // a clear is already in progress.
        this.target = null;

        // Clearing each field stops the activity from holding views after unbinding; a field added
        // to the constructor must also be cleared here.
        target.toolbar = null;
        target.publish_forum_title = null;
        target.linBottom = null;
        target.linFace = null;
        target.edit_forumPublishTitle = null;
        target.imgPhoto = null;
        target.imgFace = null;
        target.emojiViewpager = null;
        target.tv_forum_publish = null;
        target.ll_sort = null;
        target.rv_themes = null;
        target.ll_classify_info = null;
        target.rv_add_content = null;
        target.sv_root = null;
        target.tv_select_theme = null;
        target.ll_select_theme = null;
        target.v_divider = null;
        target.v_classify_divider = null;
        target.iv_fun_splash = null;
        target.img_at = null;
        target.sv_input_content = null;
        target.activity_publish = null;
        target.rl_tips = null;
        target.tv_tips = null;
        target.iv_arrow = null;
        target.tv_niming = null;

        // The anonymous listeners capture target, so removing them keeps the views from
        // referencing the activity after unbind.
        publishForumTitleView.setOnClickListener(null);
        publishForumTitleView = null;
        ivFunSplashView.setOnClickListener(null);
        ivFunSplashView = null;
        imgAtView.setOnClickListener(null);
        imgAtView = null;
        tvNimingView.setOnClickListener(null);
        tvNimingView = null;
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
        llAddImgtxtView.setOnClickListener(null);
        llAddImgtxtView = null;
    }
}
