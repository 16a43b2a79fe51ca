/*
 * Publishes a reply through ForumApi on the shared ApiClient. It gives the request to the
 * callback's onBefore before queuing the call. The caller chooses the result type T, not the API
 * declaration.
 */
package com.pelmevex.app247567.network;

import com.pelmevex.app247567.http.HttpCallback;

import api.ForumApi;
import network.ApiClient;
import retrofit2.Call;

/**
 * Sends the publish screens' requests and hands the answer (as T) to an HttpCallback.
 */
public class RequestClient<T> {

    /** Publishes a reply; see ForumApi.publishReply. */
    @SuppressWarnings("unchecked")
    public void publishReply(String fid, String tid, String threadTitle, String pid, String replyId, String content,
                             String replyToId, String aid, int type, String latitude, String longitude,
                             String phoneModel, String systemVersion, String network, String appVersion,
                             int[] atUids, HttpCallback<T> callback) {
        // The double cast drops ForumApi's declared response type so the call can be typed as T.
        // Retrofit still converts the body to the type ForumApi declares, so T must match it for
        // the callback to get the expected object.
        Call<T> call = (Call<T>) (Call<?>) ApiClient.getInstance().create(ForumApi.class).publishReply(fid, tid, threadTitle, pid,
                replyId, content, replyToId, aid, type, latitude, longitude, phoneModel, systemVersion, network, appVersion, atUids);
        callback.onBefore(HttpCallback.toRequest(call));
        call.enqueue(callback);
    }
}
