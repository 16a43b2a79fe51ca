/*
 * Forwards a message to the shared QfImCore and relays its success or failure to a SendListener; a
 * null listener just drops the result, while QfImCore still updates the message status.
 */
package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * Sends IM messages through QfImCore and reports the outcome to a SendListener.
 */
public class MessageSender {

    public interface SendListener {
        void onSendSuccess(QfMessage message);

        void onSendFailed(QfMessage message, int code, String reason);
    }

    public static void send(QfMessage message, final SendListener listener) {
        QfImCore.getInstance().sendMessage(message, new QfImCore.SendCallback() {
            @Override
            public void onSuccess(QfMessage qfMessage) {
                if (listener != null) listener.onSendSuccess(qfMessage);
            }

            @Override
            public void onFailure(QfMessage qfMessage, int code, String text) {
                // The reason is never null here, since QfImCore passes "" whenever no text is
                // available.
                if (listener != null) listener.onSendFailed(qfMessage, code, text);
            }
        });
    }
}
