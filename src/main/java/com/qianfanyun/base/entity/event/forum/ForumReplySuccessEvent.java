/*
 * Event posted once a reply has been sent. Through BaseJsEvent it carries the tag of the page the
 * reply belongs to, so only that page acts on it. The fields hold what the page needs to show the
 * new reply: its text, the replier's name and avatar, its pid and the task info. Every member is a
 * plain accessor with nothing derived.
 */
package com.qianfanyun.base.entity.event.forum;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * A reply to thread tag was sent; carries what the page needs to show it.
 */
public class ForumReplySuccessEvent extends BaseJsEvent {

    /**
     * The reply text as sent, kept unchanged.
     */
    private String replyContent;

    private String reply_username;

    private String reply_avatar;

    /**
     * Held as a string, not a number, so callers compare it as text.
     */
    private String pid;

    /**
     * Named by its full package path because the type is not imported; null until set.
     */
    private com.qianfanyun.base.entity.forum.TaskReplyInfoEntity task_reply_info;

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReply_username() {
        return reply_username;
    }

    public void setReply_username(String reply_username) {
        this.reply_username = reply_username;
    }

    public String getReply_avatar() {
        return reply_avatar;
    }

    public void setReply_avatar(String reply_avatar) {
        this.reply_avatar = reply_avatar;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public com.qianfanyun.base.entity.forum.TaskReplyInfoEntity getTask_reply_info() {
        return task_reply_info;
    }

    public void setTask_reply_info(com.qianfanyun.base.entity.forum.TaskReplyInfoEntity task_reply_info) {
        this.task_reply_info = task_reply_info;
    }
}
