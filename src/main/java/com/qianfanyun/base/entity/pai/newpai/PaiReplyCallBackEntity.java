package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;

/**
 * The server's answer to a posted comment: the new comment as a list row (reply: its row type and
 * the comment) and the item's comment count after it (reply_num, a number as text).
 */
public class PaiReplyCallBackEntity implements Serializable {

    private ReplyItem reply;
    private String reply_num = "0";

    public ReplyItem getReply() { return reply; }
    public void setReply(ReplyItem reply) { this.reply = reply; }
    public String getReply_num() { return reply_num; }
    public void setReply_num(String reply_num) { this.reply_num = reply_num; }

    /**
     * A comment as a module list row: its row type, divider flag and the comment.
     */
    public static class ReplyItem implements Serializable {
        private int type;
        private int line;
        private PaiReplyEntity data;

        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public int getLine() { return line; }
        public void setLine(int line) { this.line = line; }
        public PaiReplyEntity getData() { return data; }
        public void setData(PaiReplyEntity data) { this.data = data; }
    }
}
