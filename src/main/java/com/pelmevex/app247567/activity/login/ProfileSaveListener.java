/*
 * Completes a third-party registration once AccountManager.logout reports back. Success and
 * failure take the same steps: store the new account's login and profile data, request the IM
 * account for the new user id, and open the avatar upload screen with the third-party avatar,
 * gender and type "third".
 */
package com.pelmevex.app247567.activity.login;

import android.content.Intent;

import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.util.AccountManager;
import com.wangjing.dbhelper.model.UserDataEntity;

public class ProfileSaveListener implements AccountManager.AccountLoginCallback {
    /**
     * Supplies the login type, open id, union id, avatar and gender sent with the registration,
     * plus the activity used to start the next screen.
     */
    public final ThirdLoginSubmitCallback submitCallback;
    /**
     * The user returned by a successful thirdLoginRegister reply; it is saved here, after the old
     * account has been logged out.
     */
    public final UserDataEntity userData;

    public ProfileSaveListener(ThirdLoginSubmitCallback submitCallback, UserDataEntity userData) {
        this.submitCallback = submitCallback;
        this.userData = userData;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
        AccountManager.saveLoginInfo(userData, submitCallback.loginType, submitCallback.openId, submitCallback.unionId);
        AccountManager.saveUserInfo(userData);
        LoginActivity.getImAccount(false, userData.getUser_id());
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getLoginSuccessContext(submitCallback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", submitCallback.avatar);
        intent.putExtra("regist_key_gender", submitCallback.gender);
        intent.putExtra("type", "third");
        submitCallback.activity.startActivity(intent);
    }

    @Override
    public void onFailure(String errorMsg) {
        // A failed logout does not stop the flow. The new user is still saved and sent on, and the
        // only difference from onSuccess is the Context getter, which returns the same mContext.
        AccountManager.saveLoginInfo(userData, submitCallback.loginType, submitCallback.openId, submitCallback.unionId);
        AccountManager.saveUserInfo(userData);
        LoginActivity.getImAccount(false, userData.getUser_id());
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getLoginFailureContext(submitCallback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", submitCallback.avatar);
        intent.putExtra("regist_key_gender", submitCallback.gender);
        intent.putExtra("type", "third");
        submitCallback.activity.startActivity(intent);
    }
}
