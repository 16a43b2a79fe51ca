package event;

/**
 * Posted when the viewer followed (1) or unfollowed (0) a user, so that user's fans count changes.
 */
public class FansChangedEvent  {

    public int userId;
    public int followStatus;

    public FansChangedEvent() {
    }

    public FansChangedEvent(int userId, int followStatus) {
        this.userId = userId;
        this.followStatus = followStatus;
    }
}
