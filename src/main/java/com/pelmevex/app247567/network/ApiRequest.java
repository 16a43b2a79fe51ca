/*
 * Builds gift calls on the shared ApiClient and starts them asynchronously. Each public method
 * creates a fresh GiftService proxy and passes its call to enqueue. enqueue gives the request to
 * the callback's onBefore, then queues the call so the same callback receives the typed response.
 * No member uses the type parameter T.
 */
package com.pelmevex.app247567.network;

import com.pelmevex.app247567.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app247567.entity.gift.GiftSendApiEntity;
import com.pelmevex.app247567.http.HttpCallback;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Gift requests on the app's server; each one reports to its HttpCallback.
 */
public class ApiRequest<T> {

    /**
     * Retrofit turns these declarations into requests: the list is a GET, and the send posts its
     * arguments as form fields.
     */
    public interface GiftService {
        @GET("gift/list")
        Call<GiftDialogApiEntity> getGiftList();

        @FormUrlEncoded
        @POST("gift/send")
        Call<GiftSendApiEntity> sendGift(@Field("gid") int gid, @Field("num") int num, @Field("type") int type,
                                         @Field("target_id") int targetId, @Field("to_uid") int toUid,
                                         @Field("fid") int fid);
    }

    private static GiftService service() {
        return ApiClient.getInstance().create(GiftService.class);
    }

    /**
     * onBefore returns on the caller's thread before the call is queued, so it runs ahead of the
     * callback's result.
     */
    private static <E> void enqueue(Call<E> call, HttpCallback<E> callback) {
        callback.onBefore(HttpCallback.toRequest(call));
        call.enqueue(callback);
    }

    public void getGiftList(HttpCallback<GiftDialogApiEntity> callback) {
        enqueue(service().getGiftList(), callback);
    }

    /**
     * Gives num of gift gid to toUid for the target (type, targetId, fid) of the GiftSourceEntity.
     */
    public void sendGift(int gid, int num, int type, int targetId, int toUid, int fid,
                         HttpCallback<GiftSendApiEntity> callback) {
        // All six values go out unchanged as the form fields gid, num, type, target_id, to_uid and
        // fid.
        enqueue(service().sendGift(gid, num, type, targetId, toUid, fid), callback);
    }
}
