/*
 * Wires RegistUserInfoActivity's views into its fields and routes eleven clickable views to its
 * single onClick; unbind undoes both. Plain views are bound with findRequiredViewAsType. Each
 * clickable view is found, cast to its field type where the target has a field for it, given a
 * debouncing listener and kept in this object's own view fields. unbind nulls the target's fields,
 * then uses those kept views to remove every listener. unbind may run only once.
 */
package com.pelmevex.app247567.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.WarningView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Binds the RegistUserInfoActivity views by id and routes their clicks to onClick.
 */
public class RegistUserInfoActivity_ViewBinding implements Unbinder {
    public RegistUserInfoActivity target;
    /**
     * One field for each view that has a listener, so unbind can clear every listener.
     * viewRlFinish is the only one with no matching field on the target.
     */
    public View viewBtnNext;
    public View viewIconRegistBaomiUserinfo;
    public View viewIconRegistFemale;
    public View viewIconRegistMale;
    public View viewIvSelectPrivacyRegister;
    public View viewRlFinish;
    public View viewTvBaomiLabelUserinfo;
    public View viewTvMaleLabel;
    public View viewTvFemaleLabel;
    public View viewTvPrivacy;
    public View viewTvService;

    @UiThread
    public RegistUserInfoActivity_ViewBinding(RegistUserInfoActivity target) {
        // Searches the whole window through the decor view, so the content view must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistUserInfoActivity_ViewBinding(final RegistUserInfoActivity target, View source) {
        this.target = target;
        View view;
        // A missing id or wrong view class makes findRequiredViewAsType throw
        // IllegalStateException with the quoted field name, so layout and fields must stay in
        // step.
        target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsernameEditText'", EditText.class);
        target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEditText'", EditText.class);
        target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
        target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
        target.ll_tiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_tiaokuan, "field 'll_tiaokuan'", LinearLayout.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.v_username_divider = Utils.findRequiredViewAsType(source, R.id.v_username_divider, "field 'v_username_divider'", View.class);
        target.v_password_divider = Utils.findRequiredViewAsType(source, R.id.v_password_divider, "field 'v_password_divider'", View.class);
        target.v_check_divider = Utils.findRequiredViewAsType(source, R.id.v_check_divider, "field 'v_check_divider'", View.class);
        // The field tv_des_privacy is bound from the id tv_des_privacy_register; the field name
        // and the id differ.
        target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy_register, "field 'tv_des_privacy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
        viewBtnNext = view;
        // Every listener in this constructor calls the same target.onClick with the clicked view,
        // so onClick must branch on that view or its id to decide what happened.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The baomi, female and male choices each have an icon and a label with separate
        // listeners. onClick therefore receives a different view for an icon and for its label,
        // and must handle both.
        view = Utils.findRequiredView(source, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi' and method 'onClick'");
        target.icon_regist_baomi = Utils.castView(view, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi'", ImageView.class);
        viewIconRegistBaomiUserinfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_regist_female, "field 'icon_regist_female' and method 'onClick'");
        target.icon_regist_female = Utils.castView(view, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
        viewIconRegistFemale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_regist_male, "field 'icon_regist_male' and method 'onClick'");
        target.icon_regist_male = Utils.castView(view, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
        viewIconRegistMale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field iv_isselect_privacy comes from the id iv_select_privacy_register.
        view = Utils.findRequiredView(source, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy' and method 'onClick'");
        target.iv_isselect_privacy = Utils.castView(view, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
        viewIvSelectPrivacyRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_finish is bound for its click only. The target has no field for it, so viewRlFinish
        // is the only reference this object keeps.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        viewRlFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label' and method 'onClick'");
        target.tv_baomi_label = Utils.castView(view, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label'", TextView.class);
        viewTvBaomiLabelUserinfo = view;
        // The debouncing listener ignores taps on any debouncing listener until a re-enable,
        // posted to the main thread after the first tap, has run. Quick taps on two different
        // views therefore do not both reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_male_label, "field 'tv_male_label' and method 'onClick'");
        target.tv_male_label = Utils.castView(view, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
        viewTvMaleLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_female_label, "field 'tv_female_label' and method 'onClick'");
        target.tv_female_label = Utils.castView(view, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
        viewTvFemaleLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The privacy and service texts are also clickable, and they are handled by the same
        // onClick as the form controls.
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tv_privacy' and method 'onClick'");
        target.tv_privacy = Utils.castView(view, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
        viewTvPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
        target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
        viewTvService = view;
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
        RegistUserInfoActivity target = this.target;
        // A second unbind throws here. The target is copied into a local and the field is cleared
        // before the views are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields removes the activity's references to all bound views, including the
        // clickable ones kept below.
        target.mUsernameEditText = null;
        target.mPasswordEditText = null;
        target.mWarningView = null;
        target.icon_regist_male = null;
        target.icon_regist_female = null;
        target.icon_regist_baomi = null;
        target.et_check = null;
        target.ll_tiaokuan = null;
        target.rl_check = null;
        target.imv_check = null;
        target.iv_isselect_privacy = null;
        target.v_username_divider = null;
        target.v_password_divider = null;
        target.v_check_divider = null;
        target.btn_next = null;
        target.tv_baomi_label = null;
        target.tv_male_label = null;
        target.tv_female_label = null;
        target.tv_service = null;
        target.tv_privacy = null;
        target.tv_des_privacy = null;
        // Each kept view is dereferenced without a null check. That is sound only because the
        // constructor sets all eleven and the check above stops a second pass; detaching the
        // listener drops its captured target.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewIconRegistBaomiUserinfo.setOnClickListener(null);
        viewIconRegistBaomiUserinfo = null;
        viewIconRegistFemale.setOnClickListener(null);
        viewIconRegistFemale = null;
        viewIconRegistMale.setOnClickListener(null);
        viewIconRegistMale = null;
        viewIvSelectPrivacyRegister.setOnClickListener(null);
        viewIvSelectPrivacyRegister = null;
        viewRlFinish.setOnClickListener(null);
        viewRlFinish = null;
        viewTvBaomiLabelUserinfo.setOnClickListener(null);
        viewTvBaomiLabelUserinfo = null;
        viewTvMaleLabel.setOnClickListener(null);
        viewTvMaleLabel = null;
        viewTvFemaleLabel.setOnClickListener(null);
        viewTvFemaleLabel = null;
        viewTvPrivacy.setOnClickListener(null);
        viewTvPrivacy = null;
        viewTvService.setOnClickListener(null);
        viewTvService = null;
    }
}
