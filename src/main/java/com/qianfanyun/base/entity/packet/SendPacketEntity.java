package com.qianfanyun.base.entity.packet;

import java.io.Serializable;

/**
 * What a red packet is sent to: the target's type (RedPacketTargetType) and id (user, group,
 * thread or moment id). Handed to SendRedPacketActivity as the "red_packet_entity" extra.
 */
public class SendPacketEntity implements Serializable {

    /**
     * Kinds of red packet targets.
     */
    public static class RedPacketTargetType {
        /** A one-to-one chat: the target id is the other user's uid. */
        public static final int RED_PACKET_TARGET_TYPE_CHAT = 1;
        /** A group chat: the target id is the group's id. */
        public static final int RED_PACKET_TARGET_TYPE_GROUP = 2;
        /** A share red packet on a forum thread: the target id is the thread's id. */
        public static final int RED_PACKET_TARGET_TYPE_POST = 3;
        /** A share red packet on a moment (pai): the target id is the moment's id. */
        public static final int RED_PACKET_TARGET_TYPE_PAI = 4;
    }

    private int targetType;
    private int targetId;

    public SendPacketEntity() {
    }

    public SendPacketEntity(int targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
}
