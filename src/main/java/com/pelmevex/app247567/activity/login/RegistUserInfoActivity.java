/*
 * Collects a new account's username, password and gender, with an optional image captcha and
 * privacy consent, then registers the account and moves on to the avatar step. init waits for the
 * base settings if they are not loaded yet, and then initAfterSettings builds the form. Unless the
 * registration setting is 1 or 2, it also fetches a captcha whose session key is kept in sessKey
 * and sent back with the registration. Tapping next runs validateAndSubmit, which checks the
 * inputs in a fixed order and calls submitRegistration either at once or after the privacy dialog
 * confirms. On success the user data is stored, any current login is logged out first, and
 * RegistUploadAvatarActivity opens with the chosen gender. On failure the form is enabled again
 * and the captcha is refreshed.
 */
package com.pelmevex.app247567.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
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

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app247567.util.AccountManager;
import com.pelmevex.app247567.util.AgreementLinks;
import com.pelmevex.app247567.util.AgreementTextStyler;
import com.pelmevex.app247567.util.EventBusHelper;
import com.pelmevex.app247567.wedgit.WarningView;
import com.pelmevex.app247567.wedgit.dialog.PrivacyConfirmDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.UserSessionStore;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.StringUtils;

import debug.DebugFunction;

import java.util.HashMap;
import java.util.Map;

import dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import api.UserApi;

import event.RefreshBindEvent;

import network.ApiClient;

import config.AppConfig;

import device.DeviceInfoUtils;

import callback.ApiCallback;

import dialog.DialogUtils;

import account.LoginManager;

import config.BaseSettingListener;

import retrofit2.Call;

public class RegistUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {

    /**
     * These views are injected by ButterKnife.bind in init, so none of them may be used before
     * that call has run.
     */
    @BindView(R.id.username)
    EditText mUsernameEditText;
    @BindView(R.id.password)
    EditText mPasswordEditText;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male ;
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female ;
    @BindView(R.id.icon_regist_baomi_userinfo)
    ImageView icon_regist_baomi ;
    @BindView(R.id.et_check)
    EditText et_check ;
    @BindView(R.id.ll_tiaokuan)
    LinearLayout ll_tiaokuan ;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check ;
    @BindView(R.id.imv_check)
    ImageView imv_check ;
    @BindView(R.id.iv_select_privacy_register)
    ImageView iv_isselect_privacy ;

    @BindView(R.id.v_username_divider)
    View v_username_divider ;
    @BindView(R.id.v_password_divider)
    View v_password_divider ;
    @BindView(R.id.v_check_divider)
    View v_check_divider ;

    @BindView(R.id.btn_next)
    VariableStateButton btn_next ;
    @BindView(R.id.tv_baomi_label_userinfo)
    TextView tv_baomi_label ;
    @BindView(R.id.tv_male_label)
    TextView tv_male_label ;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label ;
    @BindView(R.id.tv_service)
    TextView tv_service ;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy ;
    @BindView(R.id.tv_des_privacy_register)
    TextView tv_des_privacy ;

    /**
     * Toggled by the privacy icon in onClick, and read only when privacyRequired is true.
     */
    public boolean privacyChecked = false ;//用户是否勾选隐私政策
    /**
     * choseGender sets exactly one of these three flags to true for codes 0, 1 and 2, and
     * validateAndSubmit refuses to continue while all three are false.
     */
    public boolean maleChecked = false ;
    public boolean femaleChecked = false ;
    public boolean baomiChecked = false ;//保密
    /**
     * Both are captured trimmed in validateAndSubmit, then read later by submitRegistration and by
     * its asynchronous callbacks, which store the password with the account.
     */
    public String username;
    public String password;
    /**
     * Taken from the regist_key_phone_number extra in initView, and left as an empty string when
     * there are no extras.
     */
    public String phoneNumber;

