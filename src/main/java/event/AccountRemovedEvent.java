package event;

/**
 * A stored account (uid) was removed from the login drop-down.
 */
public class AccountRemovedEvent {

    private int uid;

    public void setUid(int uid) {
        this.uid = uid;
    }
}
