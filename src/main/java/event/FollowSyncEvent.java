package event;

/**
 * Tells the likes list (opened from) the follow change made on a home page: the row position and the new states.
 */
public class FollowSyncEvent  {

    public int activePosition;
    public int followStatus;
    public int isBeFollowed;
    public int listHowLong;
    public int listWho;
    public boolean fromZanActive;

    public void setActivePosition(int activePosition) {
        this.activePosition = activePosition;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setIsBeFollowed(int isBeFollowed) {
        this.isBeFollowed = isBeFollowed;
    }

    public void setListHowLong(int listHowLong) {
        this.listHowLong = listHowLong;
    }

    public void setListWho(int listWho) {
        this.listWho = listWho;
    }

    public void setFromZanActive(boolean fromZanActive) {
        this.fromZanActive = fromZanActive;
    }

    public FollowSyncEvent() {
    }
}
