package com.pelmevex.app247567.network;

import android.util.Base64;

import com.pelmevex.app247567.entity.BaseResultEntity;
import com.pelmevex.app247567.http.HttpCallback;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Password requests of the signed-in user on the app's server; each reports to its HttpCallback.
 */
public class AccountRequest<T> {

    public interface AccountService {
        @FormUrlEncoded
        @POST("user/send-verify-code")
        Call<BaseResultEntity> sendVerifyCode(@Field("type") int type, @Field("code") String picCode);

        @GET("user/send-verify-code")
        Call<BaseResultEntity> sendVerifyCodeByGet(@Query("type") int type, @Query("code") String picCode);

        @FormUrlEncoded
        @POST("user/reset-password")
        Call<BaseResultEntity> resetPassword(@Field("code") String picCode, @Field("verifyCode") String verifyCode,
                                             @Field("password") String password, @Field("encode") int encode);
    }

    private static AccountService service() {
        return ApiClient.getInstance().create(AccountService.class);
    }

    private static void send(Call<BaseResultEntity> call, HttpCallback callback) {
        callback.onBefore(HttpCallback.toRequest(call));
        call.enqueue(callback);
    }

    /**
     * Sends the SMS code of kind type (3: password reset), with the picture code when it is on.
     */
    public void sendVerifyCode(int type, String picCode, HttpCallback callback) {
        send(service().sendVerifyCode(type, picCode), callback);
    }

    /**
     * The same request as sendVerifyCode, made as a GET.
     */
    public void sendVerifyCodeAlternative(int type, String picCode, HttpCallback callback) {
        send(service().sendVerifyCodeByGet(type, picCode), callback);
    }

    /**
     * Sets the new password (sent Base64-encoded) once the SMS code is checked.
     */
    public void resetPassword(String picCode, String verifyCode, String password, HttpCallback callback) {
        send(service().resetPassword(picCode, verifyCode, Base64.encodeToString(password.getBytes(), Base64.NO_WRAP), 1), callback);
    }
}
