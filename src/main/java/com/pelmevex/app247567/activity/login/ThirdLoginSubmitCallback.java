/*
 * Handles the thirdLoginRegister reply for ThirdLoginFillUserInfoActivity. When ret is 0, it maps
 * the login type to a session type and stores the user in UserSessionStore. If an account is
 * already logged in, it logs that out and lets ProfileSaveListener finish; otherwise it saves
 * login data and opens the avatar upload screen here. Network failures and other codes dismiss the
 * progress dialog and re-enable the form, except 10004, which shows a dialog whose button closes
 * the screen.
 */
package com.pelmevex.app247567.activity.login;

import android.content.Intent;

import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.util.AccountManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.UserSessionStore;
import com.wangjing.dbhelper.model.UserDataEntity;

import dialog.ConfirmDialog;

import callback.ApiCallback;

import account.LoginManager;

import retrofit2.Call;

public class ThirdLoginSubmitCallback extends ApiCallback<BaseEntity<UserDataEntity>> {
    /**
     * These fields are read by ProfileSaveListener and ReturnToLoginClickListener, which get this
     * callback as their source.
     */
    public final ThirdLoginFillUserInfoActivity activity;
    public final String loginType;
    public final String openId;
    public final String unionId;
    public final String avatar;
    public final int gender;

    public ThirdLoginSubmitCallback(ThirdLoginFillUserInfoActivity activity, String loginType, String openId, String unionId, String avatar, int gender) {
        this.activity = activity;
        this.loginType = loginType;
        this.openId = openId;
        this.unionId = unionId;
        this.avatar = avatar;
        this.gender = gender;
    }

    @Override
    public void onAfter() {

    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> data) {
        int ret = data.getRet();
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        // A nonzero ret reaching onSuc only dismisses the dialog and leaves the inputs disabled.
        if (ret == 0) {

            String type = "";
            // Example: "sinaweibo" is stored as "sina", and any type not listed is stored as "".
            if ("qq".equals(loginType)) {
                type = "qq";
            } else if ("wechat".equals(loginType)) {
                type = "wechat";
            } else if ("sinaweibo".equals(loginType)) {
                type = "sina";
            }
            UserDataEntity user = data.getData();
            UserSessionStore.saveUser(ThirdLoginFillUserInfoActivity.getSessionContext(activity), user, type);
            // When an account is already logged in, saving and navigation wait until logout
            // reports back, so they run after that account is cleared.
            if (LoginManager.getInstance().isLoggedIn()) {
                AccountManager.logout(new ProfileSaveListener(this, user));
            } else {
                AccountManager.saveLoginInfo(user, loginType, openId, unionId);
                AccountManager.saveUserInfo(user);
                LoginActivity.getImAccount(false, user.getUser_id());
                Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getRegisterContext(activity), RegistUploadAvatarActivity.class);
                intent.putExtra("THIRD_AVATER", avatar);
                intent.putExtra("regist_key_gender", gender);
                intent.putExtra("type", "third");
                activity.startActivity(intent);
            }

        }
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int retCode) {
        activity.setViewEnableStatus(true);
        // Checks for null and for showing, so a dialog that is absent or already closed is left
        // alone before the form is re-enabled.
        if (ThirdLoginFillUserInfoActivity.getProgressDialog(activity) != null && ThirdLoginFillUserInfoActivity.getProgressDialog(activity).isShowing()) {
            ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        }
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        // For 10004 the inputs stay disabled, and the user can only leave through the dialog's
        // button, which finishes the activity.
        if (ret == 10004) {
            ConfirmDialog confirmDialog = new ConfirmDialog(ThirdLoginFillUserInfoActivity.getDialogContext(activity));
            confirmDialog.showMessage("", "验证码已失效，请返回重新获取", "返回去获取");
            confirmDialog.getConfirmButton().setOnClickListener(new ReturnToLoginClickListener(this, confirmDialog));
        } else {
            activity.setViewEnableStatus(true);
        }
    }
}
