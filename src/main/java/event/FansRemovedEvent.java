package event;

/**
 * Posted when a fan was removed from the viewer's fans.
 */
public class FansRemovedEvent  {

    public int userId;

    public int getUserId() {
        return userId;
    }

    public FansRemovedEvent() {
    }

    public FansRemovedEvent(int userId) {
        this.userId = userId;
    }
}
