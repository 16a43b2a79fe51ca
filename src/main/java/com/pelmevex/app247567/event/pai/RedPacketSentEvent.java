package com.pelmevex.app247567.event.pai;

import com.pelmevex.app247567.entity.wallet.SendShareRedPacketEntity;

/**
 * Posted when a share red packet was ordered for moment paiId (it applies once paid).
 */
public class RedPacketSentEvent {
    public int paiId;
    public SendShareRedPacketEntity.DataEntity redPacket;

    public RedPacketSentEvent(int paiId, SendShareRedPacketEntity.DataEntity redPacket) {
        this.paiId = paiId;
        this.redPacket = redPacket;
    }

    public int getPaiId() {
        return paiId;
    }

    public SendShareRedPacketEntity.DataEntity getRedPacket() {
        return redPacket;
    }
}
