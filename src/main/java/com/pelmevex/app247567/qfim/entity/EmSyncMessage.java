package com.pelmevex.app247567.qfim.entity;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * One message of the old (Easemob) chat history, as the sync reads it, before it is turned into
 * the app's own QfMessage: msgType 0 single chat (else group), type "txt" / "img" / "file" /
 * "audio" / "video" / "loc" / "cmd", msgDirection 0 sent (else received), isRead 1 read,
 * status 2 sent successfully, body the type's fields (e.g. "msg" of a text), ext the extra
 * fields.
 */
public class EmSyncMessage implements Serializable {

    private String msgId = "";
    private int msgType;
    private String type = "txt";
    private int msgDirection;
    private int isRead;
    private int status;
    private long msgTime;
    private String from = "";
    private String to = "";
    private JSONObject body = new JSONObject();
    private JSONObject ext = new JSONObject();

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getMsgDirection() {
        return msgDirection;
    }

    public void setMsgDirection(int msgDirection) {
        this.msgDirection = msgDirection;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public JSONObject getBody() {
        return body;
    }

    public void setBody(JSONObject body) {
        this.body = body == null ? new JSONObject() : body;
    }

    public JSONObject getExt() {
        return ext;
    }

    public void setExt(JSONObject ext) {
        this.ext = ext == null ? new JSONObject() : ext;
    }
}
