package events;

/**
 * Posted when the user follows (state 1) or unfollows (state 0) a forum plate: its id, name and
 * logo, and, when it came from the all-plates page (fromAllPlat), which child tab it was on.
 */
public class FollowForumEvent {

    private int state;
    private boolean fromAllPlat;
    private int fid;
    private String name;
    private String logo;
    private int childPlatIndex;

    public void setState(int state) { this.state = state; }
    public void setFromAllPlat(boolean fromAllPlat) { this.fromAllPlat = fromAllPlat; }
    public void setFid(int fid) { this.fid = fid; }
    public void setName(String name) { this.name = name; }
    public void setLogo(String logo) { this.logo = logo; }
    public void setChildPlatIndex(int childPlatIndex) { this.childPlatIndex = childPlatIndex; }
}
