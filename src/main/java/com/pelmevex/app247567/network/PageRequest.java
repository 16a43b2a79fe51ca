/*
 * Fetches one page of the users who like uid. requestLikeList creates the LikerApi call on the
 * shared ApiClient, gives it to the callback's onBefore, then queues it so the MyLikeEntity answer
 * reaches the same callback.
 */
package com.pelmevex.app247567.network;

import com.pelmevex.app247567.entity.my.MyLikeEntity;
import com.pelmevex.app247567.http.HttpCallback;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Paged request of the users who like another user (uid).
 */
public class PageRequest<T> {

    public interface LikerApi {
        @GET("user/likers")
        Call<MyLikeEntity> likers(@Query("uid") int uid, @Query("page") int page);
    }

    public void requestLikeList(int uid, int page, HttpCallback<MyLikeEntity> callback) {
        Call<MyLikeEntity> call = ApiClient.getInstance().create(LikerApi.class).likers(uid, page);
        callback.onBefore(HttpCallback.toRequest(call));
        call.enqueue(callback);
    }
}