    public ProgressDialog progressDialog;
    public boolean formEnabled = true;
    /**
     * Gender code sent to the server and passed to the avatar screen: 0 for undisclosed, 1 for
     * male, 2 for female, following the onClick cases. It starts at 2, matching the default
     * choseGender(2) call.
     */
    public int gender = 2;
    /**
     * Copied from the captcha response, where 1 makes the captcha row visible and any other value
     * hides it.
     */
    public int imageVerifyOpen = 0;
    /**
     * Starts empty, so the first captcha request sends an empty key and the key returned replaces
     * it. That key is then reused for captcha refreshes and sent as sessKey in the registration.
     */
    public String sessKey ="";
    /**
     * Read from AppConfig in initAfterSettings, where 1 and 2 both hide the captcha and terms rows
     * and skip the captcha request.
     */
    public int registSetting ;
    /**
     * Filled from the canStPrivacy intent extra, which defaults to false, and decides whether the
     * consent icon is shown and checked.
     */
    public boolean privacyRequired = false ;//是否显示隐私政策

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_info);
        ButterKnife.bind(this);
        setSlideBack();
        if (AppConfig.getInstance().isBaseSettingLoaded()) {
            initAfterSettings();
        } else {
            mLoadingView.showLoading(true);
            AppConfig.getInstance().requestBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean type) {
                    mLoadingView.dismissLoadingView();
                    initAfterSettings();
                }
            });
        }
    }

    private void initAfterSettings() {
        if (getIntent() != null){
            // When consent is required, the description text is replaced and the selectable icon
            // is shown; otherwise the icon is removed from the layout.
            privacyRequired = getIntent().getBooleanExtra("canStPrivacy",false) ; //是否显示隐私政策
            if (privacyRequired){
                tv_des_privacy.setText("我已阅读并同意");
                iv_isselect_privacy.setVisibility(View.VISIBLE);
            }else {
                iv_isselect_privacy.setVisibility(View.GONE);
            }
        }

        // 默认选中女性
        choseGender(2) ;

        initView();
        initListener();

        //调试功能：显示条款
        addDebugFunction(new DebugFunction("显示条款") {
            @Override
            public String call() throws Exception {
                ll_tiaokuan.setVisibility(View.VISIBLE);
                return null;
            }
        });

        registSetting = AppConfig.getInstance().getRegistSetting();
        // Settings 1 and 2 return early, so the loading view is never shown and sessKey keeps its
        // empty value for the registration request.
        if (registSetting == 1){
            rl_check.setVisibility(View.GONE);
            ll_tiaokuan.setVisibility(View.GONE);
            return;
        }
        if (registSetting == 2){
            rl_check.setVisibility(View.GONE);
            ll_tiaokuan.setVisibility(View.GONE);
            return;
        }
        rl_check.setVisibility(View.VISIBLE);
        ll_tiaokuan.setVisibility(View.VISIBLE);
        // The loading view stays up until the captcha response dismisses it; on a network failure
        // it turns into a retry screen instead.
        mLoadingView.showLoading();
        getAllowOpenImageVerify_v5("");
    }

    /**
     * Requests the captcha for the given session key and keeps the UI in step with the answer.
     * Callers pass an empty string on the first load and the current sessKey when refreshing.
     */
    private void getAllowOpenImageVerify_v5(String key) {
        Map mMap = new HashMap();
        mMap.put("sessKey", key);
        ApiClient.getInstance().create(UserApi.class).getImageVerifyCode(mMap).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable throwable, int code) {

                // The loading view is checked for null before use, and any exception from it is
                // caught, so a late failure after the screen is torn down does not crash.
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retrying sends the current sessKey, which is still empty if no
                                // response has arrived yet.
                                getAllowOpenImageVerify_v5(sessKey);//请求验证码
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> baseEntity) {
                try {
                    // The key is stored before open is checked, so even when the captcha is off
                    // the registration still carries the key from this response.
                    sessKey = baseEntity.getData().getSessKey();
                    imageVerifyOpen = baseEntity.getData().getOpen();
                    if (imageVerifyOpen == 1) { //图形验证码是否开启
                        rl_check.setVisibility(View.VISIBLE);
                        // Only the JPEG data-URI prefix is removed from the captcha text, and the
                        // rest is decoded from Base64 into the bytes of the bitmap. Any exception
                        // thrown here skips the dismiss below and is caught.
                        byte[] data = Base64.decode(baseEntity.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        imv_check.setImageBitmap(bitmap);
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the image asks for a fresh captcha under the same
                                // session key.
                                getAllowOpenImageVerify_v5(sessKey);//请求验证码
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> baseEntity, int ret) {
                // For a non-zero ret the loading view is only dismissed, and the captcha row keeps
                // the VISIBLE state set in initAfterSettings.
                mLoadingView.dismissLoadingView();
            }
        });
    }

    private void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);
        mPasswordEditText.setOnFocusChangeListener(this);
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String username = mUsernameEditText.getText().toString();

            }
        });
        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = mPasswordEditText.getText().toString();
            }
        });
        // Each input recolours its own divider view as it gains or loses focus, giving a selected
        // line for the field being edited.
        mUsernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                }else {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                }else {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        // The captcha input follows the same divider colouring as the username and password
        // fields.
        et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                }else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    private void initView() {
        try {
            // getExtras returns null when the intent has no extras, and the resulting exception
            // falls back to an empty phone number.
            phoneNumber = getIntent().getExtras().getString("regist_key_phone_number", "");
        } catch (Exception e) {
            phoneNumber = "";
        }
        AgreementTextStyler.INSTANCE.applyStyle(tv_des_privacy, tv_privacy, tv_service);
        // The spinner dialog is shown by submitRegistration, and outside taps cannot dismiss it
        // while a registration is in flight.
        progressDialog = DialogUtils.createProgressDialog(this);
        progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Warns when a non-empty trimmed password fails StringUtils.isValidPassword. An empty password
     * passes here silently, because validateAndSubmit reports emptiness itself.
     */
    public final void validatePassword(){
        String password = mPasswordEditText.getText().toString().trim();
        if (!StringUtils.isEmpty(password) && !StringUtils.isValidPassword(password)){
            mWarningView.showWarning(getString(R.string.warn_password));
            return;
        }
    }

    /**
     * Each gender icon shares a case with its text label, so tapping either the picture or the
     * word selects the same code.
     */
    @OnClick({R.id.btn_next,R.id.icon_regist_baomi_userinfo,R.id.icon_regist_female,
            R.id.icon_regist_male, R.id.iv_select_privacy_register,R.id.rl_finish,R.id.tv_baomi_label_userinfo,
            R.id.tv_male_label,R.id.tv_female_label,R.id.tv_privacy,R.id.tv_service
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next: //下一步
                 validateAndSubmit();
                break;
            case R.id.icon_regist_male: //选择男性
            case R.id.tv_male_label:
                choseGender(1);
                break;
            case R.id.icon_regist_female: //选择女性
            case R.id.tv_female_label:
                choseGender(2);
                break;
            case R.id.icon_regist_baomi_userinfo: //选择保密
            case R.id.tv_baomi_label_userinfo:
                choseGender(0);
                break;
            case R.id.iv_select_privacy_register: //是否选择同意隐私政策
                // Each tap flips privacyChecked and swaps the icon to match, so the icon always
                // shows the current flag.
                if (privacyChecked){
                    privacyChecked = false ;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                }else {
                    privacyChecked = true ;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_privacy:
                AgreementLinks.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AgreementLinks.openUserAgreement(mContext);
                break;
        }
    }

    /**
     * Checks run in this order and stop at the first failure with a warning: empty username, empty
     * password, no gender, then length, then character mix. For example, a blank username with a
     * short password only reports the username.
     */
    public final void validateAndSubmit() {
        try {
            username = mUsernameEditText.getText().toString().trim();
            password = mPasswordEditText.getText().toString().trim(); //密码

            if (StringUtils.isEmpty(username)) {
                mWarningView.showWarning(getResources().getString(R.string.input_username_empty));
                return;
            }
            if (StringUtils.isEmpty(password)) {
                mWarningView.showWarning(getResources().getString(R.string.input_password));
                return;
            }
            if (!(femaleChecked || maleChecked || baomiChecked)){
                mWarningView.showWarning(getString(R.string.warn_regist_select_gender));
                return;
            }
            // Length is counted after trimming and must lie between 6 and 16 inclusive. "abc12"
            // (5) is rejected, while "abc123" (6) moves on to the next check.
            if (password.length() < 6) {
                mWarningView.showWarning(getResources().getString(R.string.password_min));
                return;
            }
            if (password.length() > 16) {
                mWarningView.showWarning(getResources().getString(R.string.password_max));
                return;
            }
            // Passwords made only of digits or only of ASCII letters are rejected. "123456" and
            // "abcdef" fail here, while "abc123" passes.
            if (password.matches("[0-9]*") || password.matches("[a-zA-Z]+")) {
                mWarningView.showWarning(getResources().getString(R.string.password_style_msg));
                return;
            }

            // If consent is required but not yet given, the dialog's confirm callback performs the
            // submission and this method returns without submitting. If consent is already given,
            // or not required, the submission happens directly below.
            if (privacyRequired){//如果需要弹出隐私政策，并且没有勾选弹出同意弹框
                if (!privacyChecked){
                    PrivacyConfirmDialog confirmDialog = new PrivacyConfirmDialog(mContext);
                    confirmDialog.showConfirm(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            submitRegistration() ;
                            return null;
                        }
                    });
                    return;
                }
            }

            submitRegistration() ;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The captcha code is sent as typed, without trimming. The progress dialog and the disabled
     * form stay in place until one of the callbacks below undoes them.
     */
    public final void submitRegistration() {
        String checkCode = et_check.getText().toString();
        String blackBox = DeviceInfoUtils.getBlackBox(getApplicationContext());
        progressDialog.show();
        setViewEnableStatus(false);
        Map mMap = new HashMap();
        mMap.put("username", username);
        // The password is sent Base64-encoded from its bytes in the platform default charset, with
        // encode set to 1 in the same request.
        mMap.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        mMap.put("gender", gender);
        mMap.put("sessKey", sessKey);
        mMap.put("phone", phoneNumber);
        mMap.put("needBindThird",0) ;
        mMap.put("code", checkCode);
        mMap.put("black_box", blackBox);
        mMap.put("encode",1) ;
        ApiClient.getInstance().create(UserApi.class).register(mMap).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int code) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    setViewEnableStatus(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> baseEntity) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A ret of 0 counts as success only when data is present; with null data a toast
                // is shown instead.
                if (baseEntity.getRet() == 0) {

                    if (baseEntity.getData() == null) {
                        Toast.makeText(mContext, "注册失败...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    final UserDataEntity userData = baseEntity.getData();

                    // The user is stored with the phone tag before any account switch, so both
                    // branches below work from the same stored data.
                    UserSessionStore.saveUser(mContext, userData, "phone");
                    // With no current login the account is saved right away. Otherwise the
                    // existing account is logged out first, and the same saving and navigation run
                    // whether that logout succeeds or fails.
                    if (!LoginManager.getInstance().isLoggedIn()) {
                        AccountManager.saveAccount(userData, password);
                        AccountManager.saveUserInfo(userData);
                        LoginActivity.getImAccount(false, userData.getUser_id()); //获取IM账号
                        Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                        // The avatar screen receives the gender code chosen here, and this screen
                        // closes so back does not return to the form.
                        intent.putExtra("regist_key_gender",gender) ;
                        startActivity(intent);
                        finish();
                    } else {
                        AccountManager.logout(new AccountManager.AccountLoginCallback() {
                            @Override
                            public void onSuccess() {
                                AccountManager.saveAccount(userData, password);
                                AccountManager.saveUserInfo(userData);
                                LoginActivity.getImAccount(false, userData.getUser_id()); //获取IM账号
                                Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                intent.putExtra("regist_key_gender",gender) ;
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onFailure(String msg) {
                                AccountManager.saveAccount(userData, password);
                                AccountManager.saveUserInfo(userData);
                                LoginActivity.getImAccount(false, userData.getUser_id()); //获取IM账号
                                Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                intent.putExtra("regist_key_gender",gender) ;
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onStart() {

                            }
                        });
                    }

                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> baseEntity, int ret) {
                progressDialog.dismiss();
                // Code 10004 shows a dialog whose button posts RefreshBindEvent and closes this
                // screen, and the form is not enabled again on that path.
                if (ret == 10004) {//验证码失效，需要重新获取一张图片验证码
                    final ConfirmDialog dialog = new ConfirmDialog(mContext);
                    dialog.showMessage("","验证码已失效，请返回重新获取","返回去获取");
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            MyApplication.getBus().post(new RefreshBindEvent());
                            finish();
                        }
                    });
                    return;
                } else {
                    // For other codes the captcha is refreshed under the current sessKey, the old
                    // code is cleared and the form is enabled again for another attempt.
                    getAllowOpenImageVerify_v5(sessKey);//请求验证码
                    et_check.setText("");
                    setViewEnableStatus(true);
                }

            }
        });
    }

    /**
     * Turns the username and password inputs, the male and female icons, the service link and the
     * next button on or off together. The undisclosed icon, the gender labels and the privacy
     * controls are not in this set.
     */
    private void setViewEnableStatus(boolean enabled) {
        mUsernameEditText.setEnabled(enabled);
        mPasswordEditText.setEnabled(enabled);
        icon_regist_female.setEnabled(enabled);
        icon_regist_male.setEnabled(enabled);
        tv_service.setEnabled(enabled);
        btn_next.setEnabled(enabled);
    }

    /**
     * Stores the code, then for 0, 1 or 2 sets the matching flag and highlights that icon and
     * label while resetting the other two. For example, choseGender(1) leaves maleChecked as the
     * only true flag. Any other value updates gender alone and leaves the flags and visuals
     * unchanged.
     */
    public void choseGender(int gender) {
        this.gender = gender;
        switch (gender){
            case 0 :
                maleChecked = false ;
                femaleChecked = false ;
                baomiChecked = true ;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_male_label.setTextColor(ContextCompat.getColor(mContext,R.color.color_gender_unselected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext,R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                break;

            case 1 :
                maleChecked = true ;
                femaleChecked = false ;
                baomiChecked = false ;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext,R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext,R.color.color_gender_unselected));
                break;

            case 2 :
                maleChecked = false ;
                femaleChecked = true ;
                baomiChecked = false ;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext,R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext,R.color.color_gender_unselected));
                break;

        }

    }


    @Override
    public void setAppTheme() {
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Registration with EventBusHelper here is paired with unregistering in onDestroy, so both
     * calls must stay together.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * On focus loss from the password field this runs validatePassword; focus changes on any other
     * view are ignored.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus){
            switch (view.getId()){
                case R.id.password:
                    validatePassword();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Back simply closes the screen, the same as tapping rl_finish.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
