package event;

/**
 * Posted when a follow changed: the user, 1 followed / 0 unfollowed, and success true when the receivers should apply it (false when the poster already did).
 */
public class FollowChangedEvent  {

    public String uid;
    public int followStatus;
    public boolean success;

    public int getFollowStatus() {
        return followStatus;
    }

    public boolean isSuccess() {
        return success;
    }

    public FollowChangedEvent() {
    }

    public FollowChangedEvent(String uid, int followStatus, boolean success) {
        this.uid = uid;
        this.followStatus = followStatus;
        this.success = success;
    }
}
