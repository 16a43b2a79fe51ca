/*
 * Collects a username and gender from a user who signed in through a third party, then registers
 * them. initView prefills fields from intent extras, picks the starting gender, and shows or hides
 * the bind-account link and the service agreement row. Listeners keep the gender flags and the
 * next button's clickability in step. Next (after privacy consent when the agreement row shows)
 * disables the inputs and calls submitForm, which validates and calls registerUser to post
 * thirdLoginRegister. ThirdLoginSubmitCallback handles the reply and reaches back into this
 * activity through the static getters at the end.
 */
package com.pelmevex.app247567.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.util.AgreementLinks;
import com.pelmevex.app247567.util.EventBusHelper;
import com.pelmevex.app247567.wedgit.ClearableEditText;
import com.pelmevex.app247567.wedgit.dialog.PrivacyConfirmDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import dialog.DialogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import api.UserApi;

import device.DeviceInfoUtils;

import network.ApiClient;

/**
 * 完善信息 ( 第三方登陆 )
 */
public class ThirdLoginFillUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {
    @BindView(R.id.et_username)
    ClearableEditText mUsernameEditText;
    @BindView(R.id.v_username_divider)
    View v_username_divider;
    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;
    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;
    @BindView(R.id.tv_baomi_label)
    TextView tv_baomi_label;
    @BindView(R.id.icon_regist_baomi)
    ImageView icon_regist_baomi;
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;
    /**
     * Toggled by the privacy icon. It is only consulted when the agreement row is visible;
     * otherwise next submits without it.
     */
    public boolean isPrivacySelected = false;
    //gender属性 0vs 保密 1vs 男 2vs 女
    public int gender = 2;
    /**
     * For codes 0, 1 and 2, choseGender sets exactly one of these three flags. Because initView
     * always calls it with 1 or 2, one flag is true from the start.
     */
    public boolean maleSelected = false;
    public boolean femaleSelected = false;
    public boolean secretSelected = false;
    /**
     * Built in initView. registerUser shows it, and ThirdLoginSubmitCallback dismisses it through
     * getProgressDialog.
     */
    public ProgressDialog progressDialog;
    /**
     * Kept apart from the edit text. registerUser sends it as nickname, so the nickname stays the
     * third-party value even if the user edits the username.
     */
    public String thirdLoginUsername;
    @BindView(R.id.iv_privacy_userinfo)
    ImageView iv_isselect_privacy;

    private void initView() {
        thirdLoginUsername = getIntent().getStringExtra("third_login_username");
        // The text watcher is added later, in initListener, so this prefill does not trigger it.
        // The choseGender call below computes the button state from this text instead.
        mUsernameEditText.setText(thirdLoginUsername);
        progressDialog = DialogUtils.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        //判断第三方登录回来的性别
        String thirdGender = getIntent().getStringExtra("third_login_gender");
        // Only the exact text "男" gives 1. Null, empty or any other value gives 2, so the screen
        // starts on female and never on the secret option (0).
        if (!StringUtils.isEmpty(thirdGender) && thirdGender.equals("男")) {
            gender = 1;
        } else {
            gender = 2;
        }
        choseGender(gender);
        //传入手机号时隐藏绑定账号和服务协议
        String phone = getIntent().getStringExtra("phone");
        // A phone extra hides both the bind link and the agreement row. With the row hidden, the
        // next button skips the privacy check.
        if (StringUtils.isEmpty(phone)) {
            tvBindAccount.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
        } else {
            tvBindAccount.setVisibility(View.GONE);
            llService.setVisibility(View.GONE);
        }
        initListener();
    }

