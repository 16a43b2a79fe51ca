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

    public int getActivePosition() {
        return activePosition;
    }

    public void setActivePosition(int activePosition) {
        this.activePosition = activePosition;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getIsBeFollowed() {
        return isBeFollowed;
    }

    public void setIsBeFollowed(int isBeFollowed) {
        this.isBeFollowed = isBeFollowed;
    }

    public int getListHowLong() {
        return listHowLong;
    }

    public void setListHowLong(int listHowLong) {
        this.listHowLong = listHowLong;
    }

    public int getListWho() {
        return listWho;
    }

    public void setListWho(int listWho) {
        this.listWho = listWho;
    }

    public boolean isFromZanActive() {
        return fromZanActive;
    }

    public void setFromZanActive(boolean fromZanActive) {
        this.fromZanActive = fromZanActive;
    }

    public FollowSyncEvent() {
    }
}
