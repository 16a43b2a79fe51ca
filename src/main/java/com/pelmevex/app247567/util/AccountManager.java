package com.pelmevex.app247567.util;

import android.content.Context;
import android.util.Base64;
import android.widget.Toast;

import com.greendao.UserLoginEntityDao;
import com.pelmevex.app247567.MyApplication;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.nio.charset.StandardCharsets;
import java.util.List;

import account.LoginManager;
import callback.ApiCallback;
import database.GreenDaoManager;
import events.RemoveAccountEvent;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The accounts stored on the device (greenDAO, UserLoginEntity), newest use first, and signing in
 * and out of them.
 */
public class AccountManager {

    /**
     * At most this many accounts are kept on one device.
     */
    public static final int MAX_ACCOUNTS = 5;

    /**
     * Told how a sign-out (or sign-in) goes.
     */
    public interface AccountLoginCallback {
        void onStart();

        void onSuccess();

        void onFailure(String message);
    }

    /**
     * Told how a switch to another stored account goes.
     */
    public interface AccountSwitchCallback {
        void onSuccess();

        void onFailure(String message);

        void onCancel();
    }

    /**
     * The server's sign-in with a stored account's name and password (Base64, encode=1).
     */
    public interface AccountApi {
        @FormUrlEncoded
        @POST("user/login")
        Call<BaseEntity<UserDataEntity>> login(@Field("username") String username, @Field("password") String password,
                                               @Field("encode") int encode);
    }

    /**
     * All stored accounts, the most recently used first.
     */
    public static List<UserLoginEntity> getAccounts() {
        return GreenDaoManager.getInstance().getUserLoginQuery()
                .orderDesc(UserLoginEntityDao.Properties.UpdateTime).list();
    }

    /**
     * The stored account of uid, or null.
     */
    public static UserLoginEntity getAccount(int uid) {
        return GreenDaoManager.getInstance().getUserLogin(uid);
    }

    /**
     * Stores the account of user (or refreshes its name and avatar), as used now.
     */
    public static void addAccount(UserDataEntity user) {
        GreenDaoManager.getInstance().saveUser(user);
    }

    /**
     * Stores user's account with the password it signed in with.
     */
    public static void saveAccount(UserDataEntity user, String password) {
        UserLoginEntity entity = GreenDaoManager.getInstance().saveUser(user);
        if (entity != null && password != null && !password.isEmpty()) {
            entity.setDecodeUserPassword(password);
            GreenDaoManager.getAccountDao().insertOrReplace(entity);
        }
    }

    /**
     * Records how the account of uid signed in (null: name and password).
     */
    public static void saveLoginType(String loginType, int uid) {
        UserLoginEntity entity = getAccount(uid);
        if (entity != null) {
            entity.setLoginType(loginType);
            GreenDaoManager.getAccountDao().insertOrReplace(entity);
        }
    }

    /**
     * Makes user the signed-in user (its data kept: admin level, bans, ...), stores its account and tells
     * the bus (LoginEvent).
     */
    public static void saveUserInfo(UserDataEntity user) {
        if (user == null) {
            return;
        }
        LoginManager.getInstance().saveUser(user);
        addAccount(user);
        MyApplication.getBus().post(new LoginEvent(user.getUser_id()));
    }

    /**
     * Removes the stored account of uid and tells the bus (RemoveAccountEvent).
     */
    public static void removeAccount(int uid) {
        UserLoginEntity entity = getAccount(uid);
        if (entity != null) {
            GreenDaoManager.getInstance().deleteUserLogin(entity);
        }
        MyApplication.getBus().post(new RemoveAccountEvent(uid));
    }

    /**
     * Whether another account may not be added now: true (with a message) once MAX_ACCOUNTS are
     * stored.
     */
    public static boolean isBlocked(Context context) {
        if (getAccounts().size() >= MAX_ACCOUNTS) {
            Toast.makeText(context, "最多只能添加" + MAX_ACCOUNTS + "个账号", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Signs the current user out on this device (the stored account stays).
     */
    public static void logout(AccountLoginCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        try {
            LoginManager.getInstance().logout();
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(e.getMessage());
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Signs in as the stored account entity with its stored password (the server's user/login);
     * on success it becomes the signed-in user and its account the most recently used, and a
     * LoginEvent is posted. An account without a stored password must sign in again.
     */
    public static void switchAccount(Context context, final UserLoginEntity entity, final AccountSwitchCallback callback) {
        if (entity == null) {
            callback.onCancel();
            return;
        }
        String password = entity.getDecodeUserPassword();
        if (password.isEmpty()) {
            callback.onFailure("该账号需要重新登录");
            return;
        }
        String encoded = Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        ApiClient.getInstance().create(AccountApi.class).login(entity.getUserName(), encoded, 1)
                .enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int ret) {
                        callback.onFailure("网络错误(" + ret + ")");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> body, int ret) {
                        callback.onFailure(body.getText());
                    }

                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> body) {
                        UserDataEntity user = body.getData();
                        if (user == null || user.getUser_id() == 0) {
                            // The server names nobody: the stored account is the one signed in.
                            user = new UserDataEntity();
                            user.setUser_id(entity.getUid());
                            user.setUsername(entity.getUserName());
                            user.setAvatar(entity.getAvatar());
                        }
                        LoginManager.getInstance().logout();
                        saveUserInfo(user);
                        callback.onSuccess();
                    }
                });
    }

    /**
     * Whether the stored account of uid must sign in again: not used for 30 days.
     */
    public static boolean isAccountExpired(int uid) {
        UserLoginEntity entity = getAccount(uid);
        return entity == null || System.currentTimeMillis() - entity.getUpdateTime() > 30L * 24 * 3600 * 1000;
    }

    /**
     * Whether signing in as userName must stop (with a message): a new account once MAX_ACCOUNTS
     * are stored.
     */
    public static boolean interceptLogin(Context context, String userName) {
        for (UserLoginEntity entity : getAccounts()) {
            if (entity.getUserName() != null && entity.getUserName().equals(userName)) {
                return false;
            }
        }
        return isBlocked(context);
    }

    /**
     * Stores the account of user, signed in through the platform loginType.
     */
    public static void saveLoginInfo(UserDataEntity user, String loginType, String openId, String unionId) {
        addAccount(user);
        saveLoginType(loginType, user.getUser_id());
    }
}
