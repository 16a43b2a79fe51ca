package com.pelmevex.app247567.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.fragment.LoginFragment;
import com.pelmevex.app247567.fragment.LoginWxFragment;
import com.qianfan.qfim.core.ImAccountVerifier;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;

import account.LoginManager;
import com.wangjing.utilslibrary.AppInstallUtils;
import com.wangjing.utilslibrary.ResUtils;

/**
 * Host of the login pages (the WeChat and the account/password login fragments). The extras say
 * how it was opened: "fill_account" (whether the last account is filled in, default true),
 * "check_login" (whether an already signed-in user closes it at once, default true) and
 * "PERSON_HOME" (1 when opened from a user's home page).
 */
public class LoginActivity extends BaseActivity {

    public boolean fillAccount;
    public boolean checkLogin;
    public int personHome;

    /**
     * Holds the login page.
     */
    public FrameLayout container;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        fillAccount = getIntent().getBooleanExtra("fill_account", true);
        checkLogin = getIntent().getBooleanExtra("check_login", true);
        personHome = getIntent().getIntExtra("PERSON_HOME", 0);
        container = new FrameLayout(this);
        container.setId(R.id.fl_login_container);
        setContentView(container);
    }

    @Override
    protected void onInitData() {
        // Someone already signed in has nothing to do here.
        if (checkLogin && LoginManager.getInstance().isLogin()) {
            finishActivity();
            return;
        }
        // The WeChat page when WeChat sign-in is on and WeChat is installed (and the password page
        // was not asked for with "isPwd"); else the account/password page. The extras go along.
        Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        boolean wechat = !getIntent().getBooleanExtra("isPwd", false) && ResUtils.getBoolean(R.string.has_weixin)
                && AppInstallUtils.isInstalled(this, getString(R.string.wechat_package_name));
        loadRootFragment(R.id.fl_login_container, wechat ? LoginWxFragment.newInstance(args) : LoginFragment.newInstance(args));
    }

    /**
     * Closes the login once it has succeeded (the login pages call it).
     */
    public void finishActivity() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The configured login look: "1" the plain one without a background, "2" (the default, also
     * when the settings are not loaded) the one with a background.
     */
    public static String getLoginStyle(Context context) {
        try {
            Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
            if (login != null && !TextUtils.isEmpty(login.getStyle())) {
                return login.getStyle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "2";
    }

    /**
     * Makes sure the chat (IM) account of the user uid, who has just signed in, is fetched and
     * checked: when force, or when the stored IM account is missing or another user's.
     */
    public static void getImAccount(boolean force, int uid) {
        if (uid <= 0) {
            return;
        }
        LoginManager loginManager = LoginManager.getInstance();
        boolean sameUser = String.valueOf(uid).equals(String.valueOf(loginManager.getUid()));
        if (force || !sameUser || TextUtils.isEmpty(loginManager.getImAccount())) {
            ImAccountVerifier.INSTANCE.verifyAccount();
        }
    }
}
