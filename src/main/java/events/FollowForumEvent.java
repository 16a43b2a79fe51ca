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

    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public boolean isFromAllPlat() { return fromAllPlat; }
    public void setFromAllPlat(boolean fromAllPlat) { this.fromAllPlat = fromAllPlat; }
    public int getFid() { return fid; }
    public void setFid(int fid) { this.fid = fid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
    public int getChildPlatIndex() { return childPlatIndex; }
    public void setChildPlatIndex(int childPlatIndex) { this.childPlatIndex = childPlatIndex; }
}
