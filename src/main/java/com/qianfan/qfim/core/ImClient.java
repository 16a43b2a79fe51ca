/*
 * Holds one WebSocket, guarded by the instance lock together with the connected, connecting and
 * loggedIn flags. It reacts to the socket's callbacks, which OkHttp runs on its own thread: frames
 * are parsed in handleFrame and each listener call is posted to the main thread. Connecting
 * follows a fixed order: init builds the client, connect opens the socket, onOpen sets connected
 * and sends the login frame, and a login_success frame sets loggedIn. Outgoing messages are stored
 * first and kept in pending under their id until an ack completes them or failPending fails them
 * when the socket goes down; a message that cannot be queued fails at once.
 */
package com.qianfan.qfim.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfan.qfim.db.QfMessageStore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The app's own IM client: one WebSocket to the IM server (the host given to init, e.g.
 * ws://127.0.0.1:18248/), opened in the background; nothing blocks and a missing server only
 * reports onFailure.
 * <p>
 * Frames are JSON objects with a "cmd":
 * <ul>
 * <li>client to server: {"cmd":"login","app":..,"uid":..,"account":..,"username":..,"password":..,
 * "token":..}, {"cmd":"send","data":message}, {"cmd":"recall","msg_id":..,"chat_type":..}</li>
 * <li>server to client: {"cmd":"login_success"}, {"cmd":"message","data":message},
 * {"cmd":"command","data":message}, {"cmd":"ack","msg_id":..}, {"cmd":"update","data":message},
 * {"cmd":"other_device_login","code":..,"info":..}, {"cmd":"token_invalid","code":..,"info":..},
 * {"cmd":"token","token":..}</li>
 * </ul>
 * A message is {"id","chat_type","from","to","type","status","read_status","send_time","content",
 * "ext","direct"} (ext a JSON object).
 */
public class ImClient {

    public static final ImClient INSTANCE = new ImClient();

    private static final String TAG = "ImClient";

    /**
     * Told about messages (on the main thread).
     */
    public interface Listener {
        void onDataReady();

        void onMessageReceived(QfMessage message);

        void onMessageAcked(QfMessage message);

        void onMessageUpdated(QfMessage message);

        void onCommandReceived(QfMessage message);
    }

    /**
     * Who is signed in, asked at each connection.
     */
    public interface LoginInfoProvider {
        String getUid();

        String getImAccount();

        String getImUsername();

        String getPassword();

        String getImToken();
    }

    /**
     * Told about the connection and the protocol (on the main thread).
     */
    public interface ConnectionListener {
        void onMessage(String text);

        void onOpen(Response response);

        void onClosing(int code, String reason);

        void onClosed(int code, String reason);

        void onFailure(Throwable ex, Response response);

        void onConversationInitLocalStart();

        void onMessageSaved(QfMessage msg, String chatId);

        void onConversationInitLocalEnd();

        void onLoginSuccess();

        void onUnreadChanged();

        void onMessageParsed(QfMessage message);

        void onMessageParseFailure(String text, String message);

        void onMessageSend(String message);

        void onMessageSendFailure(int code, String reason);

        void onSendToken(String token);

        void onOtherDeviceLogin(int code, String info);

        void onGetTokenFailure(String code, String message, String request);

        void onTokenInvalid(int code, String info);

        void onTokenUpdated(String token);
    }

    /**
     * Result of sending one message.
     */
    public interface SendCallback {
        void onSuccess(QfMessage qfMessage);

        void onFailure(QfMessage qfMessage, int code, String text);
    }

