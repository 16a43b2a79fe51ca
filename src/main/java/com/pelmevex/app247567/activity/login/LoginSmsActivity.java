/*
 * Runs a login screen where the user signs in with a phone number and an SMS code, with an
 * optional image captcha and an optional privacy-agreement checkbox. init picks a layout from the
 * login style, binds views and asks AppConfig for base settings. onBaseSettingReceived then sets
 * up the country/prefix row and makes the first captcha request, whose onAfter hides the loading
 * view that init showed. Tapping "get code" checks the inputs and calls requestSmsCode, then
 * sendVerifyCode, which starts a 90-second countdown on success. Tapping login runs login and then
 * loginByPhone, which stores the returned user, records the account and closes the screen.
 */
package com.pelmevex.app247567.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app247567.MainTabActivity;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.entity.login.CountryDetailEntity;
import com.pelmevex.app247567.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app247567.util.AccountManager;
import com.pelmevex.app247567.util.PhoneNumberChecker;
import com.pelmevex.app247567.util.LoginHelper;
import com.pelmevex.app247567.util.AgreementLinks;
import com.pelmevex.app247567.util.AgreementTextStyler;
import com.pelmevex.app247567.util.EventBusHelper;
import com.pelmevex.app247567.util.LoginBackgroundHelper;
import com.pelmevex.app247567.wedgit.WarningView;
import com.pelmevex.app247567.wedgit.dialog.PrivacyConfirmDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.UserSessionStore;
import com.qianfanyun.base.util.LoginJumpHelper;
import com.qianfanyun.base.util.NumberUtils;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.AppActivityManager;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import account.LoginManager;

import api.UserApi;

import callback.ApiCallback;

import config.AppConfig;

import dialog.DialogUtils;

import config.BaseSettingListener;

import network.ApiClient;

import retrofit2.Call;

import share.ShareConstants;

/**
 * 短信登录
 */
