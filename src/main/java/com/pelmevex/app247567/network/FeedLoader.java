/*
 * Fetches paged moments content through Retrofit interfaces created on the shared ApiClient. Both
 * public methods build a call and enqueue it directly on the given callback, so this class never
 * calls the callback's onBefore. requestPage takes a raw callback, which is why the unchecked
 * warning is suppressed.
 */
package com.pelmevex.app247567.network;

import com.pelmevex.app247567.entity.pai.PaiRecommendEntity;
import com.pelmevex.app247567.http.HttpCallback;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Loads the moments feeds by page: the head of the moments tab (requestPage, a PaiRecommendEntity)
 * and the video feed after a moment (loadVideoFeed, a ModuleDataEntity).
 */
public class FeedLoader<T> {

    public interface Api {
        @GET("side/recommend")
        Call<PaiRecommendEntity> recommend(@Query("page") int page, @Query("offset") int offset);

        @GET("side/video-feed")
        Call<ModuleDataEntity> videoFeed(@Query("side_id") int sideId, @Query("reply_id") int replyId,
                                         @Query("cursor") int cursor, @Query("type") int type,
                                         @Query("scenario") String scenario);
    }

    private Api api() {
        return ApiClient.getInstance().create(Api.class);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void requestPage(int page, int offset, HttpCallback callback) {
        api().recommend(page, offset).enqueue(callback);
    }

    /**
     * The callback is typed, so the body arrives as a ModuleDataEntity without a cast; every
     * argument is sent as a query parameter.
     */
    public void loadVideoFeed(int sideId, int replyId, int cursor, int type, String scenario,
                              HttpCallback<ModuleDataEntity> callback) {
        api().videoFeed(sideId, replyId, cursor, type, scenario).enqueue(callback);
    }
}
