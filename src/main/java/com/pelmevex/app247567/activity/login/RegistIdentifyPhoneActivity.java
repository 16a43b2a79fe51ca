/*
 * Runs the first step of phone registration: it collects a phone number, an image captcha when the
 * server turns one on, and privacy consent, then asks the server to send an SMS registration code.
 * On success it opens the code-entry screen and passes along the prefixed phone string. init picks
 * a layout from the configured login style and binds views, then waits for base settings if they
 * are not loaded yet; setupPage then runs view setup, the listeners and the first captcha request.
 * Several steps share state: sessKey comes back with each captcha response and is sent with the
 * code request and with each captcha refresh, imageVerifyOpen controls both validation and button
 * enabling, and countryCode is updated by country-selection events. Server result 705 offers a way
 * to log in, and most other codes show a short-lived alert and refresh the captcha.
 */
package com.pelmevex.app247567.activity.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.entity.login.CountryDetailEntity;
import com.pelmevex.app247567.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app247567.util.PhoneNumberChecker;
import com.pelmevex.app247567.util.AgreementLinks;
import com.pelmevex.app247567.util.LoginBackgroundHelper;
import com.pelmevex.app247567.util.AgreementTextStyler;
import com.pelmevex.app247567.util.EventBusHelper;
import com.pelmevex.app247567.wedgit.WarningView;
import com.pelmevex.app247567.wedgit.dialog.PrivacyConfirmDialog;
import com.pelmevex.app247567.wedgit.ScrollMessageDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.NumberUtils;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import callback.ApiCallback;

import login.LoginTipApi;

import retrofit2.Call;

import event.RefreshBindEvent;

import network.ApiClient;

import config.AppConfig;
import config.BaseSettingListener;

import dialog.DialogUtils;

import api.UserApi;

/**
 * Receives CountryDetailEntity and RefreshBindEvent through its onEvent methods, so it is
 * registered with both the application bus and EventBusHelper for its whole lifetime.
 */
