/*
 * Binds a phone number after a first third-party sign-in, then opens
 * ThirdLoginFillUserInfoActivity with the third-party profile extras. Setup waits for the base
 * settings, then asks the server whether an image captcha is required, and stores the returned
 * sessKey and verifyMode for later SMS and captcha requests. The get-code link sends the SMS
 * request either directly or with the image code, depending on verifyMode. A successful send
 * starts a 90-second countdown that locks the link through setGetMessageState. The next button
 * submits the phone and SMS code to the bind endpoint; other ret codes refresh the captcha, and
 * ret 705 on an SMS send opens a dialog handled by RegisteredDialogListener.
 */
package com.pelmevex.app247567.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.entity.login.CountryDetailEntity;
import com.pelmevex.app247567.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app247567.util.AgreementLinks;
import com.pelmevex.app247567.util.AgreementTextStyler;
import com.pelmevex.app247567.util.EventBusHelper;
import com.pelmevex.app247567.util.PhoneNumberChecker;
import com.pelmevex.app247567.wedgit.ScrollMessageDialog;
import com.pelmevex.app247567.wedgit.WarningView;
import com.pelmevex.app247567.wedgit.dialog.PrivacyConfirmDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.base.util.NumberUtils;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.ResUtils;
import com.wangjing.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import dialog.DialogUtils;

import api.UserApi;

import callback.ApiCallback;

import login.LoginTipApi;

import retrofit2.Call;

import event.RefreshBindEvent;

import network.ApiClient;

import config.AppConfig;
import config.BaseSettingListener;

import preference.PreferenceHelper;

/**
 * 第三方首次登陆后，绑定手机号码界面
 */
