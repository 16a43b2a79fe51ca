package event;

/**
 * Tells the 24-hour or total activity list (opened from) the follow change made on a home page.
 */
public class ProfileFollowEvent  {

    public int activePosition;
    public int followStatus;
    public int isBeFollowed;
    public int listHowLong;
    public int listWho;
    public boolean fromActive24;
    public boolean fromTotalActive;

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

    public void setFromActive24(boolean fromActive24) {
        this.fromActive24 = fromActive24;
    }

    public void setFromTotalActive(boolean fromTotalActive) {
        this.fromTotalActive = fromTotalActive;
    }

    public ProfileFollowEvent() {
    }

    /** Whether the follow change went through, for which user, and the follow state now. */
    public boolean success;
    public int userId;

    public boolean isSuccess() {
        return success;
    }

    public int getUserId() {
        return userId;
    }

    /** The follow status. */
    public int getFollowState() {
        return followStatus;
    }
}