public class LoginSmsActivity extends BaseActivity implements View.OnClickListener, BaseSettingListener {

    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.tv_get_message)
    TextView tv_get_message;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.et_check_sms)
    EditText et_check_sms;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.rl_check_sms)
    RelativeLayout rlCheckSms;
    @BindView(R.id.rl_country)
    RelativeLayout rl_country;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.btn_login)
    VariableStateButton btn_login;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.tv_regist_login)
    TextView registTv;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;

    /**
     * Non-null only while a countdown runs, so it doubles as the state flag that makes
     * setGetMessageState ignore every call until onFinish or onDestroy clears or cancels it.
     */
    public CountDownTimer countDownTimer;

    /**
     * Both hold this activity. init sets them so anonymous callbacks can reach the activity and a
     * Context without qualifying this.
     */
    public Activity activity;
    /**
     * Both are created in initDialogs. sendingDialog is shown by requestSmsCode and dismissed in
     * sendVerifyCode's onAfter. loginDialog is shown by login and dismissed by every outcome of
     * loginByPhone except a ret-0 response that fails later.
     */
    public ProgressDialog sendingDialog;
    public ProgressDialog loginDialog;
    public Context context;
    /**
     * Overwritten by isAllowOpenImageVerify_v5 with the server's open flag. Any value other than 0
     * makes updateLoginButton also require the image code, while requestSmsCode and onClick only
     * add the image-code check when it is exactly 1.
     */
    public int verifyMode = 0;// 验证码显示类型 0-不显示 1-接口生成的图片验证码
    /**
     * Key returned with each captcha. It is sent back when refreshing the captcha and when
     * requesting an SMS code, so the server can match the typed image code to the picture shown.
     */
    public String sessionKey = ""; //验证码标记
    /**
     * Found only in the style "1" layout. setListener attaches the focus listeners that recolour
     * them only for that style, so in the other layout they stay null and are never touched.
     */
    public View phoneDivider, codeDivider, smsDivider;
    /**
     * Released in onResume and onDestroy when set. Nothing in this class assigns it, so it stays
     * null here unless other code sets the public field.
     */
    public LoginHelper loginHelper;
    /**
     * Replaced in init by the configured style when a Login config exists. It chooses the layout,
     * the divider focus colours, the privacy icon tint and the "get code" text colours.
     */
    public String loginStyle = "2";//登录样式 1-无背景样式，2-默认样式
    /**
     * Arguments for setGetMessageState. READY and RESET both make the button clickable and differ
     * only in text colour. COUNTDOWN disables it and starts the timer.
     */
    public static final int STATE_READY     = 1;
    public static final int STATE_RESET     = 2;
    public static final int STATE_COUNTDOWN = 3;
    /**
     * Countdown length in seconds. startCountDown multiplies it by 1000L to get milliseconds, for
     * example 90 × 1000 = 90000 ms.
     */
    public static final int COUNTDOWN_SECONDS = 90;
    /** 是否需要隐私协议勾选 */
    public boolean privacyRequired = false;
    /** 隐私协议是否已勾选 */
    public boolean privacyAgreed = false;
    /**
     * Enables the login button only when every required field has text. With verifyMode 0 that is
     * phone and SMS code; with any other mode the image code is needed too. Disabling uses
     * setClickable, not setEnabled, so the button's look is left to the button itself.
     */
    private void updateLoginButton() {
        String phone = "" + et_phone.getText().toString();
        String checkCode = "" + et_check.getText().toString();
        String smsCode = "" + et_check_sms.getText().toString();
        if(verifyMode==0){
            if (!StringUtils.isEmpty(phone)
                    && !StringUtils.isEmpty(smsCode)) {
                btn_login.setClickable(true);
            } else {
                btn_login.setClickable(false);
            }
        }else {
            if (!StringUtils.isEmpty(phone)
                    && !StringUtils.isEmpty(smsCode)
                    && !StringUtils.isEmpty(checkCode)) {
                btn_login.setClickable(true);
            } else {
                btn_login.setClickable(false);
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        try {
            // Any failure in this chain, such as a missing config object, is caught below and
            // falls back to the default layout, with loginStyle left at "2".
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login!=null) {
                loginStyle = login.getStyle();
                // Only the style "1" layout has the three underline views. They are looked up
                // here, right after setContentView, because findViewById needs the layout in
                // place.
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_sms_login_nobg);
                    phoneDivider = findViewById(R.id.v_edit_num);
                    codeDivider = findViewById(R.id.v_edit_codeIv);
                    smsDivider = findViewById(R.id.v_edit_codeSms);
                }
                else {
                    setContentView(R.layout.activity_sms_login);
                }
            } else{
                setContentView(R.layout.activity_sms_login);
            }
        } catch (Exception e){
            e.printStackTrace();
            setContentView(R.layout.activity_sms_login);
        }
        // Binding must follow setContentView, because the @BindView fields are resolved against
        // the layout chosen above.
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        activity = this;
        context = this;
        // Keeps the keyboard closed when the screen opens, even though the phone field may be
        // pre-filled.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //登录页默认隐私协议不选中
        if ("1".equals(loginStyle)){
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context,R.color.white)));
        }
        if (getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            if (!StringUtils.isEmpty(phone)) {
                et_phone.setText(phone);
            }
            // A missing extra defaults to true, so the privacy checkbox is shown and checked
            // before any send or login unless the caller passes false.
            privacyRequired = (getIntent().getBooleanExtra("canStPrivacy", true));
            if(privacyRequired){
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            }else {
                iv_privacy.setVisibility(View.GONE);
            }
        }

        AgreementTextStyler.INSTANCE.applyStyle(tvDescPrivacy, tvPrivacy, tvService);
        setListener();
        initDialogs();
        // The loading view stays up until the captcha request started from onBaseSettingReceived
        // finishes, since its onAfter dismisses it whether the call succeeds or fails.
        mLoadingView.showLoading(false);
        LoginBackgroundHelper.loadBackground(givBg);
        // Passes this activity as the listener, so the result arrives in onBaseSettingReceived,
        // which either builds the country row and fetches the captcha or shows a retry.
        AppConfig.getInstance().requestBaseSetting(this);
    }

    /**
     * Runs only after base settings arrive, because the international-phone flag, default country
     * and prefix come from AppConfig. The international branch shows the country picker, fills the
     * prefix and sizes the length filter from that prefix. The domestic branch caps the number at
     * 11 characters and shows a plain "phone" label only in style "1".
     */
    private void applyCountryLayout() {
        if (AppConfig.getInstance().getInternationalPhone() == 1) {
            rl_country.setVisibility(View.VISIBLE);
            tv_country.setText(AppConfig.getInstance().getDefaultCountry());
            tv_phone.setText(AppConfig.getInstance().getDefaultMobilePrefix());
            // The country row gets its click listener only here, so choosing a country is possible
            // only when international numbers are on.
            rl_country.setOnClickListener(LoginSmsActivity.this);
            LinearLayout.LayoutParams btnLp = (LinearLayout.LayoutParams) btn_login.getLayoutParams();
            btnLp.setMargins(0, DensityUtil.dp2px(this, 25), 0, 0);
            btn_login.setLayoutParams(btnLp);
            InputFilter[] filters={new InputFilter.LengthFilter(PhoneNumberChecker.getMaxLength(AppConfig.getInstance().getDefaultMobilePrefix()))};
            et_phone.setFilters(filters);
            LinearLayout.LayoutParams tvTitleLp = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            tvTitleLp.setMargins(0, DensityUtil.dp2px(this, 35), 0, 0);
            tvTitle.setLayoutParams(tvTitleLp);
        } else {
            rl_country.setVisibility(View.GONE);
            if (loginStyle.equals("1")){
                tv_phone.setVisibility(View.VISIBLE);
                tv_phone.setText("手机号");
            }else {
                tv_phone.setVisibility(View.GONE);
            }
            InputFilter[] filters={new InputFilter.LengthFilter(11)};
            et_phone.setFilters(filters);
        }
    }

    private void startCountDown() {
        // Counts down 90000 ms in 1000 ms steps. Integer division turns, say, 89400 ms left into
        // 89 in the label.
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_get_message.setText(millisUntilFinished / 1000 + "秒后重获");
            }

            @Override
            public void onFinish() {
                // The timer is cleared before the reset call, because setGetMessageState does
                // nothing while countDownTimer is non-null. Swapping these two lines would leave
                // the button stuck disabled.
                countDownTimer = null;
                setGetMessageState(STATE_RESET);
            }
        };
        countDownTimer.start();
    }

    /**
     * Posts the SMS request with type 2 and the current sessionKey. code is null when no image
     * captcha is in use. Only ret 0 starts the countdown, and ret 709 sends the user to
     * registration with the typed number. Any other non-zero ret fetches a fresh captcha when
     * verifyMode is 1 and clears the image-code field, because the old image can no longer be
     * used.
     */
    private void sendVerifyCode(String tel, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", tel);
        map.put("code", code);
        map.put("type", 2);//登录2
        map.put("sessKey", sessionKey);
        ApiClient.getInstance().create(UserApi.class)
                .sendSmsCode(map)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> obj) {
                        try {
                            //请求成功手机号已注册
                            if (obj.getRet() == 0) {
                                setGetMessageState(STATE_COUNTDOWN);
                            }
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> obj, int ret) {
                        //请求成功手机号未注册 ret== 709
                        if (ret == 709) {
                            navigateToRegister(true);
                        } else {
                            if (verifyMode==1) {
                                isAllowOpenImageVerify_v5(sessionKey);
                            }//获取新的图片验证
                            // The image-code field is cleared on every other non-zero ret, even
                            // when no captcha is shown.
                            et_check.setText("");
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Runs after every outcome, so the "sending" dialog shown by
                        // requestSmsCode is closed even when the request fails.
                        if (sendingDialog != null && sendingDialog.isShowing()) {
                            sendingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Validates before sending. The phone is checked against the prefix shown, or against
     * PhoneNumberChecker.DEFAULT_PREFIX for domestic numbers, and the image code must be non-empty
     * when verifyMode is 1. Either failure shows a warning and returns without a network call.
     */
    private void requestSmsCode() {
        String tel;
        String verifyCode = null;
        if (AppConfig.getInstance().getInternationalPhone() == 1) {//是否支持国际手机
            // The international form is the trimmed prefix text, one space, then the trimmed
            // number. login builds the same string, so the SMS request and the login request use
            // one phone format.
            tel = tv_phone.getText().toString().trim() + " " + et_phone.getText().toString().trim();
            if (!PhoneNumberChecker.isValid(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            tel = et_phone.getText().toString().trim();
            if (!PhoneNumberChecker.isValid(PhoneNumberChecker.DEFAULT_PREFIX, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        if (verifyMode==1) {
            verifyCode = et_check.getText().toString();
            if (StringUtils.isEmpty(verifyCode)) {
                warningView.showWarning(getResources().getString(R.string.check_verify_code));
                return;
            }
        }
        sendingDialog.show();
        // Clears any old SMS code, so the login button (checked through the text watcher) turns
        // unclickable until the new code is typed.
        et_check_sms.setText("");
        sendVerifyCode(tel, verifyCode);

    }

    /**
     * 初始化对话框并设置登录按钮为不可点击状态
     */
    private void initDialogs() {
        // The login button starts unclickable until updateLoginButton sees the required fields
        // filled. initDialogs must run after binding, since it also sets the "get code" label
        // through setGetMessageState.
        btn_login.setClickable(false);
        sendingDialog = DialogUtils.createProgressDialog(this);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));
        loginDialog = DialogUtils.createProgressDialog(this);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginDialog.setMessage("正在登录");
        setGetMessageState(STATE_READY);
    }

    /**
     * Locks or unlocks the phone and image-code fields and the register and forget links while a
     * login request is in flight. The SMS-code field and the login button are not touched. Any
     * exception, such as a view missing from the layout, is printed and ignored.
     */
    private void setInputsEnabled(boolean enabled) {
        try {
            if (enabled) {
                et_phone.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                et_check.setEnabled(true);
                return;
            }
            et_phone.setEnabled(false);
            et_check.setEnabled(false);
            tv_regist.setEnabled(false);
            tv_forget.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {
        // Status-bar icons are changed only when the config asks for a white login status bar.
        // They turn dark for style "1" and light otherwise, and the style is read through
        // LoginActivity rather than the loginStyle field.
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))){
                this.setStatusBarIconDark(true);
            } else {
                this.setStatusBarIconDark(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending helper, if any, is released whenever the screen returns to the foreground.
        if (loginHelper != null) {
            loginHelper.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from both event buses, registered in init and onCreate, and cancels a
        // running countdown so no tick touches the views after destruction.
        MyApplication.getBus().unregister(this);
        if (loginHelper != null) {
            loginHelper.release();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
    }

    /**
     * Bus callback for a picked country. It updates the country name and prefix, and resizes the
     * number's length limit for that prefix. The new filter applies to later edits, so a number
     * already typed is not shortened here.
     */
    public void onEvent(CountryDetailEntity entity) {
        if (entity != null) {
            tv_country.setText(entity.getCountry());
            String pre = entity.getMobile_prefix();
            tv_phone.setText(pre);
            et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneNumberChecker.getMaxLength(pre))});
        }
    }

    /**
     * 设置事件监听
     */
    private void setListener() {
        // Routes the clickable texts, the register, forget and close controls, and the agreement
        // links into onClick. The country row, by contrast, is wired only in applyCountryLayout.
        tv_regist.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);
        registTv.setOnClickListener(this);
        tv_get_message.setOnClickListener(this);
        tvService.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows a toast on every change that leaves non-numeric text, but the text itself
                // is not rejected or changed.
                if (!NumberUtils.isNumeric(s.toString())){
                    Toast.makeText(context,"手机号码必须为纯数字",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty phone switches the button to the RESET colours, and an empty one to
                // READY. While a countdown runs, setGetMessageState ignores both calls.
                if (!StringUtils.isEmpty(s.toString())) {
                    setGetMessageState(STATE_RESET);
                } else {
                    setGetMessageState(STATE_READY);
                }

                updateLoginButton();
            }
        });
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the image code refreshes the "get code" colour from the phone field's
                // state, not from its own text, then re-checks the login button.
                if (!StringUtils.isEmpty(et_phone.getText().toString())) {
                    setGetMessageState(STATE_RESET);
                } else {
                    setGetMessageState(STATE_READY);
                }

                updateLoginButton();
            }
        });
        et_check_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The SMS field only affects whether the login button can be clicked.
                updateLoginButton();
            }
        });
        // Focus colours are wired only for style "1", the only layout where the divider views were
        // found in init. The other style would dereference null dividers.
        if (loginStyle.equals("1")) {
            et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus){
                        phoneDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    }else {
                        phoneDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus){
                        codeDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    }else {
                        codeDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check_sms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus){
                        smsDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    }else {
                        smsDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * The whole method is a no-op while a countdown runs, which keeps the button disabled until
     * the timer ends. COUNTDOWN disables the button, shows the full 90 seconds at once and starts
     * the timer. RESET and READY re-enable it with the default label and differ only in text
     * colour per style.
     */
    private void setGetMessageState(int state) {
        if (countDownTimer == null) {
            switch (state) {
                case STATE_COUNTDOWN:
                    tv_get_message.setClickable(false);
                    if (loginStyle.equals("1")){
                        tv_get_message.setTextColor(Color.parseColor("#554c9ee8"));
                    }else {
                        tv_get_message.setTextColor(Color.WHITE);
                    }
                    tv_get_message.setText((COUNTDOWN_SECONDS) + "秒后重获");
                    startCountDown();
                    break;
                case STATE_RESET:
                    tv_get_message.setClickable(true);
                    tv_get_message.setTextColor(Color.parseColor("#507daf"));
                    tv_get_message.setText(R.string.get_sms_code);
                    break;
                case STATE_READY:
                    tv_get_message.setClickable(true);
                    if (loginStyle.equals("1")){
                        tv_get_message.setTextColor(Color.parseColor("#4c9ee8"));
                    } else {
                        tv_get_message.setTextColor(Color.parseColor("#99FFFFFF"));
                    }
                    tv_get_message.setText(R.string.get_sms_code);
                    break;
            }
        }
    }

    private void finishActivity() {
        // If no other activity is left in the stack, the main tab screen is opened first, so
        // finishing this screen does not leave the app with nothing to show.
        if (AppActivityManager.isLastActivity()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        // Result code 1001 tells a caller that used startActivityForResult that this screen closed
        // through the login path.
        setResult(1001);
        activity.finish();
    }

    /**
     * 短信验证码登录
     */
    public final void login() {
        // pre stays empty for domestic numbers. That empty value is passed on as the intelcode,
        // and loginByPhone then ignores it and stores empty country and intelcode.
        String tel;
        String pre = "";

        if (AppConfig.getInstance().getInternationalPhone() == 1) {
            pre = tv_phone.getText().toString().trim();
            tel = pre + " " + et_phone.getText().toString().trim();
        } else {
            tel = et_phone.getText().toString().trim();
        }

        if (AppConfig.getInstance().getInternationalPhone() == 1) {
            if (!PhoneNumberChecker.isValid(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else if (!PhoneNumberChecker.isValid(PhoneNumberChecker.DEFAULT_PREFIX, et_phone.getText().toString())) {
            warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
            return;
        }

        final String parseUnicodeStr = et_check_sms.getText().toString();
        if (StringUtils.isEmpty(tel)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }
        if (StringUtils.isEmpty(parseUnicodeStr)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }

        // Gives AccountManager a chance to stop the login for this number. When it returns true,
        // nothing else here runs.
        if (AccountManager.interceptLogin(context, tel)) {
            return;
        }
        // If the agreement is required and unticked, login waits for the confirm dialog. On
        // confirm it runs the same steps as below but does not set privacyAgreed, so the checkbox
        // icon stays unticked. pre is reassigned above, so it needs a final copy for the anonymous
        // class.
        if (privacyRequired && !privacyAgreed) {
            String finalTel = tel;
            String finalPre = pre;
            new PrivacyConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    setInputsEnabled(false);
                    loginDialog.show();
                    String country = tv_country.getText().toString();
                    loginByPhone(finalTel, parseUnicodeStr, finalPre, country);
                    return null;
                }
            });
            return;
        }
        setInputsEnabled(false);
        loginDialog.show();
        loginByPhone(tel, parseUnicodeStr, pre, tv_country.getText().toString());
    }

    /**
     * Register modes 1 and 2 open one-click registration when LoginJumpHelper allows it, otherwise
     * phone-identify registration, and pass the typed number when withPhone is true. Any other
     * mode opens the user-info registration screen with the privacy flag set.
     */
    public final void navigateToRegister(boolean withPhone) {
        if (AppConfig.getInstance().getRegisterMode() == 1 || AppConfig.getInstance().getRegisterMode() == 2) {
            Intent intent;
            if (LoginJumpHelper.canOneClickRegister(activity)) {
                intent = new Intent(activity, OneClickRegisterActivity.class);
            } else {
                intent = new Intent(activity, RegistIdentifyPhoneActivity.class);
            }
            if (withPhone) {
                intent.putExtra("phone", et_phone.getText().toString());
            }
            startActivity(intent);
            return;
        }
        startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
    }

    /**
     * Sends phone and SMS code. On ret 0 it waits 1000 ms on the main thread via the login button,
     * then saves the session and account data and closes the screen. On failure or any other ret
     * it re-enables the inputs and closes the login dialog so the user can retry.
     */
    public final void loginByPhone(String tel, String sms, String intelcode, String country) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", tel);
        map.put("verifyCode", sms);
        ApiClient.getInstance().create(UserApi.class)
                .loginBySms(map)
                .enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> obj) {
                        if (obj.getRet() == 0) {
                            btn_login.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UserDataEntity userDataEntity = obj.getData();
                                    // Country and intelcode are stored only when international
                                    // numbers are on; otherwise both are saved as empty strings,
                                    // not left as the server sent them.
                                    if (AppConfig.getInstance().getInternationalPhone() == 1) {
                                        userDataEntity.setCountry("" + country);
                                        userDataEntity.setIntelcode("" + intelcode);
                                    } else {
                                        userDataEntity.setCountry("");
                                        userDataEntity.setIntelcode("");
                                    }
                                    UserSessionStore.saveUser(context, userDataEntity, "phone");
                                    ShareConstants.getInstance().setUid("" + userDataEntity.getUser_id());
                                    // When LoginManager is enabled, the previous account is logged
                                    // out first. Both onFailure and onSuccess then run the same
                                    // save, IM-account, finishAll and close steps, so a failed
                                    // logout does not block the new login.
                                    if (LoginManager.getInstance().isEnabled()) {
                                        AccountManager.logout(new AccountManager.AccountLoginCallback() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onFailure(String message) {
                                                AccountManager.saveAccount(userDataEntity, tel);
                                                AccountManager.saveLoginType("SMS", userDataEntity.getUser_id());
                                                AccountManager.saveUserInfo(userDataEntity);
                                                LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                                // finishAll and finishActivity come before the
                                                // dialog is dismissed, so the progress dialog stays
                                                // up until the screen is already closing.
                                                EventBusHelper.getInstance().finishAll();
                                                finishActivity();
                                                loginDialog.dismiss();
                                            }

                                            @Override
                                            public void onSuccess() {
                                                AccountManager.saveLoginType("SMS", userDataEntity.getUser_id());
                                                AccountManager.saveAccount(userDataEntity, tel);
                                                AccountManager.saveUserInfo(userDataEntity);
                                                LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                                EventBusHelper.getInstance().finishAll();
                                                finishActivity();
                                                loginDialog.dismiss();
                                            }
                                        });
                                    } else {
                                        AccountManager.saveAccount(userDataEntity, tel);
                                        AccountManager.saveLoginType("SMS", userDataEntity.getUser_id());
                                        AccountManager.saveUserInfo(userDataEntity);
                                        LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                        EventBusHelper.getInstance().finishAll();
                                        finishActivity();
                                        loginDialog.dismiss();
                                    }

                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
                        setInputsEnabled(true);
                        loginDialog.dismiss();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> obj, int ret) {
                        loginDialog.dismiss();
                        setInputsEnabled(true);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        if (isSuccess) {
            applyCountryLayout();
            isAllowOpenImageVerify_v5("");
        } else {
            mLoadingView.showFailedMessage(false, "数据请求失败");
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConfig.getInstance().requestBaseSetting(LoginSmsActivity.this);
                }
            });
        }
    }

    /**
     * Asks whether a captcha is needed and stores the returned key and open flag. When the flag is
     * 1, it shows the captcha row with the decoded image and makes a tap request a new one with
     * the current key; otherwise it hides the row. Errors such as a null data object or bad image
     * data are caught and printed, leaving the previous state.
     */
    public void isAllowOpenImageVerify_v5(String Sess) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", Sess);
        ApiClient.getInstance().create(UserApi.class)
                .getImageVerifyCode(map)
                .enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> imgVerifyCodeEntityBaseEntity) {
                        try {
                            sessionKey = imgVerifyCodeEntityBaseEntity.getData().getSessKey();
                            verifyMode = imgVerifyCodeEntityBaseEntity.getData().getOpen();
                            if (verifyMode==1) {
                                rl_check.setVisibility(View.VISIBLE);
                                String imageBase64String = imgVerifyCodeEntityBaseEntity.getData().getCaptcha();
                                // The server may send a data-URI with a JPEG header. Removing that
                                // header leaves plain Base64 for the decoder, and strings without
                                // it pass through unchanged.
                                byte[] decodedString = Base64.decode(imageBase64String.replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                imv_check.setImageBitmap(decodedByte);
                                imv_check.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //刷新验证码
                                        isAllowOpenImageVerify_v5(sessionKey);
                                    }
                                });
                            } else {
                                rl_check.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {

                    }

                    @Override
                    public void onAfter() {
                        // Runs after every outcome, so the loading view from init is cleared even
                        // when the captcha call fails.
                        mLoadingView.dismissLoadingView();
                    }
                });
    }

    /**
     * Records the agreement state and swaps the checkbox icon: the plain icon for style "1", a
     * white-tinted one otherwise, matching init. The parameter is a boxed Boolean, so a null
     * argument would throw on unboxing.
     */
    public final void setPrivacyChecked(Boolean bool){
        privacyAgreed = bool;
        if (bool) {
            privacyAgreed = true;
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
            } else {
                iv_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
            }
        } else {
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                iv_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
            }
        }
    }

    /**
     * The annotation binds these three ids. iv_select_privacy_login is reached only through it,
     * while the other two also get this listener in setListener.
     */
    @OnClick({R.id.btn_login, R.id.iv_select_privacy_login,R.id.tv_get_message})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_country: {
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            }

            case R.id.tv_forget: {
                LoginJumpHelper.toForgetPassword(this);
                break;
            }

            case R.id.tv_get_message: {
                // Requires a phone and, when verifyMode is 1, an image code before anything is
                // sent. Then, if the agreement is required and unticked, the confirm dialog ticks
                // it and sends; otherwise requestSmsCode runs at once.
                if (StringUtils.isEmpty(et_phone.getText().toString())) {
                    Toast.makeText(activity, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else if (verifyMode==1) {
                    if(StringUtils.isEmpty(et_check.getText().toString())) {
                        Toast.makeText(activity, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (privacyRequired && !privacyAgreed) {
                    new PrivacyConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            setPrivacyChecked(true);
                            requestSmsCode();
                            return null;
                        }
                    });
                    break;
                }
                requestSmsCode();
                break;
            }

            case R.id.btn_login: {
                login();
                break;
            }
            case R.id.rl_finish: {
                finish();
                break;
            }
            case R.id.iv_select_privacy_login:{
                // Toggles the agreement; setPrivacyChecked updates both the flag and the icon.
                if (privacyAgreed) {
                    setPrivacyChecked(false);
                } else {
                    setPrivacyChecked(true);
                }
                break;
            }
            case R.id.tv_password_login:{
                // Opens the password login screen. It passes on the caller's fill_account flag
                // (default true), sets check_login false and isPwd true, then finishes this screen
                // so only one login screen stays open.
                Intent gotoLoginActivityIntent = new Intent(this, LoginActivity.class);
                if (getIntent() != null){
                    gotoLoginActivityIntent.putExtra("fill_account", getIntent().getBooleanExtra("fill_account", true));
                }
                gotoLoginActivityIntent.putExtra("check_login",false);
                gotoLoginActivityIntent.putExtra("isPwd",true);
                startActivity(gotoLoginActivityIntent);
                finish();
                break;
            }

            // Both register links open registration without pre-filling the phone. Only the
            // ret-709 path in sendVerifyCode passes the typed number.
            case R.id.tv_regist_login:{
                navigateToRegister(false);
                break;
            }

            case R.id.tv_regist:{
                navigateToRegister(false);
                break;
            }

            case R.id.tv_service: {
                AgreementLinks.openUserAgreement(mContext);
                break;
            }
            case R.id.tv_privacy: {
                AgreementLinks.openPrivacyPolicy(mContext);
                break;
            }

            // Ids not listed, such as a view wired elsewhere, are ignored.
            default: {
                break;
            }
        }
    }
}
