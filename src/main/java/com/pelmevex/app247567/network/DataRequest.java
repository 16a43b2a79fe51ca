package com.pelmevex.app247567.network;

import com.pelmevex.app247567.entity.login.VerifyCodeEntiry;
import com.pelmevex.app247567.http.HttpCallback;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Settings requests on the app's server; each reports to its HttpCallback.
 */
public class DataRequest<T> {

    public interface DataService {
        @GET("user/verify-code-config")
        Call<VerifyCodeEntiry> getVerifyCodeConfig();
    }

    /**
     * Whether the password reset asks for the picture code.
     */
    public void getVerifyCodeConfig(HttpCallback callback) {
        Call<VerifyCodeEntiry> call = ApiClient.getInstance().create(DataService.class).getVerifyCodeConfig();
        callback.onBefore(HttpCallback.toRequest(call));
        call.enqueue(callback);
    }
}
