/*
 * Resets a forgotten password in three steps: it asks the server whether a picture captcha is
 * required, sends an SMS code (with the captcha when required), then submits that code with the
 * new password. picCodeRequired carries the server's answer from the first request into the
 * send-code click handling. countDownTimer both drives the resend countdown and blocks
 * updateCodeButton while it runs. progressDialog and resetRequest are created lazily and shared by
 * the send and submit paths. After a successful reset the local login state is cleared, and a
 * non-cancelable dialog sends the user to MainTabActivity flagged to log in.
 */
package com.pelmevex.app247567.activity.Setting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelmevex.app247567.MainTabActivity;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.BaseActivity;
import image.ImageLoader;
import database.GreenDaoManager;
import com.pelmevex.app247567.entity.BaseResultEntity;
import com.pelmevex.app247567.entity.login.VerifyCodeEntiry;
import com.pelmevex.app247567.event.IconChangeEvent;
import com.pelmevex.app247567.http.HttpCallback;
import com.pelmevex.app247567.http.image.ImageConfig;
import com.pelmevex.app247567.http.image.ImageUrlFactory;
import com.pelmevex.app247567.js.system.SystemCookieUtil;
import com.pelmevex.app247567.network.AccountRequest;
import com.pelmevex.app247567.network.DataRequest;
import config.AppConfig;
import com.pelmevex.app247567.util.NetworkUtil;
import com.wangjing.utilslibrary.StringUtils;
import account.LoginManager;
import dialog.ConfirmDialog;
import com.squareup.okhttp.Request;
import com.umeng.message.UTrack;

/**
 * 忘记密码
 */