public class RegistIdentifyPhoneActivity extends BaseActivity {
    public static final int PHONE_LENGTH = 11;
    public static final int CODE_LENGTH = 6;
    public static final int COUNTDOWN_SECONDS = 60;
    public static final String CN_CODE = "86";
    public static final String KEY_TYPE = "type";
    public static final String KEY_UNIONID = "unionid";
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public String phoneNumber; // 手机号
    @BindView(R.id.warningview)
    WarningView mWarningView; // 警告提示
    @BindView(R.id.next)
    VariableStateButton next; // 获取验证码
    @BindView(R.id.et_national_phone)
    EditText mPhoneEditText; // 输入手机号码
    @BindView(R.id.tv_service)
    TextView tv_service; // 服务协议
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy; // 隐私政策
    @BindView(R.id.iv_isselect_privacy_register)
    ImageView iv_isselect_privacy; // 是否选中协议
    @BindView(R.id.rl_select_country)
    RelativeLayout rl_select_country; // 选择国家
    @BindView(R.id.tv_country)
    TextView tv_country; // 国家
    @BindView(R.id.tv_country_code)
    TextView tv_country_code;
    @BindView(R.id.rl_national_phone)
    RelativeLayout rl_national_phone;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check; // 验证码栏
    @BindView(R.id.et_check)
    EditText et_check; // 验证码
    @BindView(R.id.imv_check)
    ImageView imv_check; // 验证码图
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.et_phone)
    EditText etPhone; // 手机号
    /**
     * Copied from the captcha response's open flag. A value of 1 shows the captcha row, makes the
     * captcha field required in checkAndSendCode, and makes button enabling depend on that field.
     */
    public int imageVerifyOpen = 0; // 图形验证码是否开启
    /**
     * Stored without the plus sign, so "+852" becomes "852". Only this form is passed to
     * PhoneNumberChecker.isValid, and it stays "86" unless a configured or selected prefix is
     * non-empty.
     */
    public String countryCode = "86"; // 手机号国家代码
    public int phoneInputMode; // 手机号输入方式（0-全国有同一个前缀，1-每个国家有自己的前缀）
    public boolean privacyChecked = false; // 同意隐私政策checkbox
    /**
     * Created the first time sendRegistCode runs and then reused; the request's onAfter hides it
     * whatever the outcome.
     */
    public ProgressDialog sendingDialog;
    /**
     * Built once in initView and reused every time the server reports result 705.
     */
    public ScrollMessageDialog confirmDialog;
    /**
     * Keeps the most recent error alert so that dismissHandler can close it later.
     */
    public AlertDialog alertDialog;
    @BindView(R.id.tv_des_privacy)
    TextView tv_des_privacy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    public LinearLayout llPhone;
    public TextView tvPhone;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    public View viewEditNum;
    public View viewEditNationalNum;
    public View lineEditCode;
    public View viewEditCode;
    /**
     * Replaced from the login config in init. The value "1" selects the no-background layout with
     * plain privacy icons; any other value uses the default layout with white-tinted icons.
     */
    public String loginStyle = "2";
    /**
     * Empty for the first captcha request. Each captcha response replaces it, and the current
     * value goes out with the registration-code request and with every captcha refresh.
     */
    public String sessKey = "";
    /**
     * Closes alertDialog when it gets message 1. sendRegistCode posts that message 2000 ms after
     * showing an alert, and onDestroy removes any pending one.
     */
    public Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (alertDialog != null){
                    alertDialog.dismiss();
                }
            }
        }
    };

    /**
     * The views looked up by hand (llPhone, tvPhone and the underline views) exist only in the
     * style "1" layout and stay null otherwise, so every use of them checks loginStyle first. If
     * reading the config throws, the default layout is used. ButterKnife.bind must come after
     * setContentView so it has views to bind.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        try {
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                loginStyle = login.getStyle();
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_regist_nobg);
                    llPhone = findViewById(R.id.ll_phone);
                    tvPhone = findViewById(R.id.tv_phone);
                    viewEditNum = findViewById(R.id.v_edit_num);
                    lineEditCode = findViewById(R.id.line_edit_code);
                    viewEditNationalNum = findViewById(R.id.v_edit_nnum);
                    viewEditCode = findViewById(R.id.v_edit_code);
                } else {
                    setContentView(R.layout.activity_regist);
                }
            } else {
                setContentView(R.layout.activity_regist);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_regist);
        }
        setSlideBack();
        ButterKnife.bind(this);
        // The isRegistered check keeps a repeated init from registering twice; onDestroy
        // unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // If base settings are missing, a loading view with a back button covers the page, and
        // setupPage runs once the request answers, whether or not it succeeded.
        if (AppConfig.getInstance().isBaseSettingLoaded()) {
            setupPage();
        } else {
            mLoadingView.setBackButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, 0);
            mLoadingView.showLoading(false);
            AppConfig.getInstance().requestBaseSetting(new BaseSettingListener() {

                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.hideBackButton();
                    setupPage();
                }
            });
        }
        // The login tip is requested whether or not base settings were ready.
        getTip(this);
    }

    /**
     * initView must run first because it sets phoneInputMode and the length filters that the
     * listeners and validation depend on. The loading view shown here is cleared by the captcha
     * callbacks; on failure it is swapped for a retry state.
     */
    private void setupPage() {
        initView();
        setListener();
        mLoadingView.showLoading(false);
        getAllowOpenImageVerify_v5(""); // 图形验证码
        updateTexts();
    }

    /**
     * Opens the login screen with check_login set to false. The caller then finishes this screen.
     */
    private void gotoLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("check_login", false);
        startActivity(intent);
    }

    /**
     * Checks, in order, that the phone is non-empty, that it is valid for countryCode, and that
     * the captcha is filled when required; the first failure shows a warning and stops. The number
     * comes from mPhoneEditText in mode 1 and from etPhone otherwise. The prefix label is joined
     * with a space, so "+86" and "13800000000" become "+86 13800000000", and the bare number is
     * sent when the label is empty.
     */
    private void checkAndSendCode() {
        if (phoneInputMode == 1) {
            phoneNumber = mPhoneEditText.getText().toString().trim();
        } else {
            phoneNumber = etPhone.getText().toString().trim();
        }
        if (StringUtils.isEmpty(phoneNumber)) {
            mWarningView.showWarning(getResources().getString(R.string.input_phone));
            return;
        }
        // 手机号合法性判断
        if (!PhoneNumberChecker.isValid(countryCode, phoneNumber)) {
            mWarningView.showWarning(getString(R.string.mobile_num_no_full));
            return;
        }
        // 图形验证码已开启时必须填写
        if (imageVerifyOpen == 1 && StringUtils.isEmpty(et_check.getText().toString())) {
            mWarningView.showWarning(getResources().getString(R.string.input_image_code));
            return;
        }
        String phone = tv_country_code.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            phone = phoneNumber;
        } else {
            phone = phone + " " + phoneNumber;
        }
        sendRegistCode(phone);
    }

    /**
     * Builds the title and button text from string resources. The hint depends on the login style,
     * and the phone input type brings up the numeric keypad.
     */
    private void updateTexts() {
        tvTitle.setText(String.format("输入%s", getString(R.string.verify_phone)));
        if (loginStyle.equals("1")) {
            etPhone.setHint(getString(R.string.input_phone));
        } else {
            etPhone.setHint(getString(R.string.verify_phone));
        }
        next.setText(String.format("获取%s验证码", getString(R.string.sms)));
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Requests captcha state with the given session key. On success it stores the new sessKey and
     * open flag, then either shows the decoded image or hides the captcha row. Any exception while
     * handling the response still clears the loading view.
     */
    private void getAllowOpenImageVerify_v5(String key) {
        Map<String,Object> params=new HashMap<>();
        params.put("sessKey",key);
        ApiClient.getInstance().create(UserApi.class).getImageVerifyCode(params).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int httpErrorCode) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(false, httpErrorCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The retry reuses the last stored sessKey, so a failed first
                                // attempt retries with an empty key.
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> entity) {
                try {
                    sessKey = entity.getData().getSessKey();
                    imageVerifyOpen = entity.getData().getOpen();
                    if (imageVerifyOpen == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // The data-URI header is removed so that only the Base64 payload is
                        // decoded into the bitmap.
                        byte[] bytes = Base64.decode(entity.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the image asks for a fresh captcha under the current
                                // session key.
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> entity, int ret) {
                // Any other server result only clears the loading view, leaving the captcha row as
                // it was.
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onAfter() {

            }
        });

    }


    /**
     * The next button starts unclickable and is enabled only by the text watchers or by a
     * prefilled phone number. Mode 1 shows the country selector and the national field, filled
     * from the configured default country and prefix; other modes show only etPhone. The same
     * length-filter array is set on both phone fields, so switching fields keeps the same limit.
     */
    private void initView() {
        tv_des_privacy.setText("我已阅读并同意");
        LoginBackgroundHelper.loadBackground(givBg);
        next.setClickable(false);
        confirmDialog = new ScrollMessageDialog(mContext);

        phoneInputMode = AppConfig.getInstance().getInternationalPhone();
        if (1 == phoneInputMode) {
            etPhone.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                llPhone.setVisibility(View.GONE);
                viewEditNum.setVisibility(View.GONE);
            }
            rl_select_country.setVisibility(View.VISIBLE);
            rl_national_phone.setVisibility(View.VISIBLE);
            tv_country.setText(AppConfig.getInstance().getDefaultCountry());
            tv_country_code.setText(AppConfig.getInstance().getDefaultMobilePrefix());
            if (!StringUtils.isEmpty(AppConfig.getInstance().getDefaultMobilePrefix())) {
                countryCode = AppConfig.getInstance().getDefaultMobilePrefix().replace("+", "");
            }
            InputFilter[] filters = new InputFilter[1];
            // The maximum length comes from PhoneNumberChecker for the default prefix and is
            // recalculated in onEvent when another country is picked.
            filters[0] = new InputFilter.LengthFilter(PhoneNumberChecker.getMaxLength(AppConfig.getInstance().getDefaultMobilePrefix()));
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        } else {
            etPhone.setVisibility(View.VISIBLE);
            rl_select_country.setVisibility(View.GONE);
            rl_national_phone.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                tvPhone.setVisibility(View.VISIBLE);
                lineEditCode.setVisibility(View.GONE);
                viewEditNationalNum.setVisibility(View.GONE);
            }
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(PhoneNumberChecker.getMaxLength(PhoneNumberChecker.DEFAULT_PREFIX));
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        }
        if ("1".equals(loginStyle)) {
            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_isselect_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
        }
        // A phone number passed in the intent fills etPhone and enables the button at once,
        // without waiting for the watchers.
        if (getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                etPhone.setText(phone);
                next.setClickable(true);
            }
        }

        AgreementTextStyler.INSTANCE.applyStyle(tv_des_privacy, tvPrivacy, tv_service);
    }

    /**
     * The two phone watchers enable the button when the trimmed text is non-empty and, with the
     * captcha on, the captcha field is also non-empty. The captcha watcher applies the mirror
     * rule. This only controls clickability; checkAndSendCode validates everything again.
     */
    private void setListener() {
        mPhoneEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, so a toast appears with each keystroke while any non-digit
                // stays in the field.
                if (!NumberUtils.isNumeric(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    if (imageVerifyOpen == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }

            }
        });
        et_check.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // pwdNum counts the trimmed captcha text. Both phone fields are checked because
                // only one of them is visible, depending on the mode.
                int pwdNum = s.toString().trim().length();
                int phoneLen = mPhoneEditText.getText().toString().length();
                int diffLen = etPhone.getText().toString().length();
                // Example: captcha "ab", etPhone empty and mPhoneEditText "138" gives true. With
                // imageVerifyOpen 0 the result is always true, even when both phone fields are
                // empty.
                boolean logic = (pwdNum > 0 && phoneLen > 0) || (pwdNum > 0 && diffLen > 0)
                        // 是否开启了验证码
                        || imageVerifyOpen == 0;
                if (logic) {
                    next.setClickable(true);
                } else {
                    next.setClickable(false);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!NumberUtils.isNumeric(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    if (imageVerifyOpen == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }

            }
        });
        // The underline views exist only in the style "1" layout, so the focus highlighting is
        // attached only there.
        if (loginStyle.equals("1")) {
            mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        viewEditNationalNum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        viewEditNationalNum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        viewEditCode.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        viewEditCode.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        viewEditNum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        viewEditNum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }

    }

    /**
     * Closes the screen directly instead of using any back-stack handling from the base class.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The privacy icon toggles privacyChecked and swaps between the selected and unselected
     * images, with the style rule used in initView. Without consent, the next button opens
     * PrivacyConfirmDialog, and its confirm callback runs checkAndSendCode without setting
     * privacyChecked, so the dialog appears again on the next tap. Picking a country opens
     * SelectCountryActivity, and the choice comes back through onEvent(CountryDetailEntity).
     */
    @OnClick({R.id.rl_finish, R.id.next, R.id.tv_privacy, R.id.tv_service, R.id.rl_select_country, R.id.iv_isselect_privacy_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:// 结束注册
                finish();
                break;
            case R.id.iv_isselect_privacy_register:
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }

                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }

                break;
            case R.id.next:
                if (privacyChecked) {
                    checkAndSendCode();
                } else {
                    new PrivacyConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            checkAndSendCode();
                            return null;
                        }
                    });
                }

                break;
            case R.id.tv_service:
                AgreementLinks.openUserAgreement(mContext);
                break;
            case R.id.tv_privacy:
                AgreementLinks.openPrivacyPolicy(mContext);
                break;
            case R.id.rl_select_country:
                startActivity(new Intent(RegistIdentifyPhoneActivity.this, SelectCountryActivity.class));
            default:
                break;
        }
    }

    /**
     * Registers with EventBusHelper here, separately from the application bus registration in
     * init; onDestroy undoes both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending messages keeps the delayed dismiss from firing after the screen is
        // gone.
        dismissHandler.removeCallbacksAndMessages(null);
        MyApplication.getBus().unregister(this);
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Updates the country labels. When the new prefix is non-empty, it also updates countryCode
     * ("+852" becomes "852") and both length filters. An empty prefix changes the labels but keeps
     * the previous code and filters.
     */
    public void onEvent(CountryDetailEntity bean) {
        if (bean != null) {
            tv_country.setText(bean.getCountry());
            tv_country_code.setText(bean.getMobile_prefix());
            if (!StringUtils.isEmpty(bean.getMobile_prefix())) {
                countryCode = bean.getMobile_prefix().replace("+", "");
                InputFilter[] filters = new InputFilter[1];
                filters[0] = new InputFilter.LengthFilter(PhoneNumberChecker.getMaxLength(bean.getMobile_prefix()));
                etPhone.setFilters(filters);
                mPhoneEditText.setFilters(filters);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends the captcha text, which is empty when the captcha is off, along with the prefixed
     * phone, type 0 and sessKey. Result 0 opens RegistFillCodeActivity with the phone string as
     * regist_phone and finishes this screen. onAfter hides the progress dialog in every case.
     */
    public final void sendRegistCode(final String phone) {
        final String code = et_check.getText().toString();
        if (sendingDialog == null) {
            sendingDialog = DialogUtils.createProgressDialog(mContext);
            sendingDialog.setMessage(getString(R.string.sending));
        }
        sendingDialog.show();
        Map<String,Object> params=new HashMap<>();
        params.put("phone",phone);
        params.put("code",code);
        params.put("type",0);
        params.put("sessKey",sessKey);
        ApiClient.getInstance().create(UserApi.class).sendRegisterCode(params).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpErrorCode) {
                // A network failure only shows a toast; the captcha is not refreshed.
                Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<String> t) {
                try {
                    int ret = t.getRet();
                    if (ret == 0) {
                        Intent intent = new Intent(RegistIdentifyPhoneActivity.this, RegistFillCodeActivity.class);
                        intent.putExtra("regist_phone", phone);
                        startActivity(intent);
                        finish();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> t, int ret) {
                // Uses the server's text as the message, with a fixed fallback only for result
                // 705.
                String msg = t.getText() + "";
                switch (ret) {
                    // The phone is already registered. The dialog either goes to login or is
                    // cancelled, and any dismissal refreshes the captcha and clears the national
                    // phone and captcha fields.
                    case 705:
                        if (StringUtils.isEmpty(msg)) {
                            msg = "该手机已被注册";
                        }
                        // 该手机已注册
                        confirmDialog.showWithButtons(msg, "前去登录",
                                "取消");
                        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 前去登录
                                gotoLogin();
                                finish();
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getAllowOpenImageVerify_v5(sessKey);
                                mPhoneEditText.setText("");
                                et_check.setText("");
                            }
                        });
                        break;
                    default:
                        // Every non-zero result except 705 and 1009 shows an alert that closes
                        // itself after 2000 ms, requests a new captcha and clears the captcha
                        // field; result 1009 gets no handling here.
                        if (ret != 1009) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(RegistIdentifyPhoneActivity.this);
                            builder.setMessage(msg);
                            alertDialog = builder.create();
                            alertDialog.show();
                            dismissHandler.sendEmptyMessageDelayed(1, 2000);
                            getAllowOpenImageVerify_v5(sessKey);
                            et_check.setText("");
                        }
                        break;
                }
            }

            @Override
            public void onAfter() {
                sendingDialog.dismiss();
            }
        });
    }


    /**
     * Changes the status bar icons only when the config marks the login status bar as white: dark
     * icons for login style "1", light ones otherwise.
     */
    @Override
    public void setAppTheme() {
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }


    /**
     * Fetches the login tip and turns newlines into <br /> before parsing it as HTML, so line
     * breaks survive. The second setMovementMethod call replaces the first, so link handling is
     * what stays in effect. An empty tip makes the view INVISIBLE, which keeps its space in the
     * layout.
     */
    public void getTip(Context mcontext) {
        ApiClient.getInstance().create(LoginTipApi.class).getLoginTip().enqueue(new ApiCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int httpErrorCode) {

            }

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> t) {
                if (t.getData() != null && !TextUtils.isEmpty(t.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText(Html.fromHtml((t.getData().getLogin_tip()).replace("\n", "<br />")));
                } else {
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> t, int ret) {


            }

            @Override
            public void onAfter() {

            }
        });

    }

    /**
     * Refreshes the captcha under the current session key and clears the typed captcha, so a stale
     * code is not sent.
     */
    public void onEvent(RefreshBindEvent event) {
        getAllowOpenImageVerify_v5(sessKey);
        et_check.setText("");
    }
}
