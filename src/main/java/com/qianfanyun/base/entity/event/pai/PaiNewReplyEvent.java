package com.qianfanyun.base.entity.event.pai;

/**
 * A reply was added to a moment (sideId); replyEntity is the reply as the server returned it.
 */
public class PaiNewReplyEvent {
    public int sideId;
    public Object replyEntity;

    public PaiNewReplyEvent(int sideId, Object replyEntity) {
        this.sideId = sideId;
        this.replyEntity = replyEntity;
    }

    public int getSideId() {
        return sideId;
    }

    public Object getReplyEntity() {
        return replyEntity;
    }
}
