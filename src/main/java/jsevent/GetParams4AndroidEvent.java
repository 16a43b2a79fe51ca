/*
 * Holds the thread values an older post page passes to the app in one call. Every field is set
 * once, in the constructor, and stored as given.
 */
package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The thread's parameters that an old post page hands to the app (client_get_params4Android).
 */
public class GetParams4AndroidEvent extends BaseJsEvent {

    /**
     * No setters or getters appear here, so an event's values cannot change after it is built.
     */
    private int fid;
    private int id;
    private int authorid;
    private String threadTitle;
    private int isping;
    private int isfavor;
    private String sharelink;
    private String shareimg;
    private String sharecontent;
    /**
     * replynum is kept as the page's text, unlike the int fields around it.
     */
    private String replynum;
    private int can_del;

    /**
     * Arguments follow the field order. Most are int or String, so swapping two positional
     * arguments still compiles and silently fills the wrong fields.
     */
    public GetParams4AndroidEvent(int fid, int id, int authorid, String threadTitle, int isping, int isfavor,
                                  String sharelink, String shareimg, String sharecontent, String replynum, int can_del) {
        this.fid = fid;
        this.id = id;
        this.authorid = authorid;
        this.threadTitle = threadTitle;
        this.isping = isping;
        this.isfavor = isfavor;
        this.sharelink = sharelink;
        this.shareimg = shareimg;
        this.sharecontent = sharecontent;
        this.replynum = replynum;
        this.can_del = can_del;
    }
}
