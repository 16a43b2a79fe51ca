package event;

import packet.RedPacketSendEvent;

/**
 * Posted on the bus when a red packet has been paid and sent to its target (a chat, a group, or a
 * shared post), given by its type and id (SendPacketEntity.RedPacketTargetType); the bus hands it
 * to the subscribers of RedPacketSendEvent too (the post page).
 */
public class RedPacketSentEvent extends RedPacketSendEvent {

    public RedPacketSentEvent(int targetType, int targetId) {
        super(targetType, targetId);
    }
}
