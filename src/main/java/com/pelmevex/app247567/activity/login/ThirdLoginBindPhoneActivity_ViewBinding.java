/*
 * Connects ThirdLoginBindPhoneActivity to its layout. The two-argument constructor looks up each
 * view by resource id and stores it in a field of the activity. It then attaches a debounced click
 * listener to seven of those views, and all seven forward to the activity's single onClick. The
 * clickable views are also kept in this object's own fields, so unbind can later clear both sides.
 * Construction must happen once the activity's layout is in place, and unbind may run only once;
 * after it, every bound field of the activity is null.
 */
package com.pelmevex.app247567.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Binds the ThirdLoginBindPhoneActivity views by id and routes their clicks to onClick.
 */
public class ThirdLoginBindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    public ThirdLoginBindPhoneActivity target;
    /**
     * This field and the six below hold the clickable views themselves, so unbind can remove their
     * listeners after the activity's own fields have been nulled.
     */
    public View viewRlFinish;
    public View viewBtnNext;
    public View viewTvBindAccount;
    public View viewTvGetMessage;
    public View viewTvService;
    public View viewTvPrivacy;
    public View viewIvSelectPrivacyLogin;

    @UiThread
    public ThirdLoginBindPhoneActivity_ViewBinding(ThirdLoginBindPhoneActivity target) {
        // Binds against the window's decor view, so every id below must already be inflated into
        // the activity's content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThirdLoginBindPhoneActivity_ViewBinding(final ThirdLoginBindPhoneActivity target, View source) {
        this.target = target;
        View view;
        // Each lookup throws an exception naming the quoted field if the id is absent or the view
        // is not of the given class. A layout missing any of these ids therefore makes binding
        // throw rather than leave a null field.
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etChecksms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'etChecksms'", EditText.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
        target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
        target.countryDivider = Utils.findRequiredViewAsType(source, R.id.country_divider, "field 'countryDivider'", View.class);
        target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.v_phone_divider = Utils.findRequiredViewAsType(source, R.id.v_phone_divider, "field 'v_phone_divider'", View.class);
        target.v_check_divider = Utils.findRequiredViewAsType(source, R.id.v_check_divider, "field 'v_check_divider'", View.class);
        target.v_sms_divider = Utils.findRequiredViewAsType(source, R.id.v_sms_divider, "field 'v_sms_divider'", View.class);
        // Views with a click handler are first found as a plain View and then cast for the field,
        // because the same local is reused to keep the view and attach its listener.
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onClick'");
        target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        viewRlFinish = view;
        // Every listener calls the same target.onClick with the clicked view, so the activity must
        // tell the seven views apart itself. The debouncing wrapper drops a further click that
        // arrives before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", VariableStateButton.class);
        viewBtnNext = view;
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
        view = Utils.findRequiredView(source, R.id.tv_get_message, "field 'tvGetMessage' and method 'onClick'");
        target.tvGetMessage = Utils.castView(view, R.id.tv_get_message, "field 'tvGetMessage'", TextView.class);
        viewTvGetMessage = view;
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
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        viewTvPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field iv_privacy is filled from the id iv_select_privacy_login. The quoted
        // description uses the field name, which is what appears in a failure message.
        view = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
        target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
        viewIvSelectPrivacyLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the binding in a fixed order: the null check guards against a second call, the target
     * reference is dropped, every bound field of the activity is nulled, and finally each
     * clickable view loses its listener.
     */
    @Override
    @CallSuper
    public void unbind() {
        ThirdLoginBindPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so once this method has started, a repeated unbind throws
        // instead of clearing twice.
        this.target = null;

        target.tv_tip = null;
        target.etCheck = null;
        target.etPhone = null;
        target.etChecksms = null;
        target.tvGetMessage = null;
        target.btnNext = null;
        target.rlFinish = null;
        target.tvPrivacy = null;
        target.tvService = null;
        target.tvRead = null;
        target.tvSmsCode = null;
        target.tvBindAccount = null;
        target.warningView = null;
        target.iv_privacy = null;
        target.rl_check = null;
        target.imv_check = null;
        target.tvCountryName = null;
        target.countryDivider = null;
        target.rlCountry = null;
        target.tvPhone = null;
        target.v_phone_divider = null;
        target.v_check_divider = null;
        target.v_sms_divider = null;
        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable; the view references are then dropped as well.
        viewRlFinish.setOnClickListener(null);
        viewRlFinish = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewTvBindAccount.setOnClickListener(null);
        viewTvBindAccount = null;
        viewTvGetMessage.setOnClickListener(null);
        viewTvGetMessage = null;
        viewTvService.setOnClickListener(null);
        viewTvService = null;
        viewTvPrivacy.setOnClickListener(null);
        viewTvPrivacy = null;
        viewIvSelectPrivacyLogin.setOnClickListener(null);
        viewIvSelectPrivacyLogin = null;
    }
}
