package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page asks to report a reply (pid) of the user r_authorid.
 */
public class ReportUserPingEvent extends BaseJsEvent {

    private String pid;
    private String authorId;

    public ReportUserPingEvent(String pid, String authorId) {
        this.pid = pid;
        this.authorId = authorId;
    }
}
