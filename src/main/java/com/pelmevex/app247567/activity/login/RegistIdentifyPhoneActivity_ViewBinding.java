/*
 * Looks up the views of a RegistIdentifyPhoneActivity inside a given root view, stores them in the
 * activity's fields, and sends clicks on six of them to the activity's single onClick method. The
 * one-argument constructor searches the whole window, and the two-argument constructor does the
 * actual lookups. unbind reverses the work: it nulls every field it set, detaches the six click
 * listeners and drops its hold on the activity. It can run only once per binding; a second call
 * throws IllegalStateException.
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
 * Binds the RegistIdentifyPhoneActivity views by id and routes their clicks to onClick.
 */
public class RegistIdentifyPhoneActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound, held until unbind; null here means the bindings were already
     * cleared.
     */
    public RegistIdentifyPhoneActivity target;
    /**
     * These six views are kept only so unbind can detach their click listeners; rl_finish has no
     * matching field in the activity at all.
     */
    public View viewRlFinish;
    public View viewNext;
    public View viewTvPrivacy;
    public View viewTvService;
    public View viewRlSelectCountry;
    public View viewIvIsselectPrivacyRegister;

    @UiThread
    public RegistIdentifyPhoneActivity_ViewBinding(RegistIdentifyPhoneActivity target) {
        // The window's decor view is the root, so any view in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistIdentifyPhoneActivity_ViewBinding(final RegistIdentifyPhoneActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted text only names the field in that error message.
        target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
        target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_national_phone, "field 'mPhoneEditText'", EditText.class);
        target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
        target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
        target.rl_national_phone = Utils.findRequiredViewAsType(source, R.id.rl_national_phone, "field 'rl_national_phone'", RelativeLayout.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tv_des_privacy'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // rl_finish is bound only for its click, which is why the description names just the
        // method.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        viewRlFinish = view;
        // Every click listener here is a DebouncingOnClickListener, which drops a click that comes
        // right after another one, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six views call the same onClick, so the activity has to tell them apart by
                // the id of p0.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
        // castView checks that the view already found is a VariableStateButton before it is stored
        // in the field.
        target.next = Utils.castView(view, R.id.next, "field 'next'", VariableStateButton.class);
        viewNext = view;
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
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
        target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
        viewTvService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_country, "field 'rl_select_country' and method 'onClick'");
        target.rl_select_country = Utils.castView(view, R.id.rl_select_country, "field 'rl_select_country'", RelativeLayout.class);
        viewRlSelectCountry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout id ends in _register but the field is iv_isselect_privacy; both names must
        // stay as they are for the lookup and the assignment to match.
        view = Utils.findRequiredView(source, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy' and method 'onClick'");
        target.iv_isselect_privacy = Utils.castView(view, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
        viewIvIsselectPrivacyRegister = view;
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
        RegistIdentifyPhoneActivity target = this.target;
        // The target is read into a local and the field nulled before the clearing starts, so a
        // second unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity's view fields are null, so any activity code that reads them
        // later gets null.
        target.mWarningView = null;
        target.next = null;
        target.mPhoneEditText = null;
        target.tv_service = null;
        target.tvPrivacy = null;
        target.iv_isselect_privacy = null;
        target.rl_select_country = null;
        target.tv_country = null;
        target.tv_country_code = null;
        target.rl_national_phone = null;
        target.rl_check = null;
        target.et_check = null;
        target.imv_check = null;
        target.givBg = null;
        target.etPhone = null;
        target.tv_des_privacy = null;
        target.tvTitle = null;
        target.tv_tip = null;
        // Detaching each listener removes the views' path back to target through the anonymous
        // listeners; the stored view is dropped straight after.
        viewRlFinish.setOnClickListener(null);
        viewRlFinish = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewTvPrivacy.setOnClickListener(null);
        viewTvPrivacy = null;
        viewTvService.setOnClickListener(null);
        viewTvService = null;
        viewRlSelectCountry.setOnClickListener(null);
        viewRlSelectCountry = null;
        viewIvIsselectPrivacyRegister.setOnClickListener(null);
        viewIvIsselectPrivacyRegister = null;
    }
}
