package event;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

/**
 * Posted when a forum plate is picked to publish in (ForumPublishSelectActivity): its fid, name and
 * theme types.
 */
public class ForumSelectEvent {

    private String fid;
    private String forumName;
    private ThemeTypeEntity themeTypeEntity;

    public ForumSelectEvent() {
    }

    public ForumSelectEvent(String fid, String forumName, ThemeTypeEntity themeTypeEntity) {
        this.fid = fid;
        this.forumName = forumName;
        this.themeTypeEntity = themeTypeEntity;
    }

    public String getFid() {
        return fid;
    }

    public String getForumName() {
        return forumName;
    }

    public ThemeTypeEntity getThemeTypeEntity() {
        return themeTypeEntity;
    }
}
