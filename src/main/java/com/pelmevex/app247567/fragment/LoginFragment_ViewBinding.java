/*
 * Binds a LoginFragment to its inflated view. The constructor looks up each view by id, checks its
 * type and stores it in the target's fields. For four of the views it also installs a debounced
 * click listener that forwards to target.onClick, and keeps those views in its own fields so
 * unbind can detach the listeners. unbind clears every target field and listener and may run only
 * once; a second call throws IllegalStateException.
 */
package com.pelmevex.app247567.fragment;

import android.view.View;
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
import com.pelmevex.app247567.wedgit.ClearableEditText;
import com.pelmevex.app247567.wedgit.WarningView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Binds the LoginFragment views by id and routes their clicks to onClick.
 */
public class LoginFragment_ViewBinding implements Unbinder {
    public LoginFragment target;
    public View viewLinearName;
    public View viewBtnLogin;
    public View viewRegist;
    public View viewForget;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error. Layout and field types must therefore stay in
        // step.
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'etUserName'", ClearableEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", ClearableEditText.class);
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        target.btnQq = Utils.findRequiredViewAsType(source, R.id.btn_qq, "field 'btnQq'", ImageView.class);
        target.btnWeibo = Utils.findRequiredViewAsType(source, R.id.btn_weibo, "field 'btnWeibo'", ImageView.class);
        target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
        target.tvSmsLogin = Utils.findRequiredViewAsType(source, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
        target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
        target.rlDrop = Utils.findRequiredViewAsType(source, R.id.rl_drop, "field 'rlDrop'", RelativeLayout.class);
        target.imageDropdown = Utils.findRequiredViewAsType(source, R.id.image_dropdown, "field 'imageDropdown'", ImageView.class);
        // The id con feeds rlThirdloginTip; because the field name and id differ, searching by one
        // alone misses the link.
        target.rlThirdloginTip = Utils.findRequiredViewAsType(source, R.id.con, "field 'rlThirdloginTip'", RelativeLayout.class);
        target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", VariableStateButton.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", VariableStateButton.class);
        target.iv_privacy = Utils.findRequiredViewAsType(source, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
        target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
        target.llInputPassword = Utils.findRequiredViewAsType(source, R.id.ll_input_password, "field 'llInputPassword'", LinearLayout.class);
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        // For clickable views, lookup and cast are split: the raw view is kept for the listener,
        // while castView checks the type for the field.
        view = Utils.findRequiredView(source, R.id.linear_name, "field 'linearName' and method 'onClick'");
        target.linearName = Utils.castView(view, R.id.linear_name, "field 'linearName'", LinearLayout.class);
        viewLinearName = view;
        // DebouncingOnClickListener ignores a click that follows another before the main thread
        // posts its next reset. A fast double tap therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four views share target.onClick, which has to tell them apart by the view it
                // receives.
                target.onClick(p0);
            }
        });
        // The login button gets the same debounce, so a quick repeat tap does not send two login
        // attempts.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.regist, "field 'tvRegister' and method 'onClick'");
        target.tvRegister = Utils.castView(view, R.id.regist, "field 'tvRegister'", TextView.class);
        viewRegist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget, "field 'tvForget' and method 'onClick'");
        target.tvForget = Utils.castView(view, R.id.forget, "field 'tvForget'", TextView.class);
        viewForget = view;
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
        LoginFragment target = this.target;
        // Setting target to null just below makes this check reject any later unbind call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUserName = null;
        target.etPassword = null;
        target.btnLogin = null;
        target.tvRegister = null;
        target.warningView = null;
        target.tvForget = null;
        target.btnQq = null;
        target.btnWeibo = null;
        target.btnWeixin = null;
        target.tvSmsLogin = null;
        target.llThird = null;
        target.rlDrop = null;
        target.linearName = null;
        target.imageDropdown = null;
        target.rlThirdloginTip = null;
        target.tvPrivacy = null;
        target.tvService = null;
        target.iv_privacy = null;
        target.tvDescPrivacy = null;
        target.llInputPassword = null;
        target.givBg = null;
        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference target.
        viewLinearName.setOnClickListener(null);
        viewLinearName = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewRegist.setOnClickListener(null);
        viewRegist = null;
        viewForget.setOnClickListener(null);
        viewForget = null;
    }
}
