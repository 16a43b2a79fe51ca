/*
 * Posts each outgoing message as a form to im/send through a lazily created singleton, then
 * records the outcome on the message itself and reports it to an optional SendCallback. The
 * request runs asynchronously through enqueue, so sendMessage returns before any result arrives.
 * The message's status is set to sent or failed before the callback sees it, and failure reasons
 * are never null.
 */
package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.BaseEntity;

import org.jetbrains.annotations.NotNull;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The IM core: sends messages through the server (im/send) and tells the sender the result.
 */
public class QfImCore {

    /**
     * Result of sending one message.
     */
    public interface SendCallback {
        void onSuccess(@NotNull QfMessage qfMessage);

        void onFailure(@NotNull QfMessage qfMessage, int code, @NotNull String text);
    }

    public interface Service {
        @FormUrlEncoded
        @POST("im/send")
        Call<BaseEntity<String>> send(@Field("msg_id") String msgId, @Field("from") String from, @Field("to") String to,
                                      @Field("type") int type, @Field("content") String content);
    }

    /**
     * Created on the first getInstance call; that method is synchronized, so concurrent first
     * calls still share one instance.
     */
    private static QfImCore instance;

    public static synchronized QfImCore getInstance() {
        if (instance == null) {
            instance = new QfImCore();
        }
        return instance;
    }

    /**
     * Sends message; its status becomes sent or failed, and callback (may be null) is told.
     */
    public void sendMessage(final QfMessage message, final SendCallback callback) {
        // The message must not be null, because its fields are read before the request is built; a
        // fresh Service proxy is created from ApiClient on every send.
        ApiClient.getInstance().create(Service.class)
                .send(message.getId(), message.getFrom(), message.getTo(), message.getType(), message.getContent())
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        message.setStatus(QfMessage.STATUS_SUCCESS);
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {
                        message.setStatus(QfMessage.STATUS_FAIL);
                        if (callback != null) {
                            // The ret value becomes the failure code, and a null entity text
                            // becomes "".
                            callback.onFailure(message, ret, entity.getText() == null ? "" : entity.getText());
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                        message.setStatus(QfMessage.STATUS_FAIL);
                        if (callback != null) {
                            // A null Throwable, or one with no message, gives an empty reason; the
                            // code is passed through unchanged.
                            callback.onFailure(message, code, t == null || t.getMessage() == null ? "" : t.getMessage());
                        }
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
