package event;

/**
 * Posted on the bus when a red packet has been paid and sent to its target (a chat, a group, or a
 * shared post), given by its type and id (SendPacketEntity.RedPacketTargetType).
 */
public class RedPacketSentEvent {

    private int targetType;
    private int targetId;

    public RedPacketSentEvent(int targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }
}
