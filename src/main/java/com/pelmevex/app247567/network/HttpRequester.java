package com.pelmevex.app247567.network;

import com.pelmevex.app247567.entity.chat.UserInfoEntity;
import com.pelmevex.app247567.http.HttpCallback;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * User requests on the app's server; each reports to its HttpCallback (onBefore, onSuccess or
 * onError, onAfter).
 */
public class HttpRequester<T> {

    public interface UserService {
        @GET("user/info")
        Call<UserInfoEntity> getUserInfo(@Query("uid") String uid);
    }

    /**
     * The public profile of user uid.
     */
    public void getUserInfo(String uid, HttpCallback<UserInfoEntity> callback) {
        Call<UserInfoEntity> call = ApiClient.getInstance().create(UserService.class).getUserInfo(uid);
        callback.onBefore(HttpCallback.toRequest(call));
        call.enqueue(callback);
    }
}
