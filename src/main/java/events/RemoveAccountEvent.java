package events;

/**
 * Posted on the bus when a stored account has been removed from the device; uid is its user id.
 */
public class RemoveAccountEvent {

    private int uid;

    public RemoveAccountEvent(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }
}