public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag used when removing the push alias fails.
     */
    private static final String TAG = "FindPasswordActivity";

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_password);
        setSlidrCanBack();
        // bindViews must run before the toolbar call and setListeners, which use these fields and
        // would otherwise get null.
        bindViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        setListeners();
        // The captcha-config request is fired as soon as the views and listeners exist, since its
        // reply decides whether the picture-captcha row stays visible.
        requestVerifyCode();
    }

    private Toolbar toolbar;
    private LinearLayout picCodeLayout, changePicLayout;
    private EditText picCodeInput, verifyCodeInput, newPasswordInput, confirmPasswordInput;
    private ImageView picCodeImage;
    private Button nextButton, getCodeButton;

    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        picCodeLayout = (LinearLayout) findViewById(R.id.ll_pic_code);
        changePicLayout = (LinearLayout) findViewById(R.id.ll_change_pic);
        picCodeInput = (EditText) findViewById(R.id.et_pic_code);
        verifyCodeInput = (EditText) findViewById(R.id.et_verify_code);
        newPasswordInput = (EditText) findViewById(R.id.et_password_new);
        confirmPasswordInput = (EditText) findViewById(R.id.et_password_again);
        picCodeImage = (ImageView) findViewById(R.id.iv_pic_code);
        nextButton = (Button) findViewById(R.id.btn_next);
        getCodeButton = (Button) findViewById(R.id.btn_code);
    }

    private void setListeners() {
        nextButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        changePicLayout.setOnClickListener(this);

        // One watcher on all four inputs re-evaluates the Next button after every edit; the
        // picture-code field is watched too, although updateNextButton does not look at it.
        picCodeInput.addTextChangedListener(textWatcher);
        verifyCodeInput.addTextChangedListener(textWatcher);
        newPasswordInput.addTextChangedListener(textWatcher);
        confirmPasswordInput.addTextChangedListener(textWatcher);

        toolbar.setOnTouchListener(touchListener);
    }

    /**
     * Both are created on first use and then reused for later calls, including retries.
     */
    private DataRequest<VerifyCodeEntiry> verifyCodeRequest;
    private AccountRequest<BaseResultEntity> resetRequest;

    /**
     * Server's captcha flag. It stays 0 until the config reply arrives with data; onClick treats
     * any nonzero value as requiring a picture code before an SMS can be sent.
     */
    private int picCodeRequired = 0;

    /**
     * 获取是否需要图形验证码
     */
    private void requestVerifyCode() {
        // mLoadingView may be absent, so every use is null-checked.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        if (verifyCodeRequest == null) {
            verifyCodeRequest = new DataRequest<>();
        }
        verifyCodeRequest.getVerifyCodeConfig(new HttpCallback() {

            @Override
            public void onSuccess(Object o) {
                handleVerifyCode((VerifyCodeEntiry) o);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();

            }

            @Override
            public void onError(Request request, Exception e, int reqType) {
                // Failure shows the loading view's failed state; tapping it calls
                // requestVerifyCode again, which reuses the same request object.
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(reqType);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestVerifyCode();
                            }
                        });
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            public void handleVerifyCode(VerifyCodeEntiry verifyCodeEntiry) {
                super.onSuccess(verifyCodeEntiry);
                // A nonzero ret gets the same retry-on-tap treatment as a network error; only ret
                // 0 dismisses the loading view.
                if (verifyCodeEntiry.getRet() != 0) {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(false, verifyCodeEntiry.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestVerifyCode();
                            }
                        });
                    }
                } else {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoading();
                    }
                    // If data is null the captcha row is left as laid out and picCodeRequired
                    // stays 0, so SMS codes are then sent without a picture code.
                    if (verifyCodeEntiry.getData() != null) {
                        picCodeRequired = verifyCodeEntiry.getData().getOpen();
                        // Example: open 1 loads the captcha image, while open 0 hides the whole
                        // captcha row.
                        if (picCodeRequired == 1) {
                            loadPicCode();
                        } else {
                            picCodeLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Called at start, on the change-image tap and after each successful SMS send, so a used
     * captcha is replaced by a new one.
     */
    private void loadPicCode() {
        ImageLoader.getInstance().displayImage(picCodeImage, ImageUrlFactory.buildUrl(ImageConfig.PIC_CODE));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The picture code is read but not checked here; it is passed along as typed,
                // possibly empty.
                String picCode = picCodeInput.getText().toString();
                String verifyCode = verifyCodeInput.getText().toString();
                // Checks run in order, and the first failing one shows its toast and stops: empty
                // SMS code, either password empty, passwords differ, then
                // StringUtils.isValidPassword.
                if (TextUtils.isEmpty(verifyCode)) {
                    Toast.makeText(mContext, "请填写验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                String newPassword = newPasswordInput.getText().toString();
                if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPasswordInput.getText()
                        .toString())) {
                    Toast.makeText(mContext, "请填写密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!newPassword.equals(confirmPasswordInput.getText().toString())) {
                    Toast.makeText(mContext, "输入密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!StringUtils.isValidPassword(newPassword)) {
                    Toast.makeText(mContext, "密码输入在6位到16位之间", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitReset(picCode, verifyCode, newPassword);
                break;
            case R.id.btn_code:
                // With no captcha required, an empty string is sent in place of the picture code.
                if (picCodeRequired == 0) {
                    sendSmsCode("");
                } else {
                    picCode = picCodeInput.getText().toString();
                    if (TextUtils.isEmpty(picCode)) {
                        Toast.makeText(mContext, "请先填写图形验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendSmsCode(picCode);
                }
                break;
            case R.id.ll_change_pic:
                // The old answer no longer matches the new image, so the input is cleared together
                // with the reload.
                loadPicCode();
                picCodeInput.setText("");
                break;
        }
    }

    /**
     * Shared by sendSmsCode and submitReset. Whichever runs first constructs it, so the theme
     * argument in sendSmsCode applies only when that path creates it.
     */
    private ProgressDialog progressDialog;

    /**
     * 提交新密码
     */
    private void submitReset(String picCode, String verifyCode, String password) {
        if (resetRequest == null) {
            resetRequest = new AccountRequest<>();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        progressDialog.setMessage("正在提交中。。。");
        progressDialog.show();
        // Here the dialog is dismissed in onError and in handleResult rather than in onAfter.
        resetRequest.resetPassword(picCode, verifyCode, password, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((BaseResultEntity) result);
            }

            @Override
            public void onError(Request request, Exception e, int reqType) {
                progressDialog.dismiss();
            }

            public void handleResult(BaseResultEntity baseResultEntity) {
                super.onSuccess(baseResultEntity);
                progressDialog.dismiss();
                // Only ret 0 continues; for other values the dialog is simply dismissed.
                if (baseResultEntity.getRet() == 0) {
                    // Login state is cleared before the dialog appears, so the session is already
                    // gone when the dialog shows.
                    clearLoginState();
                    ConfirmDialog dialog = new ConfirmDialog(mContext);
                    // Not cancelable, so the dialog is left only through the confirm button, which
                    // opens MainTabActivity with should_login set to true.
                    dialog.setCancelable(false);
                    dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(FindPasswordActivity.this, MainTabActivity
                                    .class);
                            intent.putExtra("should_login", true);
                            startActivity(intent);
                        }
                    });
                    dialog.showMessage("", "修改登录密码成功之后,需要重新登录哟~", "确定");
                }
            }
        });
    }

    /**
     * 清除登录状态
     */
    private void clearLoginState() {
        // Runs only when at least one account row is stored; with none, nothing is cleared.
        if (GreenDaoManager.getAccountDao().loadAll()
                .size() > 0) {
            SystemCookieUtil.removeCookie();
            try {
                // The uid becomes a string by concatenation with an empty string. Exceptions from
                // the alias removal are swallowed so the remaining cleanup still runs, and a
                // failed callback with a message is only logged.
                MyApplication.getInstance().getmPushAgent().deleteAlias("" + LoginManager.getInstance().getUid(), "kUMessageAliasTypeUserId", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean success, String message) {
                        if (!success && message != null) {
                            Log.e(TAG, "removeAlias--->" + message);
                        }
                    }
                });
            } catch (Exception e) {

            }
            // From here the user info, stored user config, cached parent forum list and tags are
            // emptied, and IconChangeEvent is posted on the bus.
            LoginManager.getInstance().clearUserInfo();
            AppConfig.getInstance().clearUserData();
            MyApplication.getInstance()
                    .getParentForumsList()
                    .clear();
            MyApplication.getBus()
                    .post(new IconChangeEvent());
            MyApplication.mTags.clear();
        }
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode(String picCode) {
        if (resetRequest == null) {
            resetRequest = new AccountRequest<>();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext, 0);
        }
        progressDialog.setMessage(getString(R.string.sending));
        progressDialog.show();
        // Both branches pass the same arguments and handle the result identically;
        // NetworkUtil.getType() only picks the request method, with type 0 choosing
        // sendVerifyCode.
        if (NetworkUtil.getType() == 0) {
            resetRequest.sendVerifyCode(3, picCode, new HttpCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleResult((BaseResultEntity) o);
                }

                @Override
                public void onError(Request request, Exception e, int reqType) {
                    // A network failure only shows a toast; the button keeps its state and can be
                    // tapped again.
                    Toast.makeText(mContext, getString(R.string.http_request_failed), Toast
                            .LENGTH_SHORT)
                            .show();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // onAfter dismisses the dialog after success and error alike.
                    progressDialog.dismiss();
                }


                public void handleResult(BaseResultEntity baseResultEntity) {
                    super.onSuccess(baseResultEntity);
                    // On ret 0 the SMS code field is cleared, the button enters its 90-second
                    // countdown and a fresh captcha is fetched.
                    if (baseResultEntity.getRet() == 0) {
                        verifyCodeInput.setText("");
                        updateCodeButton(3);
                        loadPicCode();
                    }
                }
            });
        } else {
            resetRequest.sendVerifyCodeAlternative(3, picCode, new HttpCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleResult((BaseResultEntity) o);
                }

                @Override
                public void onError(Request request, Exception e, int reqType) {
                    Toast.makeText(mContext, getString(R.string.http_request_failed), Toast
                            .LENGTH_SHORT)
                            .show();
                }


                @Override
                public void onAfter() {
                    super.onAfter();
                    progressDialog.dismiss();
                }

                public void handleResult(BaseResultEntity baseResultEntity) {
                    super.onSuccess(baseResultEntity);
                    if (baseResultEntity.getRet() == 0) {
                        verifyCodeInput.setText("");
                        updateCodeButton(3);
                        loadPicCode();
                    }
                }
            });
        }
    }


    private CountDownTimer countDownTimer;

    /**
     * 倒计时
     */
    private void startCountDown() {
        // Runs for 90000 ms with a tick every 1000 ms; the label shows whole seconds left, so
        // 89500 ms remaining displays 89S.
        countDownTimer = new CountDownTimer(90000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                getCodeButton.setText(String.format("%dS后重新获取", millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                // The field is nulled before updateCodeButton(2), because updateCodeButton does
                // nothing while a timer is stored.
                countDownTimer = null;
                updateCodeButton(2);
            }
        };

        countDownTimer.start();
    }

    /**
     * 更新获取验证码按钮的状态，倒计时进行中时不做改变
     *
     * @param type 1：不可点击；2：可点击；3：不可点击并开始倒计时
     */
    private void updateCodeButton(int type) {
        // While a countdown is running every call is ignored, so repeated successful sends cannot
        // restart it.
        if (countDownTimer == null) {
            switch (type) {
                case 1:
                    getCodeButton.setBackgroundResource(R.drawable.corner_ddd_hollow);
                    getCodeButton.setTextColor(getResources().getColor(R.color.color_999999));
                    getCodeButton.setClickable(false);
                    getCodeButton.setText(R.string.get_sms_code);
                    break;
                case 2:
                    getCodeButton.setBackgroundResource(R.drawable.corner_orange_hollow);
                    getCodeButton.setTextColor(getResources().getColor(R.color.color_ff6633));
                    getCodeButton.setClickable(true);
                    getCodeButton.setText(R.string.get_sms_code);
                    break;
                // Type 3 disables the button, shows the full 90 seconds and then starts the timer,
                // which stores itself in countDownTimer and so locks out further updates until it
                // finishes.
                case 3:
                    getCodeButton.setBackgroundResource(R.drawable.corner_ddd_hollow);
                    getCodeButton.setTextColor(getResources().getColor(R.color.color_999999));
                    getCodeButton.setClickable(false);
                    getCodeButton.setText(String.format("%dS后重新获取", 90));
                    startCountDown();
                    break;
            }
        }
    }

    /**
     * 更新下一步按钮，验证码和两次密码都填写后，按钮可点击
     */
    private void updateNextButton() {
        // Only the SMS code and both password fields decide the state; the picture code does not.
        if (TextUtils.isEmpty(verifyCodeInput.getText()) || TextUtils.isEmpty(newPasswordInput
                .getText()) || TextUtils.isEmpty(confirmPasswordInput.getText())) {
            nextButton.setBackgroundResource(R.drawable.corner_gray);
            nextButton.setEnabled(false);
        } else {
            nextButton.setBackgroundResource(R.drawable.corner_orange);
            nextButton.setEnabled(true);
        }
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateNextButton();
        }
    };

    /**
     * 隐藏软键盘的监听
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // The keyboard is hidden on touch-down only, and false is returned so the toolbar
            // still handles the touch as usual.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    // Looked up on first use and cached in inputMethodManager.
                    if (inputMethodManager == null) {
                        inputMethodManager = (InputMethodManager) getSystemService(Activity
                                .INPUT_METHOD_SERVICE);
                    }
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };

    private InputMethodManager inputMethodManager;

    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * 点击返回按钮回调的事件
     */
    public void backClick(View v) {
        // Delegates to onBackPressed, which finishes the activity; the public void (View)
        // signature fits an android:onClick attribute.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the button after the activity is
        // destroyed; the field is null when no countdown is running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