    private Context context;
    /**
     * An empty host makes connect return without doing anything.
     */
    private String host = "";
    private String appKey = "";
    private boolean debug;
    private LoginInfoProvider loginInfoProvider;
    private Listener listener;
    private ConnectionListener connectionListener;
    private OkHttpClient httpClient;
    private WebSocket webSocket;
    /**
     * volatile because the flags are set on the socket thread and read from callers' threads
     * without the lock.
     */
    private volatile boolean connected;
    private volatile boolean connecting;
    private volatile boolean loggedIn;
    /**
     * Sent messages awaiting their ack, keyed by message id, each value holding the message and
     * its callback; a concurrent map because acks arrive on the socket thread while sendMessage
     * and disconnect run on callers' threads.
     */
    private final java.util.Map<String, Object[]> pending = new java.util.concurrent.ConcurrentHashMap<>();

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setConnectionListener(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    /**
     * Keeps the server address, app key and login source; connects at once when a user is signed
     * in (in the background).
     */
    public void init(Context context, String host, String appKey, LoginInfoProvider provider, boolean debug) {
        this.context = context.getApplicationContext();
        this.host = host == null ? "" : host;
        this.appKey = appKey == null ? "" : appKey;
        this.loginInfoProvider = provider;
        this.debug = debug;
        // No read timeout, since an idle chat may go long without frames; the 30 s ping keeps the
        // link alive and surfaces a dead one through onFailure, and opening gives up after 5 s.
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .pingInterval(30, TimeUnit.SECONDS)
                .build();
        // Posted before any connection, so the data-ready callbacks run even when no user is
        // signed in.
        post(new Runnable() {
            @Override
            public void run() {
                if (connectionListener != null) {
                    connectionListener.onConversationInitLocalStart();
                    connectionListener.onConversationInitLocalEnd();
                }
                if (listener != null) {
                    listener.onDataReady();
                }
            }
        });
        if (hasAccount()) {
            connect();
        }
    }

    public String getHost() {
        return host;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    private boolean hasAccount() {
        if (loginInfoProvider == null) {
            return false;
        }
        String uid = loginInfoProvider.getUid();
        // An empty uid or a uid of "0" both count as signed out.
        return !TextUtils.isEmpty(uid) && !"0".equals(uid);
    }

    /**
     * Opens the connection (in the background) when a user is signed in and none is open or
     * opening.
     */
    public synchronized void connect() {
        // Each guard returns quietly: before init, while a socket is open or opening, when signed
        // out, or with no host.
        if (httpClient == null || connected || connecting || !hasAccount() || TextUtils.isEmpty(host)) {
            return;
        }
        Request request;
        try {
            // Request.Builder rejects a URL it cannot parse with IllegalArgumentException; the
            // attempt is logged and dropped, and connecting stays false.
            request = new Request.Builder().url(host).build();
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "bad IM host " + host);
            return;
        }
        // Marks an attempt in flight until onOpen or markDown clears it, so connect calls made
        // meanwhile return early.
        connecting = true;
        // newWebSocket returns at once; the handshake runs in the background and reports to
        // SocketListener.
        webSocket = httpClient.newWebSocket(request, new SocketListener());
    }

    /**
     * Closes the connection (if any) and opens it again.
     */
    public synchronized void reconnect() {
        // disconnect clears every flag first, so this connect is not turned away by the old
        // socket's state.
        disconnect();
        connect();
    }

    public synchronized void disconnect() {
        if (webSocket != null) {
            // Normal-closure code 1000. Nulling webSocket while still holding the lock means the
            // old socket's later onClosed no longer matches, and markDown ignores it.
            webSocket.close(1000, "disconnect");
            webSocket = null;
        }
        connected = false;
        connecting = false;
        loggedIn = false;
        // Fails every pending send now instead of leaving it to wait for an ack that can no longer
        // come.
        failPending();
    }

    /**
     * Sends the login frame again (after the IM account changed).
     */
    public void login() {
        // When not connected, connect leads to onOpen, which sends the login frame itself.
        if (connected) {
            sendLogin();
        } else {
            connect();
        }
    }

    private void sendLogin() {
        // With no socket there is nothing to send on; the login goes out later from onOpen.
        if (loginInfoProvider == null || webSocket == null) {
            return;
        }
        JSONObject frame = new JSONObject();
        frame.put("cmd", "login");
        frame.put("app", appKey);
        frame.put("uid", loginInfoProvider.getUid());
        frame.put("account", loginInfoProvider.getImAccount());
        frame.put("username", loginInfoProvider.getImUsername());
        frame.put("password", loginInfoProvider.getPassword());
        frame.put("token", loginInfoProvider.getImToken());
        // Queued only while connected; the token callback below is posted whether or not the frame
        // was queued.
        sendFrame(frame);
        final String token = loginInfoProvider.getImToken();
        post(new Runnable() {
            @Override
            public void run() {
                if (connectionListener != null) {
                    // A null token is reported as an empty string.
                    connectionListener.onSendToken(token == null ? "" : token);
                }
            }
        });
    }

    private boolean sendFrame(JSONObject frame) {
        final String text = frame.toJSONString();
        WebSocket socket = webSocket;
        // send returns false when the socket is closing or closed or its outgoing queue is full; a
        // null socket or connected being false also count as not queued.
        boolean queued = socket != null && connected && socket.send(text);
        // onMessageSend reports queueing only; delivery is confirmed by an ack frame.
        if (queued) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (connectionListener != null) {
                        connectionListener.onMessageSend(text);
                    }
                }
            });
        }
        return queued;
    }

    /**
     * Sends message (filling in its id, sender and time when missing) and stores it; callback
     * (may be null) hears the server's ack, or a failure at once when not connected.
     */
    public void sendMessage(final QfMessage message, final SendCallback callback) {
        // A missing id gets a random UUID, which is also the key the server's ack must return in
        // msg_id.
        if (TextUtils.isEmpty(message.getId())) {
            message.setId(UUID.randomUUID().toString());
        }
        if (TextUtils.isEmpty(message.getFrom()) && loginInfoProvider != null) {
            message.setFrom(loginInfoProvider.getImUsername());
        }
        // 0 means unset; resendMessage zeroes it so that a retried message gets the current time.
        if (message.getSendTime() == 0) {
            message.setSendTime(System.currentTimeMillis());
        }
        message.setDirect(QfMessage.DIRECT_SEND);
        message.setStatus(QfMessage.STATUS_SENDING);
        message.setSend_status(QfMessage.STATUS_SENDING);
        // Stored with sending status before the send is tried, so the message is in the store and
        // any open conversation at once.
        saveMessage(message);
        JSONObject frame = new JSONObject();
        frame.put("cmd", "send");
        frame.put("data", toJson(message));
        // Registered before sending so that an ack arriving quickly on the socket thread finds the
        // entry.
        pending.put(message.getId(), new Object[]{message, callback});
        // Failing only when remove returns the entry makes sure only one path fails the message;
        // if failPending took it first, this does nothing.
        if (!sendFrame(frame) && pending.remove(message.getId()) != null) {
            failSend(message, callback, "not connected");
        }
    }

    /**
     * Sends again a message of this user that failed (same id, so it replaces the failed copy);
     * received messages and ones sent or on their way are left alone.
     */
    public void resendMessage(QfMessage message) {
        // Only a message this user sent whose send status is fail passes; every other message
        // returns at once.
        if (message.getDirect() != QfMessage.DIRECT_SEND || message.getSend_status() != QfMessage.STATUS_FAIL) {
            return;
        }
        // Zeroed so sendMessage stamps a new send time.
        message.setSendTime(0);
        sendMessage(message, null);
    }

    /**
     * Sends message in a chat of chatType (1 single, 2 group); the same for every message type
     * (text, picture, cmd, location, voice, video), whose body is already in the message.
     */
    public void sendTextMessage(int chatType, QfMessage message, SendCallback callback) {
        // Sets chat_type on the message itself, replacing any value it had.
        message.setChat_type(chatType);
        sendMessage(message, callback);
    }

    public void sendImageMessage(int chatType, QfMessage message, SendCallback callback) {
        sendTextMessage(chatType, message, callback);
    }

    public void sendCmdMessage(int chatType, QfMessage message, SendCallback callback) {
        sendTextMessage(chatType, message, callback);
    }

    public void sendLocationMessage(int chatType, QfMessage message, SendCallback callback) {
        sendTextMessage(chatType, message, callback);
    }

    public void sendVoiceMessage(int chatType, QfMessage message, SendCallback callback) {
        sendTextMessage(chatType, message, callback);
    }

    public void sendVideoMessage(int chatType, QfMessage message, SendCallback callback) {
        sendTextMessage(chatType, message, callback);
    }

    /** Same as recallPrivateMessage. */
    public void recallChatMessage(QfMessage message) {
        recallPrivateMessage(message);
    }

    public void recallPrivateMessage(QfMessage message) {
        recall(message, QfMessage.CHAT_SINGLE);
    }

    public void recallGroupMessage(QfMessage message) {
        recall(message, QfMessage.CHAT_GROUP);
    }

    private void recall(QfMessage message, int chatType) {
        if (message == null) {
            return;
        }
        JSONObject frame = new JSONObject();
        frame.put("cmd", "recall");
        frame.put("msg_id", message.getId());
        frame.put("chat_type", chatType);
        // The result of sendFrame is not used: while disconnected the recall is dropped without
        // any callback, and the message is not changed here.
        sendFrame(frame);
    }

    /**
     * The conversation a message belongs to: the group for group messages, otherwise the other
     * user.
     */
    public String chatIdOf(QfMessage message) {
        if (message.getChat_type() == QfMessage.CHAT_GROUP) {
            return message.getTo();
        }
        // For a one-to-one chat, the other side is to on sent messages and from on received ones:
        // a message from u1 to u2 has chat id u2 in u1's copy (direct send) and u1 in u2's copy
        // (direct receive).
        return message.getDirect() == QfMessage.DIRECT_SEND ? message.getTo() : message.getFrom();
    }

    private void saveMessage(final QfMessage message) {
        if (context != null) {
            try {
                // Saved to the store first, then appended to the open conversation when there is
                // one, so an open chat shows it without reloading.
                final String chatId = chatIdOf(message);
                QfMessageStore.getInstance(context).save(message, chatId);
                com.qianfan.qfim.db.dbhelper.model.im.QfConversation open =
                        ConversationManager.INSTANCE.findConversation(chatId);
                if (open != null) {
                    open.addMessage(message);
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (connectionListener != null) {
                            connectionListener.onMessageSaved(message, chatId);
                        }
                    }
                });
            } catch (RuntimeException e) {
                // A store failure is logged and swallowed, so sending or receiving carries on; the
                // conversation append and the onMessageSaved post are then skipped.
                Log.w(TAG, "message not stored: " + e);
            }
        }
    }

    private void failPending() {
        // Removing key by key lets this race safely with an ack on another thread: a null entry
        // means the ack took it first, so no message is failed after it succeeded.
        for (String id : pending.keySet()) {
            final Object[] entry = pending.remove(id);
            if (entry == null) {
                continue;
            }
            failSend((QfMessage) entry[0], (SendCallback) entry[1], "connection lost");
        }
    }

    private void failSend(final QfMessage message, final SendCallback callback, final String reason) {
        // Both status fields are set to fail and the message is stored again, so the failure also
        // shows in the stored copy.
        message.setStatus(QfMessage.STATUS_FAIL);
        message.setSend_status(QfMessage.STATUS_FAIL);
        saveMessage(message);
        post(new Runnable() {
            @Override
            public void run() {
                if (message.getMessageSendStatusListener() != null) {
                    // Every party is told with code -1 and the same reason text.
                    message.getMessageSendStatusListener().onError(-1, reason);
                }
                if (connectionListener != null) {
                    connectionListener.onMessageSendFailure(-1, reason);
                }
                if (callback != null) {
                    callback.onFailure(message, -1, reason);
                }
            }
        });
    }

    /**
     * Runs runnable on the main thread (the main looper of the running process).
     */
    private void post(Runnable runnable) {
        // A new Handler on each call, yet runnables still run in posting order because they all
        // share the main looper's queue.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static JSONObject toJson(QfMessage message) {
        JSONObject object = new JSONObject();
        object.put("id", message.getId());
        object.put("chat_type", message.getChat_type());
        object.put("from", message.getFrom());
        object.put("to", message.getTo());
        object.put("type", message.getType());
        object.put("status", message.getStatus());
        object.put("read_status", message.getRead_status());
        object.put("send_time", message.getSendTime());
        object.put("content", message.getContent());
        String ext = message.getExt();
        // ext travels as a JSON value, not a string: an empty ext becomes {} and any other text is
        // parsed, so text that is not valid JSON throws from here.
        object.put("ext", TextUtils.isEmpty(ext) ? new JSONObject() : JSON.parse(ext));
        object.put("direct", message.getDirect());
        return object;
    }

    /**
     * A message from its JSON form; received messages get direct 1 when the field is absent.
     */
    static QfMessage fromJson(JSONObject object) {
        Object ext = object.get("ext");
        // ext may arrive as an object or as text; an object is turned back into text, and a
        // missing ext becomes an empty string.
        String extText = ext == null ? "" : (ext instanceof String ? (String) ext : JSON.toJSONString(ext));
        // Absent fields take defaults: chat_type single, read_status 1, direct receive; other
        // numbers become 0 through getIntValue and getLongValue.
        return new QfMessage(object.getString("id"),
                object.containsKey("chat_type") ? object.getIntValue("chat_type") : QfMessage.CHAT_SINGLE,
                object.getString("from"), object.getString("to"), object.getIntValue("type"),
                object.getIntValue("status"),
                object.containsKey("read_status") ? object.getIntValue("read_status") : 1,
                object.getLongValue("send_time"), object.getString("content"), extText,
                object.containsKey("direct") ? object.getIntValue("direct") : QfMessage.DIRECT_RECEIVE);
    }

    private void handleFrame(final String text) {
        final JSONObject frame;
        try {
            frame = JSON.parseObject(text);
        } catch (Exception e) {
            // A frame that does not parse is reported to the connection listener and then dropped.
            post(new Runnable() {
                @Override
                public void run() {
                    if (connectionListener != null) {
                        connectionListener.onMessageParseFailure(String.valueOf(e.getMessage()), text);
                    }
                }
            });
            return;
        }
        if (frame == null) {
            return;
        }
        String cmd = frame.getString("cmd");
        if (cmd == null) {
            // A frame without cmd falls through to the default branch and is ignored.
            cmd = "";
        }
        switch (cmd) {
            case "login_success":
                // Set on the socket thread before the callback is posted, so isLoggedIn is already
                // true when onLoginSuccess runs.
                loggedIn = true;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (connectionListener != null) {
                            connectionListener.onLoginSuccess();
                        }
                    }
                });
                break;
            case "message":
            case "command":
            case "update": {
                JSONObject data = frame.getJSONObject("data");
                if (data == null) {
                    return;
                }
                final QfMessage message = fromJson(data);
                final String kind = cmd;
                // Command frames are passed on but never stored; message and update frames are
                // stored before any listener hears of them.
                if (!"command".equals(kind)) {
                    saveMessage(message);
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (connectionListener != null) {
                            connectionListener.onMessageParsed(message);
                        }
                        // Commands stop after onCommandReceived, so no unread change is reported
                        // for them.
                        if ("command".equals(kind)) {
                            if (listener != null) {
                                listener.onCommandReceived(message);
                            }
                            return;
                        }
                        if (listener != null) {
                            if ("update".equals(kind)) {
                                listener.onMessageUpdated(message);
                            } else {
                                listener.onMessageReceived(message);
                            }
                        }
                        if (connectionListener != null) {
                            // Reported after every received or updated message so that the UI can
                            // recount unread messages.
                            connectionListener.onUnreadChanged();
                        }
                    }
                });
                break;
            }
            case "ack": {
                // An ack whose id is not pending, because it was already failed or is unknown, is
                // ignored; the removal makes the success callbacks fire only once.
                final Object[] entry = pending.remove(frame.getString("msg_id"));
                if (entry == null) {
                    return;
                }
                final QfMessage message = (QfMessage) entry[0];
                final SendCallback callback = (SendCallback) entry[1];
                // The same object the sender holds is switched to success and stored again.
                message.setStatus(QfMessage.STATUS_SUCCESS);
                message.setSend_status(QfMessage.STATUS_SUCCESS);
                saveMessage(message);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (message.getMessageSendStatusListener() != null) {
                            message.getMessageSendStatusListener().onSuccess();
                        }
                        if (listener != null) {
                            listener.onMessageAcked(message);
                        }
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    }
                });
                break;
            }
            case "other_device_login": {
                final int code = frame.getIntValue("code");
                // String.valueOf turns a missing info into the text "null" rather than a null
                // reference.
                final String info = String.valueOf(frame.getString("info"));
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (connectionListener != null) {
                            connectionListener.onOtherDeviceLogin(code, info);
                        }
                    }
                });
                break;
            }
            case "token_invalid": {
                final int code = frame.getIntValue("code");
                final String info = String.valueOf(frame.getString("info"));
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (connectionListener != null) {
                            connectionListener.onTokenInvalid(code, info);
                        }
                    }
                });
                break;
            }
            case "token": {
                final String token = String.valueOf(frame.getString("token"));
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (connectionListener != null) {
                            connectionListener.onTokenUpdated(token);
                        }
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    private final class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, final Response response) {
            synchronized (ImClient.this) {
                // Callbacks from a socket that disconnect replaced or dropped are ignored, so a
                // late open cannot mark the current state connected.
                if (socket != webSocket) {
                    return;
                }
                connected = true;
                connecting = false;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (connectionListener != null) {
                        connectionListener.onOpen(response);
                    }
                }
            });
            // The login goes out right after the open, outside the lock; sendLogin reads
            // webSocket, which connect set.
            sendLogin();
        }

        @Override
        public void onMessage(WebSocket socket, final String text) {
            if (debug) {
                // Raw frames are logged only when init was given debug true.
                Log.d(TAG, "<- " + text);
            }
            // The raw text is posted to the connection listener before parsing; handleFrame then
            // runs on the socket thread.
            post(new Runnable() {
                @Override
                public void run() {
                    if (connectionListener != null) {
                        connectionListener.onMessage(text);
                    }
                }
            });
            handleFrame(text);
        }

        @Override
        public void onClosing(WebSocket socket, final int code, final String reason) {
            // Answers the server's close with 1000 to complete the close handshake; the flags are
            // cleared later, in onClosed.
            socket.close(1000, null);
            post(new Runnable() {
                @Override
                public void run() {
                    if (connectionListener != null) {
                        connectionListener.onClosing(code, reason);
                    }
                }
            });
        }

        @Override
        public void onClosed(WebSocket socket, final int code, final String reason) {
            // onClosed and onFailure both clear state through markDown, and both are reported to
            // the listener even for a stale socket.
            markDown(socket);
            post(new Runnable() {
                @Override
                public void run() {
                    if (connectionListener != null) {
                        connectionListener.onClosed(code, reason);
                    }
                }
            });
        }

        @Override
        public void onFailure(WebSocket socket, final Throwable t, final Response response) {
            markDown(socket);
            post(new Runnable() {
                @Override
                public void run() {
                    if (connectionListener != null) {
                        connectionListener.onFailure(t, response);
                    }
                }
            });
        }

        private void markDown(WebSocket socket) {
            synchronized (ImClient.this) {
                // Only the current socket clears the flags and fails pending sends, so the end of
                // a stale socket leaves a newer connection alone.
                if (socket == webSocket) {
                    webSocket = null;
                    connected = false;
                    connecting = false;
                    loggedIn = false;
                    // No reconnect is tried here; the next connect, reconnect or login call opens
                    // a new socket.
                    failPending();
                }
            }
        }
    }
}
