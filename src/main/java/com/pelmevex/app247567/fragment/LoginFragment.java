/*
 * Runs a password login screen. Depending on the login style it also offers QQ, Weibo and WeChat
 * buttons and a drop-down of saved accounts. init waits for base settings if they are not loaded,
 * then setupViews and configureLoginPage build dialogs, fill saved credentials and bind listeners.
 * attemptLogin checks the inputs and the privacy consent, then performLogin and
 * requestPasswordLogin post the credentials; on success the user is saved and finishLogin leaves
 * the host activity. Third-party login arrives as a bus event and goes through
 * requestThirdPartyLogin, which either saves the user or opens a bind or fill-info screen. Fields
 * such as privacyAgreed, errorShown and dropDownWindow carry state between click handlers and
 * network callbacks.
 */
package com.pelmevex.app247567.fragment;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app247567.MainTabActivity;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.activity.adapter.LoginDropDownAdapter;
import com.pelmevex.app247567.activity.login.LoginSmsActivity;
import com.pelmevex.app247567.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app247567.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app247567.js.system.SystemCookieUtil;
import com.pelmevex.app247567.util.AccountManager;
import com.pelmevex.app247567.util.AgreementLinks;
import com.pelmevex.app247567.util.AgreementTextStyler;
import com.pelmevex.app247567.util.LoginBackgroundHelper;
import com.pelmevex.app247567.util.ThirdPartyLoginUtils;
import com.pelmevex.app247567.wedgit.ClearableEditText;
import com.pelmevex.app247567.wedgit.WarningView;
import com.pelmevex.app247567.wedgit.dialog.CommonDialog;
import com.pelmevex.app247567.wedgit.dialog.PrivacyConfirmDialog;
import com.pelmevex.app247567.wedgit.ScrollMessageDialog;
import com.google.android.material.snackbar.Snackbar;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.UserSessionStore;
import com.qianfanyun.base.util.LoginConfigUtils;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.AppActivityManager;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.ResUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dialog.DialogUtils;
import com.pelmevex.app247567.util.LoginHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import api.UserApi;

import event.AccountRemovedEvent;

import device.DeviceInfoUtils;

import config.AppConfig;
import config.BaseSettingListener;

import account.LoginManager;

import database.GreenDaoManager;

import network.ApiClient;

import callback.ApiCallback;

import share.ShareConstants;

import preference.PreferenceHelper;

import retrofit2.Call;

