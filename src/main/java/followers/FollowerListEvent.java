package followers;

/**
 * Posted when the follow state of a user in a follower list changed (status 1 followed, 0 not).
 */
public class FollowerListEvent  {

    public int userId;
    public int status;

    public int getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }

    public FollowerListEvent() {
    }

    public FollowerListEvent(int userId, int status) {
        this.userId = userId;
        this.status = status;
    }
}
