package com.qianfan.qfim.db.dbhelper.model.im;

import java.io.Serializable;

/**
 * One IM message: who it is from and to, its type (1 text, 2 picture, 3 voice, 4 video, 5
 * location), its content and its send status (1 sending, 2 sent, 3 failed).
 */
public class QfMessage implements Serializable {

    public static final int TYPE_TEXT = 1;
    /** Send status (status and send_status): 1 sending, 2 sent, 3 failed (as the chat list reads it). */
    public static final int STATUS_SENDING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAIL = 3;

    private String id;
    private String from;
    private String to;
    private int type;
    private String content;
    private long sendTime;
    private int status;

    public QfMessage() {
    }

    /**
     * A text message to user to.
     */
    public static QfMessage createTextMessage(String from, String to, String text) {
        QfMessage message = new QfMessage();
        message.id = java.util.UUID.randomUUID().toString();
        message.from = from;
        message.to = to;
        message.type = TYPE_TEXT;
        message.content = text;
        message.sendTime = System.currentTimeMillis();
        message.status = STATUS_SENDING;
        message.send_status = STATUS_SENDING;
        message.direct = DIRECT_SEND;
        return message;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getSendTime() { return sendTime; }
    public void setSendTime(long sendTime) { this.sendTime = sendTime; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public long getSend_time() { return sendTime; }

    /**
     * 1 single chat, 2 group chat.
     */
    public static final int CHAT_SINGLE = 1;
    public static final int CHAT_GROUP = 2;
    /**
     * direct: 1 sent by this user, 0 received (as the chat list and the sync converters read it).
     */
    public static final int DIRECT_SEND = 1;
    public static final int DIRECT_RECEIVE = 0;

    private int chat_type = CHAT_SINGLE;
    private int read_status;
    private int send_status;
    private int direct;
    /**
     * Extra fields as a JSON object text ("" or null: none).
     */
    private String ext;
    private int imagePosition;

    /**
     * A message as the server or the sync converters give it.
     */
    public QfMessage(String id, int chatType, String from, String to, int type, int status, int readStatus,
                     long sendTime, String content, String ext, int direct) {
        this.id = id;
        this.chat_type = chatType;
        this.from = from;
        this.to = to;
        this.type = type;
        this.status = status;
        this.send_status = status;
        this.read_status = readStatus;
        this.sendTime = sendTime;
        this.content = content;
        this.ext = ext;
        this.direct = direct;
    }

    public int getChat_type() { return chat_type; }
    public void setChat_type(int chat_type) { this.chat_type = chat_type; }
    public int getRead_status() { return read_status; }
    public void setRead_status(int read_status) { this.read_status = read_status; }
    public int getSend_status() { return send_status; }
    public void setSend_status(int send_status) { this.send_status = send_status; }
    public int getDirect() { return direct; }
    public void setDirect(int direct) { this.direct = direct; }
    public String getExt() { return ext; }
    public void setExt(String ext) { this.ext = ext; }
    public int getImagePosition() { return imagePosition; }
    public void setImagePosition(int imagePosition) { this.imagePosition = imagePosition; }

    /**
     * The extra fields parsed (an empty object when there are none or they don't parse).
     */
    private com.alibaba.fastjson.JSONObject extObject() {
        if (ext == null || ext.isEmpty()) {
            return new com.alibaba.fastjson.JSONObject();
        }
        try {
            com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(ext);
            return object == null ? new com.alibaba.fastjson.JSONObject() : object;
        } catch (Exception e) {
            return new com.alibaba.fastjson.JSONObject();
        }
    }

    public boolean containsKey(String key) {
        return extObject().containsKey(key);
    }

    /**
     * The extra field as text (objects as their JSON text); "" when absent.
     */
    public String getStringExt(String key) {
        Object value = extObject().get(key);
        if (value == null) {
            return "";
        }
        if (value instanceof String) {
            return (String) value;
        }
        return com.alibaba.fastjson.JSON.toJSONString(value);
    }

    /**
     * The extra field as a number; 0 when absent or not a number.
     */
    public int getIntExt(String key) {
        try {
            Integer value = extObject().getInteger(key);
            return value == null ? 0 : value;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The extra field as an org.json object; null when absent or not an object.
     */
    public org.json.JSONObject getJsonObjectExt(String key) {
        Object value = extObject().get(key);
        if (value == null) {
            return null;
        }
        String text = value instanceof String ? (String) value : com.alibaba.fastjson.JSON.toJSONString(value);
        try {
            return new org.json.JSONObject(text);
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /**
     * The extra field as an org.json array; null when absent.
     */
    public org.json.JSONArray getJsonArrayExt(String key) throws org.json.JSONException {
        Object value = extObject().get(key);
        if (value == null) {
            return null;
        }
        String text = value instanceof String ? (String) value : com.alibaba.fastjson.JSON.toJSONString(value);
        return new org.json.JSONArray(text);
    }

    /**
     * The extra field as a fastjson object; null when absent or not an object.
     */
    public com.alibaba.fastjson.JSONObject getFastJsonObjectExt(String key) {
        try {
            return extObject().getJSONObject(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sets one extra field (kept in ext as JSON).
     */
    public void setAttribute(String key, Object value) {
        com.alibaba.fastjson.JSONObject object = extObject();
        object.put(key, value);
        ext = object.toJSONString();
    }

    /** Same as setAttribute. */
    public void putExt(String key, Object value) {
        setAttribute(key, value);
    }

    /**
     * The body by type: text (1) as QfTextMessageContent, picture (2), voice (3), video (4) and
     * location (5) parsed from the JSON content; other types give their text body.
     */
    public Object getContentObject() {
        Class<?> type;
        switch (this.type) {
            case 2: type = com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent.class; break;
            case 3: type = com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent.class; break;
            case 4: type = com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent.class; break;
            case 5: type = com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent.class; break;
            default: return new com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent(content);
        }
        Object body = null;
        try {
            body = com.alibaba.fastjson.JSON.parseObject(content, type);
        } catch (Exception e) {
            body = null;
        }
        if (body == null) {
            try {
                body = type.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return body;
    }

    /** Told how sending this message (and its upload) goes. */
    public interface MessageSendStatusListener {
        void onProgress(int progress);

        void onSuccess();

        void onError(int code, String error);
    }

    private transient MessageSendStatusListener messageSendStatusListener;

    public void setMessageSendStatusListener(MessageSendStatusListener listener) {
        messageSendStatusListener = listener;
    }

    public MessageSendStatusListener getMessageSendStatusListener() {
        return messageSendStatusListener;
    }
}
