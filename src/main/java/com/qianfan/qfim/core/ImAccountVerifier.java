/*
 * Reaches an IM login by one of two paths: credentials already stored lead straight to
 * ImClient.login; otherwise they are fetched through Retrofit and saved through LoginManager, and
 * then the login runs. Nothing happens when no user is signed in.
 */
package com.qianfan.qfim.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;

import account.LoginManager;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Makes sure the signed-in user has IM credentials: when they are missing they are fetched from
 * the server (chat/im-account) and kept; then the IM client logs in.
 */
public class ImAccountVerifier {

    public static final ImAccountVerifier INSTANCE = new ImAccountVerifier();

    public interface Api {
        @GET("chat/im-account")
        Call<BaseEntity<JSONObject>> getImAccount();
    }

    public void verifyAccount() {
        LoginManager loginManager = LoginManager.getInstance();
        if (!loginManager.isLogin()) {
            return;
        }
        // Only the username is checked; a stored username with no password or token still goes
        // straight to login.
        if (!TextUtils.isEmpty(loginManager.getImUsername())) {
            ImClient.INSTANCE.login();
            return;
        }
        ApiClient.getInstance().create(Api.class).getImAccount().enqueue(new ApiCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> entity) {
                JSONObject data = entity.getData();
                // A missing data object or an empty username ends quietly: nothing is saved and no
                // login is tried.
                if (data == null || TextUtils.isEmpty(data.getString("im_username"))) {
                    return;
                }
                LoginManager.getInstance().saveImAccount(data.getString("im_username"),
                        data.getString("im_password"), data.getString("im_token"));
                ImClient.INSTANCE.login();
            }

            // Other return codes, network failures and completion are all ignored, so nothing is
            // stored and a later verifyAccount call asks the server again.
            @Override
            public void onOtherRet(BaseEntity<JSONObject> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
