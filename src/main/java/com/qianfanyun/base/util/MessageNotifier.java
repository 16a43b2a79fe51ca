/*
 * Builds a system notification for a received chat message and posts it under an id derived from
 * the sender, so a newer message from the same sender replaces the earlier one instead of
 * stacking. The posted ids are kept in a shared list that is accessed only while synchronized on
 * the list itself. cancelAll removes just those ids, while clearAll removes every notification of
 * the app, and both empty the list. notifyMessage takes its text from describe, which maps the
 * message type to a label or to the message content.
 */
package com.qianfanyun.base.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.pelmevex.app247567.R;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.utilslibrary.ApplicationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * System notifications of received chat messages (one per sender).
 */
public class MessageNotifier {

    /**
     * Used both to create the channel and to build the notification on API 26 and later, so the
     * two must stay the same value.
     */
    public static final String CHANNEL_ID = "chat_message";
    /**
     * Ids posted by notifyMessage, each at most once; every read and write happens inside
     * synchronized (shownIds).
     */
    private static final List<Integer> shownIds = new ArrayList<>();

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Shows message (sender's nickname as title, the text or a kind such as "[图片]" as text).
     */
    public static void notifyMessage(QfMessage message, Context context) {
        if (message == null || context == null) {
            return;
        }
        NotificationManager nm = manager(context);
        if (nm == null) {
            return;
        }
        Notification.Builder builder;
        // From API 26 a notification needs a channel; creating a channel that already exists does
        // not make a second one, so doing it for each message is allowed.
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "聊天消息",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // The title falls back to the sender id when the nickname extra is missing or empty.
        String title = message.getStringExt("from_nickname");
        if (TextUtils.isEmpty(title)) {
            title = message.getFrom();
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(describe(message))
                .setWhen(message.getSendTime() > 0 ? message.getSendTime() : System.currentTimeMillis())
                .setAutoCancel(true);
        // Prefixing "" turns a null sender into the text "null" instead of throwing; equal senders
        // give equal hashes, so two messages from one sender show as one notification updated in
        // place.
        int id = ("" + message.getFrom()).hashCode();
        nm.notify(id, builder.build());
        synchronized (shownIds) {
            if (!shownIds.contains(id)) {
                shownIds.add(id);
            }
        }
    }

    /**
     * The text shown for a message: its content for text, its kind otherwise.
     */
    public static String describe(QfMessage message) {
        // Types 2 to 5 map to bracketed labels; every other type, text included, shows the
        // content, or "" when it is null.
        switch (message.getType()) {
            case 2:
                return "[图片]";
            case 3:
                return "[语音]";
            case 4:
                return "[视频]";
            case 5:
                return "[位置]";
            default:
                return message.getContent() == null ? "" : message.getContent();
        }
    }

    /**
     * Removes the message notifications this class showed.
     */
    public static void cancelAll() {
        Context context = ApplicationUtils.getApplication();
        NotificationManager nm = manager(context);
        // The list is cleared even when no NotificationManager is available, so stale ids are not
        // cancelled later.
        synchronized (shownIds) {
            if (nm != null) {
                for (Integer id : shownIds) {
                    nm.cancel(id);
                }
            }
            shownIds.clear();
        }
    }

    /**
     * Removes all of the app's notifications.
     */
    public static void clearAll() {
        // cancelAll on the manager also removes notifications that are not in shownIds; the list
        // is emptied to match.
        NotificationManager nm = manager(ApplicationUtils.getApplication());
        if (nm != null) {
            nm.cancelAll();
        }
        synchronized (shownIds) {
            shownIds.clear();
        }
    }
}