    private void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);

        // Icons and labels map to the same codes: 1 for male, 2 for female, 0 for secret.
        icon_regist_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choseGender(1);
            }
        });

        icon_regist_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choseGender(2);
            }
        });
        tv_male_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        tv_female_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });

        icon_regist_baomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choseGender(0);
            }
        });

        tv_baomi_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choseGender(0);
            }
        });
        // Every edit recomputes whether next is clickable, using the current gender flags.
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateNextButtonState();
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before initView, because initView reads and
        // configures the bound views at once.
        setContentView(R.layout.activity_regist_user_info);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so the event bus drops this
        // instance when the activity is destroyed.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * 控制输入框样式
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the username field gets this listener, so this check always passes in practice. It
        // tints the divider under the field by focus.
        if (v.getId() == R.id.et_username) {
            if (hasFocus) {
                v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
            } else {
                v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
            }
        }
    }

    @OnClick({R.id.btn_next, R.id.iv_privacy_userinfo, R.id.rl_finish
            , R.id.tv_bind_account,
            R.id.tv_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // When the agreement row is visible and unticked, a PrivacyConfirmDialog asks for
                // consent, and its confirm callback runs the same two steps as a ticked box.
                // Inputs are disabled before each submit, and the callback or submitForm's
                // empty-name check turns them back on.
                if (llService.getVisibility() == View.VISIBLE) {
                    if (isPrivacySelected) {
                        setViewEnableStatus(false);
                        submitForm();
                    } else {
                        PrivacyConfirmDialog privacyConfirmDialog = new PrivacyConfirmDialog(mContext);
                        privacyConfirmDialog.showConfirm(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                setViewEnableStatus(false);
                                submitForm();
                                return null;
                            }
                        });
                    }
                } else {
                    setViewEnableStatus(false);
                    submitForm();
                }
                break;
            case R.id.iv_privacy_userinfo:
                // Flips the flag and swaps the icon so it matches.
                if (isPrivacySelected) {
                    isPrivacySelected = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    isPrivacySelected = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_bind_account:
                // Passes the same third-party extras on to BindAccountActivity, for linking them
                // to an existing account. The username sent is the prefilled thirdLoginUsername,
                // not the edited text.
                String thirdLoginType = getIntent().getStringExtra("third_login_type");
                String thirdLoginOpenid = getIntent().getStringExtra("third_login_open_id");
                String thirdPartyUnionId = getIntent().getStringExtra("third_login_unionId");
                String thirdLoginNickName = getIntent().getStringExtra("third_login_nickname");
                String thirdLoginGender = getIntent().getStringExtra("third_login_gender");

                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", thirdLoginUsername);
                intent.putExtra("third_login_unionId", thirdPartyUnionId);
                intent.putExtra("third_login_open_id", thirdLoginOpenid);
                intent.putExtra("third_login_type", thirdLoginType);
                intent.putExtra("third_login_nickname", thirdLoginNickName);
                intent.putExtra("third_login_gender", thirdLoginGender);
                mContext.startActivity(intent);
                break;
            case R.id.tv_service:
                AgreementLinks.openUserAgreement(mContext);
                break;
            default:
                break;
        }
    }

    // 未选择性别或用户名为空时下一步不可点击
    private void updateNextButtonState() {
        // Uses the untrimmed text. For example, "  " makes next clickable, and submitForm's
        // trimmed check then rejects it with a toast.
        if ((!maleSelected && !femaleSelected && !secretSelected) || StringUtils.isEmpty(mUsernameEditText.getText().toString())) {
            btn_next.setClickable(false);
        } else {
            btn_next.setClickable(true);
        }
    }

    private void submitForm() {
        String username = mUsernameEditText.getText().toString().trim();
        // An empty name after trimming re-enables the inputs that the next handler disabled.
        if (StringUtils.isEmpty(username)) {
            Toast.makeText(mContext, getResources().getString(R.string.input_username), Toast.LENGTH_SHORT).show();
            setViewEnableStatus(true);
            return;
        }
        if (!femaleSelected && !maleSelected && !secretSelected) {
            Toast.makeText(mContext, getString(R.string.warn_regist_select_gender), Toast.LENGTH_SHORT).show();
            return;
        }
        // The phone may be absent. registerUser skips it when it is empty or the text "null".
        Bundle bundle = getIntent().getExtras();
        String phone = bundle.getString("phone");
        // Sent unchanged as black_box with the registration parameters.
        String blackBox = DeviceInfoUtils.getBlackBox(getApplicationContext());
        String thirdLoginType = getIntent().getStringExtra("third_login_type");
        String thirdLoginOpenId = getIntent().getStringExtra("third_login_open_id");
        String thirdLoginUnionID = getIntent().getStringExtra("third_login_unionId");
        String thirdLoginHeadIconUrl = getIntent().getStringExtra("third_login_usericon");
        // needBindThird is always 1 from this screen, and the head icon URL comes back later as
        // the third-party avatar for the upload screen.
        registerUser(username, gender, phone, 1, thirdLoginType, thirdLoginOpenId, thirdLoginUnionID, thirdLoginHeadIconUrl, blackBox);
    }

    /**
     * @param gender 性别 0vs 保密 1vs 男 2vs 女
     */
    public final void registerUser(String name, final int gender, String phone, int needBindThird, String thirdPartyType, String thirdPartyOpenId, String thirdPartyUnionId, String avater, String blackBox) {
        // Shown before the request. ThirdLoginSubmitCallback dismisses it in onSuc, onFail and
        // onOtherRet.
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("username", name);
        params.put("gender", gender);
        // Concatenating with "" turns a missing extra into the string "null". With no comeType
        // extra, comeType is "null", which is not "umeng", so the phone branch runs.
        String umeng_record_id = "" + getIntent().getStringExtra("umeng_record_id");
        String comeType = "" + getIntent().getStringExtra("comeType");

        if ("umeng".equals(comeType)) {
            params.put("umeng_record_id", umeng_record_id);// （umeng）渠道注册来源记录id
        } else {
            // Excludes both null and the literal "null", so the phone param is only sent for a
            // real value.
            if (!TextUtils.isEmpty(phone) && !"null".equals(phone))
                params.put("phone", "" + phone);// （普通）手机号注册
        }
        //第三方传参
        params.put("needBindThird", needBindThird);
        params.put("thirdPartyType", thirdPartyType);
        params.put("openId", thirdPartyOpenId);
        params.put("unionId", thirdPartyUnionId);
        params.put("black_box", blackBox);
        // nickname always carries the third-party name, while username carries what the user
        // typed.
        params.put("nickname", thirdLoginUsername);
        // The callback keeps type, ids, avatar and gender, because the success path and
        // ProfileSaveListener need them to save the login and open the avatar screen.
        ApiClient.getInstance().createService(UserApi.class).thirdLoginRegister(params).enqueue(
                new ThirdLoginSubmitCallback(this, thirdPartyType, thirdPartyOpenId, thirdPartyUnionId, avater, gender));
    }

    /**
     * Covers only the username field, the male and female icons, and next. The secret icon and the
     * three text labels keep their state.
     */
    public void setViewEnableStatus(boolean enable) {
        mUsernameEditText.setEnabled(enable);
        icon_regist_female.setEnabled(enable);
        icon_regist_male.setEnabled(enable);
        btn_next.setEnabled(enable);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen at once with no confirmation.
        finish();
    }

    /**
     * Sets the flags, icon backgrounds and label colours for the chosen code, then refreshes next.
     * Any code other than 0, 1 or 2 changes gender but leaves the flags and views as they were.
     */
    public void choseGender(int grgender) {
        gender = grgender;
        switch (gender) {
            case 1:
                maleSelected = true;
                femaleSelected = false;
                secretSelected = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);

                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButtonState();
                break;
            case 2:
                femaleSelected = true;
                secretSelected = false;
                maleSelected = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);

                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                updateNextButtonState();
                break;
            case 0:
                maleSelected = false;
                femaleSelected = false;
                secretSelected = true;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);

                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                updateNextButtonState();
                break;
            default:
                break;
        }
    }

    /**
     * These static helpers let same-package callbacks reach private activity state. Every Context
     * getter below returns the same mContext.
     */
    public static ProgressDialog getProgressDialog(ThirdLoginFillUserInfoActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Runs the same validation and registration as the next button, without first disabling the
     * inputs.
     */
    public static void callSubmitForm(ThirdLoginFillUserInfoActivity activity) {
        activity.submitForm();
    }

    public static Context getSessionContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getLoginSuccessContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getLoginFailureContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getRegisterContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getDialogContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }
}
