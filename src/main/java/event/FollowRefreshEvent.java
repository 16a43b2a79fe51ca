package event;

/**
 * Posted to have the lists showing follow states refresh them.
 */
public class FollowRefreshEvent  {


    public FollowRefreshEvent() {
    }
}
