package packet;


/**
 * A red packet was sent to a target (SendPacketEntity.RedPacketTargetType).
 */
public class RedPacketSendEvent {

    private int targetType;

    private int targetId;

    public RedPacketSendEvent(int targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getTargetId() {
        return targetId;
    }
}
