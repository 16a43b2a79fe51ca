package com.qianfanyun.base.entity.event.pai;

/**
 * Posted when a comment's "reply" is tapped: the item it belongs to (sideId), the comment answered
 * (replyId) and its author's name, and where it comes from (type, e.g. "comment").
 */
public class ReplyInfoEvent {

    private int sideId;
    private int replyId;
    private String replyUsername;
    private String type;

    public ReplyInfoEvent() {
    }

    public ReplyInfoEvent(int sideId, int replyId, String replyUsername, String type) {
        this.sideId = sideId;
        this.replyId = replyId;
        this.replyUsername = replyUsername;
        this.type = type;
    }

    public int getSideId() { return sideId; }
    public void setSideId(int sideId) { this.sideId = sideId; }
    public int getReplyId() { return replyId; }
    public void setReplyId(int replyId) { this.replyId = replyId; }
    public String getReplyUsername() { return replyUsername; }
    public void setReplyUsername(String replyUsername) { this.replyUsername = replyUsername; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
