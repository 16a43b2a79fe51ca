package com.pelmevex.app247567.request;

import com.pelmevex.app247567.entity.my.MyLikeEntity;
import com.pelmevex.app247567.http.HttpCallback;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Paged requests of the viewer's like lists (type 0: who likes me, 1: whom I like, 2: both ways).
 */
public class PageRequest<T> {

    public interface LikeApi {
        @GET("user/my-likes")
        Call<MyLikeEntity> likeList(@Query("type") int type, @Query("page") int page);
    }

    public void requestLikeList(int type, int page, HttpCallback<MyLikeEntity> callback) {
        Call<MyLikeEntity> call = ApiClient.getInstance().create(LikeApi.class).likeList(type, page);
        callback.onBefore(HttpCallback.toRequest(call));
        call.enqueue(callback);
    }
}
