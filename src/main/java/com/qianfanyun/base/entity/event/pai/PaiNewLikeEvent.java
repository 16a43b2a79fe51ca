package com.qianfanyun.base.entity.event.pai;

/**
 * A moment (sideId) was liked (like true) or unliked.
 */
public class PaiNewLikeEvent {
    public int sideId;
    public boolean like;

    public PaiNewLikeEvent(int sideId, boolean like) {
        this.sideId = sideId;
        this.like = like;
    }

    public int getSideId() {
        return sideId;
    }

    public boolean isLike() {
        return like;
    }
}
