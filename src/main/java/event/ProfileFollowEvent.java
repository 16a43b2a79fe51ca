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

    public boolean isFromActive24() {
        return fromActive24;
    }

    public void setFromActive24(boolean fromActive24) {
        this.fromActive24 = fromActive24;
    }

    public boolean isFromTotalActive() {
        return fromTotalActive;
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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /** The same as getFollowStatus. */
    public int getFollowState() {
        return followStatus;
    }
}
