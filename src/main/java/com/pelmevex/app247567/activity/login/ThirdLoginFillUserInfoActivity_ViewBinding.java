/*
 * Connects ThirdLoginFillUserInfoActivity to its layout. One constructor pass looks up nine plain
 * views by id into the activity's fields, then binds five clickable views whose debounced
 * listeners all forward to the activity's onClick. The clickable views are also kept here so
 * unbind can detach their listeners. Binding must run after the layout is set, and unbind runs
 * once, leaving the activity's fields null.
 */
package com.pelmevex.app247567.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.ClearableEditText;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Binds the ThirdLoginFillUserInfoActivity views by id and routes their clicks to onClick.
 */
public class ThirdLoginFillUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; it is null once unbind has run, which makes any further unbind throw.
     */
    public ThirdLoginFillUserInfoActivity target;
    /**
     * Clickable views kept for unbind. viewRlFinish is the only one with no matching field in the
     * activity.
     */
    public View viewBtnNext;
    public View viewIvPrivacyUserinfo;
    public View viewRlFinish;
    public View viewTvBindAccount;
    public View viewTvService;

    @UiThread
    public ThirdLoginFillUserInfoActivity_ViewBinding(ThirdLoginFillUserInfoActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThirdLoginFillUserInfoActivity_ViewBinding(final ThirdLoginFillUserInfoActivity target, View source) {
        this.target = target;
        View view;
        // If any of these ids is missing from the layout, or is bound to a view of another class,
        // the constructor throws with the quoted field name in the message.
        target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUsernameEditText'", ClearableEditText.class);
        target.v_username_divider = Utils.findRequiredViewAsType(source, R.id.v_username_divider, "field 'v_username_divider'", View.class);
        target.icon_regist_male = Utils.findRequiredViewAsType(source, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
        target.tv_male_label = Utils.findRequiredViewAsType(source, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
        target.icon_regist_female = Utils.findRequiredViewAsType(source, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
        target.tv_female_label = Utils.findRequiredViewAsType(source, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
        target.tv_baomi_label = Utils.findRequiredViewAsType(source, R.id.tv_baomi_label, "field 'tv_baomi_label'", TextView.class);
        target.icon_regist_baomi = Utils.findRequiredViewAsType(source, R.id.icon_regist_baomi, "field 'icon_regist_baomi'", ImageView.class);
        target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
        viewBtnNext = view;
        // All five listeners forward the clicked view to the same target.onClick, which has to
        // tell the views apart. The debouncing wrapper ignores a click that follows another too
        // quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field iv_isselect_privacy is filled from the id iv_privacy_userinfo.
        view = Utils.findRequiredView(source, R.id.iv_privacy_userinfo, "field 'iv_isselect_privacy' and method 'onClick'");
        target.iv_isselect_privacy = Utils.castView(view, R.id.iv_privacy_userinfo, "field 'iv_isselect_privacy'", ImageView.class);
        viewIvPrivacyUserinfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_finish only carries the click handler: it is found and given a listener but stored in
        // no activity field, and its description mentions only the method.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        viewRlFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind_account, "field 'tvBindAccount' and method 'onClick'");
        target.tvBindAccount = Utils.castView(view, R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
        viewTvBindAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
        target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
        viewTvService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Runs a null check, drops target, nulls thirteen fields, then detaches five listeners. A
     * second call finds target null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ThirdLoginFillUserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUsernameEditText = null;
        target.v_username_divider = null;
        target.icon_regist_male = null;
        target.tv_male_label = null;
        target.icon_regist_female = null;
        target.tv_female_label = null;
        target.tv_baomi_label = null;
        target.icon_regist_baomi = null;
        target.btn_next = null;
        target.llService = null;
        target.tvService = null;
        target.tvBindAccount = null;
        target.iv_isselect_privacy = null;
        // The listeners capture target, so detaching them means the views no longer hold the
        // activity. viewRlFinish is cleared here even though the activity has no field for it.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewIvPrivacyUserinfo.setOnClickListener(null);
        viewIvPrivacyUserinfo = null;
        viewRlFinish.setOnClickListener(null);
        viewRlFinish = null;
        viewTvBindAccount.setOnClickListener(null);
        viewTvBindAccount = null;
        viewTvService.setOnClickListener(null);
        viewTvService = null;
    }
}