/**
 * One instance handles the clicks of every bound view through onClick, switching on view id. Views
 * come from ButterKnife bindings, which the base fragment is expected to apply before init runs.
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.username)
    ClearableEditText etUserName;
    @BindView(R.id.password)
    ClearableEditText etPassword;
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.regist)
    TextView tvRegister;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.forget)
    TextView tvForget;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;

    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;

    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.rl_drop)
    RelativeLayout rlDrop;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    /**
     * Built by showAccountDropDown and reused by the rl_drop toggle, the item-pick handler and the
     * delete handler. It stays null when there are no saved accounts, so the toggle checks for
     * null.
     */
    public PopupWindow dropDownWindow;
    @BindView(R.id.image_dropdown)
    ImageView imageDropdown;
    @BindView(R.id.con)
    RelativeLayout rlThirdloginTip;

    @BindView(R.id.tv_privacy)
    VariableStateButton tvPrivacy;
    @BindView(R.id.tv_service)
    VariableStateButton tvService;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;

    /**
     * Set after the first rejected password login. From then on every further rejection opens the
     * scrolling failure dialog instead of a Snackbar.
     */
    public boolean errorShown = false;
    /**
     * Read from the "fill_account" argument. When true, configureLoginPage puts the first saved
     * account into the fields.
     */
    public boolean fillAccount = true;

    /**
     * Whether the privacy checkbox is shown and consent is required. It defaults to true when the
     * arguments lack the key, but stays false when there are no arguments at all.
     */
    public boolean canStPrivacy = false;
    /**
     * Toggled by the privacy checkbox. Password and third-party logins check it together with
     * canStPrivacy before proceeding.
     */
    public boolean privacyAgreed = false;

    @BindView(R.id.ll_input_password)
    LinearLayout llInputPassword;

    @BindView(R.id.giv_bg)
    ImageView givBg;

    public LoginHelper loginHelper;
    public ScrollMessageDialog loginFailDialog;

    /**
     * Both progress dialogs are created in configureLoginPage. This one is shown for third-party
     * login after authorization; the next one covers the password request and is dismissed in its
     * callbacks.
     */
    public ProgressDialog authProgressDialog;
    public ProgressDialog loginProgressDialog;
    /**
     * Created lazily on the first web login event and reused afterwards. It is cancelled in
     * onAfter of the third-party request.
     */
    public Toast authSuccessToast;
    /**
     * Underline views that exist only in the style "1" layout. They are looked up in setupViews
     * before bindListeners attaches the focus listeners that recolor them.
     */
    public View usernameUnderline;
    public View passwordUnderline;
    /**
     * Cached by getLayoutId so that the click handlers and the drop-down dismiss listener can pick
     * icons for the same style as the inflated layout.
     */
    public String loginStyle;

    /**
     * The bundle supplies "fill_account", "username" and "canStPrivacy" to setupViews. The
     * SMS-login branch of onClick later adds "comeType" to this same bundle and passes it on to
     * the next fragment.
     */
    public static LoginFragment newInstance(Bundle bundle) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also records loginStyle as a side effect, so this must run before any handler reads that
     * field. Style "1" selects the layout without a background; any other value, including null,
     * selects the default layout.
     */
    @Override
    public int getLayoutId() {
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_nobg;
        } else {
            return R.layout.fragment_login;
        }
    }

    /**
     * Only clickability changes, so the button keeps its look. The check is on raw text, so a
     * field holding only spaces still enables the button; attemptLogin then rejects it after
     * trimming.
     */
    private void updateLoginButtonState() {
        String username = etUserName.getText().toString();
        String password = etPassword.getText().toString();
        if (StringUtils.isEmpty(username)
                || StringUtils.isEmpty(password)) {
            btnLogin.setClickable(false);
        } else {
            btnLogin.setClickable(true);
        }
    }

    /**
     * Registers the fragment on the app bus, so the web login event reaches onEvent from here on.
     * Without arguments, only the bus registration and the privacy icon happen: no listeners,
     * dialogs or saved-account fill are set up.
     */
    private void setupViews() {

        if ("1".equals(LoginActivity.getLoginStyle(getActivity()))) {

            usernameUnderline = mRootView.findViewById(R.id.v_edit_username);
            passwordUnderline = mRootView.findViewById(R.id.v_edit_pwd);
        }

        MyApplication.getBus().register(this);

        // The unchecked privacy icon is used as-is in style "1" and tinted white elsewhere,
        // presumably to show on the background image. onClick repeats the same choice when the box
        // is toggled.
        if ("1".equals(LoginActivity.getLoginStyle(getActivity()))) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext,R.mipmap.ic_privacy_noselected),ContextCompat.getColor(mContext,R.color.white)));
        }

        if (getArguments() != null) {
            fillAccount = getArguments().getBoolean("fill_account", true);
            String username = getArguments().getString("username", "");
            canStPrivacy = getArguments().getBoolean("canStPrivacy", true);
            // The label of the SMS entry depends on whether one-click login is available; onClick
            // uses the same test to decide where that entry leads.
            if ((LoginConfigUtils.isOneClickLoginAvailable(mContext))){
                tvSmsLogin.setText("通过手机号码登录");
            }else{
                tvSmsLogin.setText("短信验证码登录");
            }
            // Runs before the username argument is applied. A non-empty "username" therefore
            // overrides the saved account filled inside configureLoginPage and clears its
            // password.
            configureLoginPage();
            LoginBackgroundHelper.loadBackground(givBg);
            if (!StringUtils.isEmpty(username)) {
                etUserName.setText(username);
                etUserName.setSelection(username.length());
                etPassword.setText("");
            }

            // When consent is not required, the checkbox is hidden. privacyAgreed stays false, but
            // nothing checks it because canStPrivacy is false.
            if (canStPrivacy) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }

            updateAccountHint();
            AgreementTextStyler.INSTANCE.applyStyle(tvDescPrivacy,tvPrivacy, tvService);
        }
    }

    /**
     * Opens the main tab screen only when AppActivityManager reports that it is needed, for
     * example when no main screen is already on the stack. It then closes the host: a
     * LoginActivity through its own finishActivity, any other host with plain finish. Exceptions
     * are caught and only printed.
     */
    private void finishLogin() {
        try {
            if (AppActivityManager.shouldStartMainActivity()) {
                Intent intent = new Intent(mContext, MainTabActivity.class);
                startActivity(intent);
            }
            // Skips closing the host when the fragment is no longer attached, since getActivity
            // could then be null.
            if (isAdded()) {
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    LoginActivity workActivity = (LoginActivity) getActivity();
                    workActivity.finishActivity();
                } else {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The device "black box" value is sent with the credentials. The progress dialog shown here is
     * dismissed by each outcome branch of requestPasswordLogin.
     */
    private void performLogin(String username, String password) {
        final String blackBox = DeviceInfoUtils.getBlackBox(getContext());
        Logger.e("LoginFragment", blackBox);
        loginProgressDialog.show();
        requestPasswordLogin(username, password, blackBox);
    }


    /**
     * Must run before performLogin or requestThirdPartyLogin, because it creates both progress
     * dialogs they use. It also hides the soft keyboard when the page opens.
     */
    private void configureLoginPage() {

        authProgressDialog = DialogUtils.createProgressDialog(mContext);
        authProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        authProgressDialog.setMessage("授权成功，正在登录...");

        loginProgressDialog = DialogUtils.createProgressDialog(mContext);
        loginProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginProgressDialog.setMessage("登录中...");
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }


        if (LoginConfigUtils.isForgetPasswordVisible(mContext)) {
            tvForget.setVisibility(View.VISIBLE);
        } else {
            tvForget.setVisibility(View.GONE);
        }
        // Each third-party switch is a boolean string resource. With all three false, both the
        // hint row and the button row are hidden; otherwise each button is shown only if its own
        // flag is set.
        boolean hasQQ = ResUtils.getBoolean(R.string.has_qq);
        boolean hasWeixin = ResUtils.getBoolean(R.string.has_weixin);
        boolean hasWeibo = ResUtils.getBoolean(R.string.has_weibo);
        if (!hasQQ && !hasWeixin && !hasWeibo) {
            rlThirdloginTip.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);
        } else {
            rlThirdloginTip.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            if (!hasWeixin) {
                btnWeixin.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
            }
            if (!hasQQ) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }
            if (!hasWeibo) {
                btnWeibo.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
            }
        }

        // Listeners are bound first, then the initial button state is computed from whatever the
        // fields hold at that moment.
        btnLogin.setBgColor(ConfigHelper.getColorMainInt(mContext));
        bindListeners();
        updateLoginButtonState();
        List<UserLoginEntity> list = AccountManager.getAccounts();
        // the account that is currently logged in is not offered in the drop-down
        if (LoginManager.getInstance().isLogin()) {
            // The loop keeps the last matching index, so at most one entry is removed even if the
            // current uid appears more than once.
            int removeIndex = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUid() == LoginManager.getInstance().getUid()) {
                    removeIndex = i;
                }
            }
            if (removeIndex >= 0) {
                list.remove(removeIndex);
            }
        }
        // With fillAccount true, the first remaining entry fills the username. If AccountManager
        // marks it expired, the password is left empty; otherwise the stored decoded password is
        // filled and the cursor moved to its end.
        if (list != null && list.size() > 0) {

            if (fillAccount) {

                UserLoginEntity userLoginEntity = list.get(0);
                etUserName.setText(userLoginEntity.getUserName());
                etUserName.setSelection(userLoginEntity.getUserName().length());
                if (AccountManager.isAccountExpired(userLoginEntity.getUid())) {
                    etPassword.setText("");
                } else {
                    etPassword.setText(userLoginEntity.getDecodeUserPassword());
                    if (userLoginEntity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(userLoginEntity.getDecodeUserPassword().length());
                    }
                }
            }
            // The same list object is handed to the drop-down, so deletions made there also shrink
            // this list.
            showAccountDropDown(list);
        } else {
            // With no saved accounts the toggle is hidden and dropDownWindow is never created.
            rlDrop.setVisibility(View.GONE);
        }

    }

    /**
     * ButterKnife binds four of the ids; bindListeners attaches this handler to the rest by hand.
     * Ids that are neither bound nor attached never reach this switch.
     */
    @OnClick({R.id.linear_name, R.id.btn_login, R.id.regist, R.id.forget})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                attemptLogin();
                break;

            case R.id.regist:
                if (!AccountManager.isBlocked(mContext)) {
                    AgreementLinks.toRegister(mContext);
                }
                break;
            case R.id.tv_privacy:
                AgreementLinks.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AgreementLinks.openUserAgreement(mContext);
                break;
            // Flips the consent flag and swaps the icon to match. As in setupViews, style "1" uses
            // the plain icon and other styles a white-tinted one.
            case R.id.iv_select_privacy_login:
                if (privacyAgreed) {
                    privacyAgreed = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext,R.mipmap.ic_privacy_noselected),ContextCompat.getColor(mContext,R.color.white)));
                    }
                } else {
                    privacyAgreed = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext,R.mipmap.ic_privacy_selected),ContextCompat.getColor(mContext,R.color.white)));
                    }
                }
                break;
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity ().onBackPressed ();
                }
                break;

            // When consent is required but not yet given, a confirm dialog appears first.
            // Confirming it starts the same QQ login, but privacyAgreed is not changed.
            case R.id.btn_qq:
                if (canStPrivacy && !privacyAgreed) {
                    handlePrivacyConfirm("qq");
                } else {
                    ThirdPartyLoginUtils.loginQq(mContext,getActivity(),true);
                }
                break;
            case R.id.btn_weibo:
                if (canStPrivacy && !privacyAgreed) {
                    handlePrivacyConfirm("weibo");
                } else {
                    ThirdPartyLoginUtils.loginWeibo(mContext,getActivity(),true);
                }
                break;
            case R.id.btn_weixin:
                if (canStPrivacy && !privacyAgreed) {
                    handlePrivacyConfirm("wechat");
                } else {
                    ThirdPartyLoginUtils.loginWechat(mContext,getActivity(),true);
                }
                break;
            // With one-click login available, "comeType" is set to "pwd" in this fragment's
            // arguments and the view switches to OneClickLoginFragment. Otherwise the SMS login
            // activity is started and the host is closed, as finishLogin does.
            case R.id.tv_sms_login:
                if (LoginConfigUtils.isOneClickLoginAvailable(mContext)) {
                    getArguments().putString("comeType", "pwd");
                    switchFragment(OneClickLoginFragment.newInstance(getArguments()));
                } else {
                    startActivity(new Intent(mContext, LoginSmsActivity.class));
                    if (getActivity() != null && getActivity() instanceof LoginActivity) {
                        LoginActivity workActivity = (LoginActivity) getActivity();
                        workActivity.finishActivity();
                    } else {
                        getActivity().finish();
                    }
                }
                break;
            case R.id.forget:
                LoginConfigUtils.openForgetPassword(mContext);
                break;
            // Opens the account list 15dp below the username field and shows the collapse arrow. A
            // second click dismisses it, and the dismiss listener set in showAccountDropDown
            // restores the expand arrow.
            case R.id.rl_drop:
                Logger.e("linear_dropdown", "linear_dropdown");
                if (null != dropDownWindow) {
                    if (!dropDownWindow.isShowing()) {
                        dropDownWindow.showAsDropDown(etUserName, 0, DensityUtil.dp2px(mContext, 15.0f));
                        if ("1".equals(loginStyle)) {
                            imageDropdown.setImageResource(R.mipmap.icon_topic_collapse);
                        } else {
                            imageDropdown.setImageResource(R.mipmap.icon_login_arrow_up);
                        }
                    } else {
                        dropDownWindow.dismiss();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only runs from configureLoginPage, so every listener below depends on the arguments being
     * present.
     */
    private void bindListeners() {
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        rlDrop.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvSmsLogin.setOnClickListener(this);
        iv_privacy.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        tvService.setOnClickListener(this);
        // Any editor action on the password field, not just "done", starts a login attempt.
        // Returning false lets the platform also apply its default handling.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                attemptLogin();
                return false;
            }
        });

        // Clearing the username also clears the password, so a filled saved password does not stay
        // paired with a different account.
        etUserName.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                etUserName.setText("");
                etPassword.setText("");
            }
        });

        etPassword.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                etPassword.setText("");
            }
        });

        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Emptying the username by typing clears the password as well, matching the
            // clear-button behavior, before recomputing the button state.
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    etPassword.setText("");
                }
                updateLoginButtonState();
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });

        // Style "1" shows focus with a colored underline. It relies on usernameUnderline and
        // passwordUnderline having been found earlier in setupViews.
        if ("1".equals(LoginActivity.getLoginStyle(getActivity()))) {

            etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        usernameUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        usernameUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });

            etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        passwordUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        passwordUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }


    /**
     * Balances the bus registration made in setupViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only events tagged "from_login" are handled; others are ignored. The local etUserName holds
     * the nickname from the event and shadows the field of the same name.
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        if ("from_login".equals(event.getFromType())) {
            String thirdLoginPlatType = event.getThirdLoginPlatType();
            String thirdLoginOpenId = event.getThirdLoginOpenId();
            String thirdLoginUnionId = event.getThirdLoginUnionId();
            String etUserName = event.getUsername();
            Logger.e("Webview_ThirdWebLoginEvent", "type: " + thirdLoginPlatType + "; openid: " + thirdLoginOpenId + "; unionId: " + thirdLoginUnionId + "; etUserName: " + etUserName);
            if (authSuccessToast == null) {
                authSuccessToast = Toast.makeText(mContext, "授权成功", Toast.LENGTH_SHORT);
            }
            authSuccessToast.show();
            loginWithThirdParty(thirdLoginPlatType, thirdLoginOpenId, thirdLoginUnionId, etUserName);
        }
    }

    /**
     * Locks the inputs and third-party buttons while a request runs. The login button, the privacy
     * checkbox and the SMS entry are not in this set, so they stay enabled.
     */
    private void setInputsEnabled(boolean enabled) {
        try {
            if (enabled) {
                etUserName.setEnabled(true);
                etPassword.setEnabled(true);
                tvRegister.setEnabled(true);
                tvForget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                etUserName.setEnabled(false);
                etPassword.setEnabled(false);
                tvRegister.setEnabled(false);
                tvForget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An account type of 0 selects the hint that mentions phone numbers; any other value selects
     * the hint without them.
     */
    private void updateAccountHint() {
        if (AppConfig.getInstance().getAccountType() == 0) {
            etUserName.setHint(R.string.login_account_hint);
        } else {
            etUserName.setHint(R.string.login_account_no_phone_hint);
        }
        tvSmsLogin.setVisibility(View.VISIBLE);
    }

    /**
     * When base settings are missing, a loading view is shown whose back button leaves through
     * finishLogin. setupViews runs once the request answers, whatever its success flag is, as long
     * as the fragment is still attached.
     */
    @Override
    public void init() {
        if (!AppConfig.getInstance().isBaseSettingLoaded()) {
            mLoadingView.setBackButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishLogin();
                }
            }, 0);
            mLoadingView.showLoading(false);
            AppConfig.getInstance().requestBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    if (!isAdded()) {
                        return;
                    }
                    mLoadingView.dismissLoading();
                    mLoadingView.hideBackButton();
                    setupViews();
                }
            });
        } else {
            setupViews();
        }
    }

    /**
     * Emptiness is checked on trimmed text, so a field of only spaces counts as empty.
     * performLogin receives the untrimmed field text.
     */
    public final void attemptLogin() {
        final String userName = etUserName.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();
        if (StringUtils.isEmpty(userName)) {
            warningView.showWarning("用户名不能为空！");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            warningView.showWarning("密码不能为空！");
            return;
        }
        // Without consent the login is handed to handlePrivacyConfirm with type "account", which
        // continues the login after the dialog is confirmed.
        if (canStPrivacy && !privacyAgreed) {
            handlePrivacyConfirm("account");
            return;
        }
        // interceptLogin returning true stops the login here; the inputs stay enabled and no
        // request is sent.
        if (!AccountManager.interceptLogin(mContext, userName)) {
            setInputsEnabled(false);
            performLogin(etUserName.getText().toString(), etPassword.getText().toString());
        }
    }

    /**
     * The adapter and both handlers share the caller's list, so removing an entry keeps the
     * adapter positions and later lookups in step. Picking an expired account clears the password
     * and shows a notice dialog; otherwise its stored password is filled. Either way the window is
     * dismissed.
     */
    public final void showAccountDropDown(final List<UserLoginEntity> list) {
        final LoginDropDownAdapter adapter = new LoginDropDownAdapter(mContext, list);
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_loginlist, null, false);
        ListView listDir = (ListView) view.findViewById(R.id.id_list_dir);
        listDir.setAdapter(adapter);
        adapter.setOnPhoneClickListener(new LoginDropDownAdapter.OnPhoneClickListener() {
            @Override
            public void onPhoneClick(int position) {
                UserLoginEntity user = list.get(position);
                etUserName.setText(user.getUserName());
                etUserName.setSelection(user.getUserName().length());
                if (AccountManager.isAccountExpired(user.getUid())) {
                    etPassword.setText("");
                    final CommonDialog create = CommonDialog.create(mContext);
                    create.setTitle("安全提示").setContent("账号信息已失效，请重新登录")
                            .setContentColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content))
                            .setConfirmText("确定").setConfirmColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                    create.show();
                    create.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            create.dismiss();
                        }
                    });
                } else {
                    etPassword.setText(user.getDecodeUserPassword());
                    if (user.getDecodeUserPassword() != null) {
                        etPassword.setSelection(user.getDecodeUserPassword().length());
                    }
                }
                dropDownWindow.dismiss();
            }
        });
        adapter.setOnDeleteListener(new LoginDropDownAdapter.OnDeleteListener() {
            @Override
            public void onDelete(final int position) {
                // 删除
                final String userName = list.get(position).getUserName();
                final Custom2btnDialog custom2btnDialog = new Custom2btnDialog(mContext);
                custom2btnDialog
                        .showInfo("确定删除账号" + userName + "?", "确定", "取消");
                custom2btnDialog.getContentText().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                custom2btnDialog.getCancelButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                custom2btnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        custom2btnDialog.dismiss();
                    }
                });
                custom2btnDialog.getConfirmButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                custom2btnDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the fields only when they currently show the account being
                        // deleted. The removal event is posted before AccountManager drops the
                        // stored account; the uid is read before list.remove shifts the positions.
                        if (userName.equals(etUserName.getText().toString())) {
                            etUserName.setText("");
                            etPassword.setText("");
                        }
                        AccountRemovedEvent event = new AccountRemovedEvent();
                        event.setUid(list.get(position).getUid());
                        MyApplication.getBus().post(event);
                        AccountManager.removeAccount(list.get(position).getUid());
                        list.remove(position);
                        dropDownWindow.dismiss();
                        // When the last saved account is gone, the toggle is hidden, since there
                        // is nothing left to show.
                        if (list.size() == 0) {
                            rlDrop.setVisibility(View.GONE);
                        }

                        custom2btnDialog.dismiss();
                    }
                });
            }
        });
        // More than four accounts give a fixed 200dp window that the list scrolls inside. For
        // example, five entries get 200dp, while four entries wrap to their content height. The
        // window is focusable.
        if (list.size() > 4) {
            dropDownWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 200.0f), true);
        } else {
            dropDownWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        }
        dropDownWindow.setTouchable(true);
        dropDownWindow.setOutsideTouchable(true);
        // The second background replaces the first; it is a fully transparent color. A non-null
        // background lets touches outside dismiss the window on older platform versions.
        dropDownWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable colorDrawable = new ColorDrawable(0x00c6c2c2);
        dropDownWindow.setBackgroundDrawable(colorDrawable);
        // Runs on every dismissal, whether from the toggle, an outside touch or an item pick, so
        // the arrow always returns to its collapsed icon.
        dropDownWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if ("1".equals(loginStyle)) {
                    imageDropdown.setImageResource(R.mipmap.icon_topic_expand);
                } else {
                    imageDropdown.setImageResource(R.mipmap.icon_login_arrow_down);
                }
            }
        });
    }

    /**
     * The password is sent Base64-encoded with "encode" set to 1. Base64.DEFAULT appends a
     * newline, so "abc" is sent as "YWJj\n". The callbacks below reset the inputs and the dialog
     * that performLogin set.
     */
    public final void requestPasswordLogin(String username, String password, String blackBox) {

        Map<String, Object> params = new HashMap();
        params.put("username", username);
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        params.put("black_box", blackBox);
        params.put("encode", 1);
        ApiClient.getInstance()
                .create(UserApi.class)
                .loginByPassword(params)
                .enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onAfter() {
                    }

                    // Network or transport failure: the inputs are unlocked and the progress
                    // dialog is closed, with no message to the user.
                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
                        setInputsEnabled(true);
                        loginProgressDialog.dismiss();

                        new StringBuilder().append("onFail:").append(code);
                    }

                    // Non-success codes are handled after a 1000ms delay posted on the button.
                    // Codes 4 and 5 only unlock the inputs and close the dialog. Any other code
                    // shows the server text: the first time in a centered Snackbar, and every
                    // later time in the failure dialog that offers SMS login.
                    @Override
                    public void onOtherRet(final BaseEntity<UserDataEntity> entity, int code) {
                        btnLogin.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (entity.getRet() == 4) {


                                        setInputsEnabled(true);
                                        loginProgressDialog.dismiss();
                                    } else if (entity.getRet() == 5) {
                                        setInputsEnabled(true);

                                        loginProgressDialog.dismiss();
                                    } else {
                                        if (errorShown) {
                                            showLoginFailDialog(entity.getText());
                                        } else {
                                            Snackbar snackbar = Snackbar.make(btnLogin, "" + entity.getText(), Snackbar.LENGTH_LONG);
                                            setSnackbarGravity(snackbar, Gravity.CENTER);
                                            snackbar.show();
                                            errorShown = true;
                                        }
                                        setInputsEnabled(true);
                                        loginProgressDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);
                    }

                    // The "is_logined" flag is written at once; the rest runs after a 1000ms
                    // delay. The user session is stored, the share uid set, settings refreshed and
                    // cookies removed. If another account is still logged in, it is logged out
                    // first; both outcomes of that logout then save the account, login type and
                    // user info, request the IM account, close the dialog and finish.
                    @Override
                    public void onSuc(final BaseEntity<UserDataEntity> entity) {
                        PreferenceHelper.getInstance().putBoolean("is_logined", true);
                        btnLogin.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    UserDataEntity data = entity.getData();
                                    UserSessionStore.saveUser(mContext, data, "password");
                                    ShareConstants.getInstance().setUid("" + data.getUser_id());
                                    AppConfig.getInstance().refreshSettings();
                                    SystemCookieUtil.removeCookie();
                                    if (LoginManager.getInstance().isLogin()) {
                                        AccountManager.logout(new AccountManager.AccountLoginCallback() {
                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onSuccess() {
                                                AccountManager.saveLoginType(null, data.getUser_id());
                                                // The password passed to saveAccount is the typed
                                                // plain text given to this method, not the Base64
                                                // form that was sent.
                                                AccountManager.saveAccount(data, password);
                                                AccountManager.saveUserInfo(data);
                                                LoginActivity.getImAccount(false, data.getUser_id());

                                                loginProgressDialog.dismiss();
                                                finishLogin();
                                            }

                                            @Override
                                            public void onFailure(String message) {
                                                AccountManager.saveAccount(data, password);
                                                AccountManager.saveLoginType(null, data.getUser_id());
                                                AccountManager.saveUserInfo(data);
                                                LoginActivity.getImAccount(false, data.getUser_id());
                                                loginProgressDialog.dismiss();
                                                finishLogin();
                                            }
                                        });

                                    } else {
                                        AccountManager.saveAccount(data, password);
                                        AccountManager.saveLoginType(null, data.getUser_id());
                                        AccountManager.saveUserInfo(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        loginProgressDialog.dismiss();
                                        finishLogin();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);

                    }

                });
    }

    /**
     * A thin entry point from the bus event; all the work is in requestThirdPartyLogin.
     */
    public final void loginWithThirdParty(String type, String openID, String union, String userName) {
        requestThirdPartyLogin(type, openID, union, userName);
    }

    /**
     * Looks up the text view inside the Snackbar by the Material library's snackbar_text id and
     * changes its gravity.
     */
    public final void setSnackbarGravity(Snackbar snackbar, int gravity) {
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setGravity(gravity);
    }

    /**
     * The dialog is created once and reused. Its message gets the server text appended, and both
     * button listeners are replaced on every call. OK opens the SMS login activity and closes the
     * dialog; the cancel button only closes it.
     */
    public final void showLoginFailDialog(String message) {
        if (loginFailDialog == null) {
            loginFailDialog = new ScrollMessageDialog(mContext);
        }
        loginFailDialog.showWithButtons("登录失败，尝试短信快捷登录\n" + message, "确定", "取消");
        loginFailDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginFailDialog.dismiss();
            }
        });

        loginFailDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoginSmsActivity.class);
                startActivity(intent);
                loginFailDialog.dismiss();
            }
        });
    }

    /**
     * Runs the deferred action after the user confirms. "qq", "weibo" and "wechat" start the
     * matching third-party login; any other type, as used by attemptLogin with "account", repeats
     * the intercept check and password login. privacyAgreed is not set, so the next attempt asks
     * again.
     */
    public final void handlePrivacyConfirm(final String type) {
        PrivacyConfirmDialog dialog = new PrivacyConfirmDialog(mContext);
        dialog.showConfirm(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (type.equals("qq")) {
                    ThirdPartyLoginUtils.loginQq(mContext, getActivity(), true);
                } else if (type.equals("weibo")) {
                    ThirdPartyLoginUtils.loginWeibo(mContext, getActivity(), true);
                } else if (type.equals("wechat")) {
                    ThirdPartyLoginUtils.loginWechat(mContext, getActivity(), true);
                } else {
                    if (!AccountManager.interceptLogin(mContext, etUserName.getText().toString().trim())) {
                        setInputsEnabled(false);
                        performLogin(etUserName.getText().toString(), etPassword.getText().toString());
                    }
                }

                // The Kotlin Function0 returning Unit is satisfied from Java by returning null.
                return null;
            }
        });
    }

    /**
     * Inputs are locked and the authorization dialog is shown if it exists and is not already
     * showing. onAfter undoes both and cancels the "authorized" toast from onEvent, inside a try
     * block.
     */
    public final void requestThirdPartyLogin(String thirdPartyType, String openID, String unionId, String username) {
        setInputsEnabled(false);
        if (authProgressDialog != null && !authProgressDialog.isShowing()) {
            authProgressDialog.show();
        }
        Map<String, Object> params = new HashMap();
        params.put("thirdPartyType", thirdPartyType);
        params.put("openId", openID);
        params.put("unionId", unionId);
        params.put("nickname", username);
        ApiClient.getInstance()
                .create(UserApi.class)
                .loginByThirdParty(params)
                .enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {

                    @Override
                    public void onAfter() {
                        try {
                            setInputsEnabled(true);

                            if (authProgressDialog != null && authProgressDialog.isShowing()) {
                                authProgressDialog.dismiss();
                            }
                            authSuccessToast.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {

                        new StringBuilder().append("onFail:").append(code);
                    }

                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> entity) {
                        try {
                            if (entity.getRet() == 0) {
                                AppConfig.getInstance().refreshSettings();
                                SystemCookieUtil.removeCookie();
                                MyApplication.getParentForumsList().clear();
                                LoginManager.getInstance().clearUserInfo();

                                UserDataEntity data = entity.getData();
                                AccountManager.saveLoginType(thirdPartyType, data.getUser_id());
                                GreenDaoManager.getInstance().saveUser(data);
                                finishLogin();
                                LoginEvent event = new LoginEvent();
                                MyApplication.getBus().post(event);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> entity, int code) {
                        new StringBuilder().append("onOtherRet:").append(code);
                        // the third-party account is not bound yet
                        if (entity.getRet() == 1008) {
                            String username = entity.getData().getNickname();
                            Intent intent = null;
                            if (AppConfig.getInstance().getBindPhoneMode() == 1) {
                                intent = new Intent(mContext, ThirdLoginBindPhoneActivity.class);
                            } else {
                                intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                                intent.putExtra("comeType", "phone");
                            }
                            intent.putExtra("third_login_open_id", openID);
                            intent.putExtra("third_login_type", thirdPartyType);
                            intent.putExtra("third_login_username", username);
                            intent.putExtra("third_login_unionId", unionId);
                            Toast.makeText(mContext, "" + entity.getText(), Toast.LENGTH_SHORT).show();
                            mContext.startActivity(intent);
                        }
                    }

                });
    }

}