public class ThirdLoginBindPhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.et_check)
    EditText etCheck;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_check_sms)
    EditText etChecksms;
    @BindView(R.id.tv_get_message)
    TextView tvGetMessage;
    @BindView(R.id.btn_next)
    VariableStateButton btnNext;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;

    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;

    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.country_divider)
    View countryDivider;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.v_phone_divider)
    View v_phone_divider;
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.v_sms_divider)
    View v_sms_divider;

    /**
     * Spinner shown while an SMS code request is in flight; that request's onAfter dismisses it.
     */
    public ProgressDialog sendingDialog;
    /**
     * Reused OK-only dialog for the registered-number message. Each time it is shown, its OK
     * button gets a new RegisteredDialogListener, which reads the public fields of this activity.
     */
    public ScrollMessageDialog confirmDialog;
    /**
     * Spinner shown during the bind request; its onAfter dismisses it.
     */
    public ProgressDialog requestDialog;
    /**
     * Length of the resend lock; startCountdown turns 90 into a 90000 ms timer.
     */
    public static final int COUNTDOWN_SECONDS = 90;
    public static final int PHONE_LENGTH_CN = 11;
    /**
     * The three states passed to setGetMessageState. DEFAULT and READY both leave the link
     * clickable with the same text; only COUNTING locks it.
     */
    public static final int STATE_DEFAULT = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_COUNTING = 3;
    /**
     * Non-null only while a countdown runs. setGetMessageState ignores every state change while it
     * is set, so the text watchers cannot unlock the link mid-count.
     */
    public CountDownTimer countDownTimer;
    /**
     * Open flag returned by the captcha endpoint. 0 sends the SMS without an image code, and 1
     * shows the captcha row and requires its code first; with any other value the get-code link
     * does nothing.
     */
    public int verifyMode = 0;
    /**
     * Whether the privacy agreement box is ticked. The checkbox toggles it, and the get-code
     * confirm dialogs set it before sending an SMS.
     */
    public boolean privacyChecked = false;

    /**
     * Third-party profile read from the launching intent in init and passed on unchanged to
     * BindAccountActivity and ThirdLoginFillUserInfoActivity.
     */
    public String mUnionId;
    public String mUsername;
    public String mLoginType;
    public String mOpenId;
    public String mNickname;
    public String mGender;
    public String mUserIcon;


    /**
     * Session key issued by the captcha endpoint. It is null until the first response, then sent
     * with every SMS request and captcha refresh.
     */
    public String sessKey;

    /**
     * Used both as the comeType value and as the extra key for the bound number.
     */
    public static final String KEY_PHONE = "phone";

    @Override
    public void init(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView so the annotated views exist, and initView
        // must follow bind because it touches those views.
        setContentView(R.layout.activity_regist_identify_phone);
        setSlideBack();
        ButterKnife.bind(this);
        // The guard prevents a double registration on this bus. A second bus, EventBusHelper, is
        // registered in onCreate, and onDestroy undoes both.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initView();
        // The extras are read after initView, which does not use them; they are only needed for
        // the bind-account link and after a successful bind.
        mUnionId = getIntent().getStringExtra("third_login_unionId");
        Logger.e("ThirdLoginBindPhoneActivity", "init===>>mUnionId: " + mUnionId);
        mUsername = getIntent().getStringExtra("third_login_username");
        mLoginType = getIntent().getStringExtra("third_login_type");
        mOpenId = getIntent().getStringExtra("third_login_open_id");
        mNickname = getIntent().getStringExtra("third_login_nickname");
        mGender = getIntent().getStringExtra("third_login_gender");
        mUserIcon = getIntent().getStringExtra("third_login_usericon");
        Logger.e("ThirdLoginBindPhoneActivity", "init===>mNickname==>" + mNickname + "\nthird_login_gender===>" + mGender);
        // The captcha flow and setupPhoneInput read base settings such as the international phone
        // flag. When the settings are not loaded yet, the flow continues once the request returns,
        // whether or not it succeeded.
        if (AppConfig.getInstance().isBaseSettingLoaded()) {
            prepareVerifyFlowInternal();
        } else {
            mLoadingView.showLoading(true);
            AppConfig.getInstance().requestBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    prepareVerifyFlowInternal();
                }
            });
        }
        // The login tip loads in parallel and does not wait for the base settings.
        getTip(this);
    }


    @Override
    public void onBackPressed() {
        // Back closes this screen directly, like the finish row.
        finish();
    }

    @Override
    public void setAppTheme() {

    }


    /**
     * ButterKnife routes these ids here. tv_country_name is not in the list; it only reaches this
     * method through the listener set in setupCountryDisplay, and only in international mode.
     */
    @OnClick({R.id.rl_finish, R.id.btn_next, R.id.tv_bind_account, R.id.tv_get_message, R.id.tv_service,
            R.id.tv_privacy, R.id.iv_select_privacy_login})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                validateAndBind();
                break;
            case R.id.tv_privacy:
                AgreementLinks.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AgreementLinks.openUserAgreement(mContext);
                break;
            case R.id.iv_select_privacy_login:
                // The flag and its checkbox image are switched together so they always agree.
                if (privacyChecked) {
                    privacyChecked = false;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyChecked = true;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_bind_account:
                // Hands the same third-party extras to the flow that binds an existing account
                // instead; the user icon is not passed there.
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", mUsername);
                intent.putExtra("third_login_unionId", mUnionId);
                intent.putExtra("third_login_open_id", mOpenId);
                intent.putExtra("third_login_type", mLoginType);
                intent.putExtra("third_login_nickname", mNickname);
                intent.putExtra("third_login_gender", mGender);
                mContext.startActivity(intent);
                break;
            case R.id.tv_get_message:
                // Checks run in order: the phone must be present, then each verifyMode checks its
                // own needs. When the box is unticked, the send runs from the dialog's confirm
                // callback, which also ticks the box.
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
                } else if (verifyMode == 1) {
                    // In image-captcha mode the typed image code must be non-empty before the SMS
                    // request.
                    if (StringUtils.isEmpty(etCheck.getText().toString())) {
                        Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!privacyChecked) {
                            new PrivacyConfirmDialog(mContext).showConfirm(() -> {
                                privacyChecked = true;
                                iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                                sendSmsWithImageCode();
                                return null;
                            });
                        } else {
                            sendSmsWithImageCode();
                        }
                    }
                } else if (verifyMode == 0) {
                    // In direct mode no image code is needed, only the privacy tick.
                    if (!privacyChecked) {
                        new PrivacyConfirmDialog(mContext).showConfirm(() -> {
                            privacyChecked = true;
                            iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                            sendSmsCodeDirect();
                            return null;
                        });
                    } else {
                        sendSmsCodeDirect();
                    }
                }
                break;
            case R.id.tv_country_name:
                // Opens the country picker; onEvent(CountryDetailEntity) applies a received
                // country to the country name, prefix and phone length cap.
                Intent intentCountry = new Intent(this, SelectCountryActivity.class);
                startActivity(intentCountry);
                break;
        }
    }

    private void validateAndBind() {
        String phoneNumber;
        // In international mode, prefix text P and digits N become "P N", built the same way as in
        // the SMS senders, so the bound number matches the one the SMS was sent to.
        if (AppConfig.getInstance().getInternationalPhone() == 1) {//国际区号
            phoneNumber = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phoneNumber = etPhone.getText().toString().trim();
        }
        String smsCode = etChecksms.getText().toString();
        if (AppConfig.getInstance().getInternationalPhone() == 1) {//国际区号
            // The format check runs before the empty checks. The number is validated against the
            // prefix shown in tvPhone in international mode, otherwise against
            // PhoneNumberChecker.DEFAULT_PREFIX.
            if (!PhoneNumberChecker.isValid(tvPhone.getText().toString().trim(), etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneNumberChecker.isValid(PhoneNumberChecker.DEFAULT_PREFIX, etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        if (StringUtils.isEmpty(phoneNumber)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }
        if (StringUtils.isEmpty(smsCode)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }
        // Confirming here binds without setting privacyChecked or changing the checkbox image.
        if (!privacyChecked) {
            new PrivacyConfirmDialog(mContext).showConfirm(() -> {
                requestBindPhone(phoneNumber, smsCode);
                return null;
            });
        } else {
            requestBindPhone(phoneNumber, smsCode);
        }
    }

    private void setupCountryDisplay() {
        // Shows the country row only when international numbers are enabled. The phone field is
        // capped at the maximum length PhoneNumberChecker gives for the active prefix;
        // onEvent(CountryDetailEntity) reapplies the cap when the prefix changes.
        boolean isNationalZone = AppConfig.getInstance().getInternationalPhone() == 1;
        if (isNationalZone) {
            rlCountry.setVisibility(View.VISIBLE);
            countryDivider.setVisibility(View.VISIBLE);
            tvCountryName.setText(AppConfig.getInstance().getDefaultCountry());
            tvPhone.setText(AppConfig.getInstance().getDefaultMobilePrefix());
            tvCountryName.setOnClickListener(this);
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberChecker.getMaxLength(AppConfig.getInstance().getDefaultMobilePrefix()))};
            etPhone.setFilters(filters);
        } else {
            rlCountry.setVisibility(View.GONE);
            countryDivider.setVisibility(View.GONE);
            // setupPhoneInput later replaces this label with verify_phone, because init runs
            // initView before prepareVerifyFlowInternal.
            tvPhone.setText(ResUtils.getString(R.string.login_sms_account));
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberChecker.getMaxLength(PhoneNumberChecker.DEFAULT_PREFIX))};
            etPhone.setFilters(filters);
        }
    }

    private void startCountdown() {
        // Ticks every 1000 ms over COUNTDOWN_SECONDS * 1000 = 90000 ms; a tick with 45300 ms left
        // shows 45 because of integer division.
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetMessage.setText((millisUntilFinished / 1000) + "秒后重获");
            }

            @Override
            public void onFinish() {
                // The timer must be cleared first: setGetMessageState drops every call while
                // countDownTimer is non-null, so otherwise the link would stay locked.
                countDownTimer = null;
                setGetMessageState(STATE_READY);
            }
        };
        countDownTimer.start();
    }

    private void prepareVerifyFlowInternal() {
        // Shows the full loading view, which the captcha callback later dismisses or turns into a
        // retry view. The first request uses an empty sessKey because none has been issued yet.
        mLoadingView.showLoading();
        getAllowOpenImageVerify_v5("");
        setupPhoneInput();
    }

    private void updateNextButtonState() {
        String phone = "" + etPhone.getText().toString();
        String checkImg = etCheck.getText().toString();
        String smsCode = "" + etChecksms.getText().toString();

        // Next becomes clickable only when both the phone and SMS code fields are non-empty. The
        // image code field and verifyMode do not change the outcome.
        if (verifyMode == 0) {
            if (StringUtils.isEmpty(phone) == false && StringUtils.isEmpty(smsCode) == false) {
                btnNext.setClickable(true);
            } else {
                btnNext.setClickable(false);
            }
        } else {
            if (StringUtils.isEmpty(phone) == false && StringUtils.isEmpty(smsCode) == false) {
                btnNext.setClickable(true);
            } else {
                btnNext.setClickable(false);
            }
        }
    }

    private void setupPhoneInput() {
        // Sets the phone label, hint and phone keyboard; in international mode the label keeps the
        // prefix set by setupCountryDisplay.
        if (AppConfig.getInstance().getInternationalPhone() != 1) { // not national zone option
            tvPhone.setText(getString(R.string.verify_phone));
        }
        etPhone.setHint("输入" + getString(R.string.verify_phone));
        tvSmsCode.setText("短信验证码");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }


    private void initView() {
        // The dialogs are created before any watcher can fire, the get-code link starts in
        // STATE_DEFAULT, and the captcha row stays hidden until getAllowOpenImageVerify_v5 reports
        // verifyMode 1.
        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        AgreementTextStyler.INSTANCE.applyStyle(tvRead, tvPrivacy, tvService);
        confirmDialog = new ScrollMessageDialog(mContext);
        // Next stays unclickable until updateNextButtonState sees both a phone number and an SMS
        // code.
        btnNext.setClickable(false);
        rl_check.setVisibility(View.GONE);
        sendingDialog = DialogUtils.createProgressDialog(mContext);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));
        requestDialog = DialogUtils.createProgressDialog(mContext);
        requestDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        requestDialog.setMessage("请求中...");
        setGetMessageState(STATE_DEFAULT);
        setupCountryDisplay();
        rlFinish.setOnClickListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows a warning on each edit that leaves non-digits in the field; the text
                // itself is kept.
                if (!NumberUtils.isNumeric(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both modes give the same result: any phone text makes the link READY and empty
                // text makes it DEFAULT. Neither applies while a countdown runs.
                if (verifyMode == 0) {
                    if (StringUtils.isEmpty(s.toString()) == false) {
                        setGetMessageState(STATE_READY);
                    } else {
                        setGetMessageState(STATE_DEFAULT);
                    }
                } else {
                    if (StringUtils.isEmpty(s.toString()) == false) {
                        setGetMessageState(STATE_READY);
                    } else {
                        setGetMessageState(STATE_DEFAULT);
                    }
                }
                updateNextButtonState();
            }
        });
        etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing an image code marks the link READY when a phone is present or when no
                // captcha is required.
                if (StringUtils.isEmpty(etPhone.getText().toString()) == false || verifyMode == 0) {
                    setGetMessageState(STATE_READY);
                } else {
                    setGetMessageState(STATE_DEFAULT);
                }
                updateNextButtonState();
            }
        });
        etChecksms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });
        // Each field highlights its own divider while it has focus and restores it on losing
        // focus.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etChecksms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }


    /**
     * 设置获取验证码按钮的样式
     */
    private void setGetMessageState(int state) {
        // Any call during a countdown is dropped, so only onFinish, after clearing the timer, can
        // return the link to READY.
        if (countDownTimer != null) {
            return;
        }
        switch (state) {
            case STATE_DEFAULT:
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_READY:
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507DAF"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_COUNTING:
                // Locks the link and starts the timer that rewrites the remaining seconds on each
                // tick.
                tvGetMessage.setClickable(false);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText("90秒后重获");
                startCountdown();
                break;
        }
    }

    public final void sendSmsCodeDirect() {
        // Sends the current SMS field content as the code with isDirectSend true, so a failure
        // does not refresh the captcha.
        String phoneNumber;
        if (AppConfig.getInstance().getInternationalPhone() == 1) {
            phoneNumber = tvPhone.getText().toString().trim()+" "+etPhone.getText().toString().trim();
        } else {
            phoneNumber = etPhone.getText().toString().trim();
        }
        String verifyCode = etChecksms.getText().toString();
        sendingDialog.show();
        requestSmsCode(phoneNumber, verifyCode, true);
    }

    public final void sendSmsWithImageCode() {
        // Rechecks the image code, clears any old SMS code, and sends with isDirectSend false so a
        // failure fetches a new captcha.
        String phoneNumber;
        if (AppConfig.getInstance().getInternationalPhone() == 1) {
            phoneNumber = tvPhone.getText().toString().trim()+" "+etPhone.getText().toString().trim();
        } else {
            phoneNumber = etPhone.getText().toString().trim();
        }
        String imageVerifyCode = etCheck.getText().toString();

        if (StringUtils.isEmpty(imageVerifyCode)) {
            warningView.showWarning("请先填写图片验证码");
            return;
        }

        etChecksms.setText("");
        sendingDialog.show();
        requestSmsCode(phoneNumber, imageVerifyCode, false);
    }

    public final void requestSmsCode(String phoneNumber, String verifyCode, boolean isDirectSend) {
        // Both send paths end here and share sessKey and type 0; the caller shows the spinner and
        // onAfter dismisses it.
        Map<String, Object> param = new HashMap<>();
        param.put("phone", phoneNumber);
        param.put("code", verifyCode);
        param.put("type", 0);
        param.put("sessKey", sessKey);

        ApiClient.getInstance().create(UserApi.class).sendSmsCode(param).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only ret 0 starts the countdown; an onSuc with another ret leaves the link as it
                // is.
                if (data.getRet() == 0) {
                    setGetMessageState(STATE_COUNTING);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                String smsMsg = data.getText();
                // For 705 the dialog shows the server text, or a fallback when the text is empty.
                // In image mode showPopDialog also fetches a new captcha.
                if (ret == 705) {
                    if (StringUtils.isEmpty(smsMsg)) {
                        smsMsg = "该手机已被注册";
                    }
                    showPopDialog(smsMsg, isDirectSend);
                } else if (!isDirectSend) {
                    getAllowOpenImageVerify_v5(sessKey);
                    etChecksms.setText("");
                    etCheck.setText("");
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {
            }

            @Override
            public void onAfter() {
                sendingDialog.dismiss();
            }
        });
    }

    private void showPopDialog(String smsMsg, boolean isDirectSend) {
        // A new listener is attached on each show and replaces the previous one, so OK carries
        // this call's isDirectSend. In image mode a new captcha is fetched now and again when OK
        // is tapped.
        confirmDialog.showWithOkOnly(smsMsg, "确定");
        confirmDialog.getOkButton().setOnClickListener(new RegisteredDialogListener(this, isDirectSend));
        if (!isDirectSend) {
            getAllowOpenImageVerify_v5(sessKey);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second bus is registered here rather than in init; onDestroy unregisters it together
        // with the MyApplication bus.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Cancelling stops the ticks from updating views after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBusHelper.getInstance().unregister(this);
    }


    /**
     * 绑定手机号
     */
    public final void requestBindPhone(String phoneNumber, String verifyCode) {
        // Sends only the phone and SMS code; sessKey is not part of this request.
        requestDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("phone", phoneNumber);
        param.put("verifyCode", verifyCode);
        ApiClient.getInstance().create(UserApi.class).bindPhone(param).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // On ret 0 the login flag is stored and the user moves on to the profile screen
                // with the bound number and all third-party extras; this screen is not finished.
                if (data.getRet() == 0) {
                    PreferenceHelper.getInstance().putBoolean("is_logined", true);
                    Intent intent = new Intent(ThirdLoginBindPhoneActivity.this.mContext, ThirdLoginFillUserInfoActivity.class);
                    intent.putExtra("comeType", KEY_PHONE);
                    intent.putExtra(KEY_PHONE, phoneNumber);
                    intent.putExtra("third_login_unionId", mUnionId);
                    intent.putExtra("third_login_open_id", mOpenId);
                    intent.putExtra("third_login_type", mLoginType);
                    intent.putExtra("third_login_username", mUsername);
                    intent.putExtra("third_login_nickname", mNickname);
                    intent.putExtra("third_login_gender", mGender);
                    intent.putExtra("third_login_usericon", mUserIcon);
                    startActivity(intent);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                // Any other ret clears only the image code and fetches a new captcha; the SMS code
                // is kept for another try.
                getAllowOpenImageVerify_v5(sessKey);
                etCheck.setText("");
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {
            }

            @Override
            public void onAfter() {
                requestDialog.dismiss();
            }
        });
    }

    public void onEvent(RefreshBindEvent refreshBindEvent) {
        // On a refresh event a new captcha is fetched for the stored session and both code fields
        // are cleared.
        getAllowOpenImageVerify_v5(sessKey);
        etCheck.setText("");
        etChecksms.setText("");
    }

    public void onEvent(CountryDetailEntity detailEntity) {
        // A null entity is ignored. Otherwise the name and prefix are shown, and the length cap is
        // recomputed for the new prefix.
        if (detailEntity != null) {
            tvCountryName.setText(detailEntity.getCountry());
            String mobile_prefix = detailEntity.getMobile_prefix();
            tvPhone.setText(mobile_prefix);
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneNumberChecker.getMaxLength(mobile_prefix))});
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取是否需要开启验证码验证
     */
    public void getAllowOpenImageVerify_v5(String sessKey) {
        // Passing the current sessKey asks for a captcha within the same session. The response
        // replaces both sessKey and verifyMode, which later sends and the get-code checks read.
        Map<String, Object> param = new HashMap<>();
        param.put("sessKey", sessKey);
        ApiClient.getInstance().create(UserApi.class).getImageVerifyCode(param)
                .enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                        try {
                            ThirdLoginBindPhoneActivity.this.sessKey = data.getData().getSessKey();
                            ThirdLoginBindPhoneActivity.this.verifyMode = data.getData().getOpen();
                            if (verifyMode == 1) {
                                ThirdLoginBindPhoneActivity.this.rl_check.setVisibility(View.VISIBLE);
                                // The captcha arrives as a JPEG data URI; stripping the prefix
                                // leaves plain Base64, which is decoded into a bitmap.
                                String str = data.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                                byte[] imageByteArray = Base64.decode(str, Base64.DEFAULT);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(imageByteArray, 0,
                                        imageByteArray.length);
                                ThirdLoginBindPhoneActivity.this.imv_check.setImageBitmap(bitmap);
                                // Tapping the image loads a new captcha for the stored session.
                                ThirdLoginBindPhoneActivity.this.imv_check.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(ThirdLoginBindPhoneActivity.this.sessKey);
                                    }
                                });
                            } else {
                                ThirdLoginBindPhoneActivity.this.rl_check.setVisibility(View.GONE);
                            }
                            ThirdLoginBindPhoneActivity.this.mLoadingView.dismissLoadingView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ThirdLoginBindPhoneActivity.this.mLoadingView.dismissLoadingView();
                        }

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {
                        // Any other ret only dismisses the loading view; sessKey and verifyMode
                        // keep their previous values.
                        ThirdLoginBindPhoneActivity.this.mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int ret) {
                        try {
                            // A network failure replaces the loading view with a failure view
                            // whose click retries with the stored sessKey.
                            if (ThirdLoginBindPhoneActivity.this.mLoadingView != null) {
                                ThirdLoginBindPhoneActivity.this.mLoadingView.showFailed(ret);
                                ThirdLoginBindPhoneActivity.this.mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(ThirdLoginBindPhoneActivity.this.sessKey);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    public void getTip(Context mContext) {
        // Shows the server login tip as HTML; an empty or missing tip hides the view but keeps its
        // layout space.
        ApiClient.getInstance().create(LoginTipApi.class).getLoginTip()
                .enqueue(new ApiCallback<BaseEntity<FindPwdEntity>>() {

                    @Override
                    public void onSuc(BaseEntity<FindPwdEntity> data) {
                        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getLogin_tip())) {
                            tv_tip.setVisibility(View.VISIBLE);
                            tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                            // LinkMovementMethod extends ScrollingMovementMethod, so this second
                            // call keeps scrolling and also makes links tappable.
                            tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                            tv_tip.setText(Html.fromHtml(data.getData().getLogin_tip()));
                        } else {
                            tv_tip.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<FindPwdEntity> data, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }


                });

    }

}
