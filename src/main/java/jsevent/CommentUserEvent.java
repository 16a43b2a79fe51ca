package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page asks to reply to the reply pid of user r_authorid (name r_author); replyName is the
 * label the page shows for that user.
 */
public class CommentUserEvent extends BaseJsEvent {

    private String pid;
    private String userId;
    private String userName;
    private String replyName;

    public CommentUserEvent(String pid, String userId, String userName, String replyName) {
        this.pid = pid;
        this.userId = userId;
        this.userName = userName;
        this.replyName = replyName;
    }

    public String getPid() {
        return pid;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getReplyName() {
        return replyName;
    }
}
