/*
 * Wires LoginSmsActivity's views into its fields and its clicks into its onClick, then undoes both
 * in unbind. The constructor looks up each id under a root view, casts it and stores it on the
 * target. Three of the views (btn_login, iv_select_privacy_login, tv_get_message) also get a
 * debouncing listener that calls target.onClick, and this object keeps them in its own fields so
 * unbind can detach those listeners later. unbind may run only once; after it, every field it
 * touched on the target is null.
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
 * Binds the LoginSmsActivity views by id and routes their clicks to onClick.
 */
public class LoginSmsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    public LoginSmsActivity target;
    /**
     * These three fields hold the clickable views so unbind can remove their listeners even after
     * the target's own fields have been nulled.
     */
    public View viewBtnLogin;
    public View viewIvSelectPrivacyLogin;
    public View viewTvGetMessage;

    @UiThread
    public LoginSmsActivity_ViewBinding(LoginSmsActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window. The content view must already be set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginSmsActivity_ViewBinding(final LoginSmsActivity target, View source) {
        this.target = target;
        View view;
        // Each findRequiredViewAsType throws IllegalStateException, naming the field, if the id is
        // missing under source or the view is not of the given class. A layout change that drops
        // or retypes a view therefore fails here, at bind time, rather than later.
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
        target.tv_regist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tv_regist'", TextView.class);
        target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
        target.et_check_sms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'et_check_sms'", EditText.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.rlCheckSms = Utils.findRequiredViewAsType(source, R.id.rl_check_sms, "field 'rlCheckSms'", RelativeLayout.class);
        target.rl_country = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rl_country'", RelativeLayout.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_password_login = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
        target.registTv = Utils.findRequiredViewAsType(source, R.id.tv_regist_login, "field 'registTv'", TextView.class);
        target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        // Clickable views are first found as plain Views and then cast for the field, so one
        // instance serves as both the field and the listener's view.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
        target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", VariableStateButton.class);
        viewBtnLogin = view;
        // All three listeners pass the clicked view to the single onClick, which has to tell them
        // apart by that view or its id. The debouncing listener ignores further taps on any
        // debouncing listener until a re-enable, posted to the main thread after the first tap,
        // has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The description string says 'iv_privacy' while the id is iv_select_privacy_login; that
        // string is used only in the exception message.
        view = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
        target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
        viewIvSelectPrivacyLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_message, "field 'tv_get_message' and method 'onClick'");
        target.tv_get_message = Utils.castView(view, R.id.tv_get_message, "field 'tv_get_message'", TextView.class);
        viewTvGetMessage = view;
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
        LoginSmsActivity target = this.target;
        // A second unbind throws here. The target is copied into a local and the field is cleared
        // first, so the rest of the method still works on the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to the views, so none of them are
        // reached through the activity after unbind.
        target.warningView = null;
        target.et_phone = null;
        target.tv_country = null;
        target.tv_phone = null;
        target.tv_forget = null;
        target.tv_get_message = null;
        target.tv_regist = null;
        target.et_check = null;
        target.et_check_sms = null;
        target.llPhone = null;
        target.rl_check = null;
        target.rlCheckSms = null;
        target.rl_country = null;
        target.imv_check = null;
        target.givBg = null;
        target.btn_login = null;
        target.rl_finish = null;
        target.tvTitle = null;
        target.tv_password_login = null;
        target.registTv = null;
        target.tvDescPrivacy = null;
        target.tvService = null;
        target.tvPrivacy = null;
        target.iv_privacy = null;
        // Clearing each listener breaks the link from the view to a listener that captured target.
        // These view fields are dereferenced without a null check: the constructor sets all three,
        // and the check above prevents a second pass.
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewIvSelectPrivacyLogin.setOnClickListener(null);
        viewIvSelectPrivacyLogin = null;
        viewTvGetMessage.setOnClickListener(null);
        viewTvGetMessage = null;
    }
}
