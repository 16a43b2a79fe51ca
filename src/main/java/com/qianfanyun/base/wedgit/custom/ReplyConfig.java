package com.qianfanyun.base.wedgit.custom;

import com.qianfanyun.base.entity.forum.CheckAnonymous;

/**
 * What the reply box offers for one reply, as the page (or the post screen) asks for it:
 * title "pre after", placeholder, emoticons/@/attachments (1 on), anonymity (hideUser 0 off,
 * 1 offered, 2 offered and selected), and where the result goes.
 */
public class ReplyConfig {

    public int hideUser;
    public String page_title_pre = "";
    public String page_title_after = "";
    public String contentPlaceholder = "";
    public int login;
    public int content = 1;
    public int style;
    public int emoticon = 1;
    public int at = 1;
    public int attach;
    public int filter_type;
    public String callBackName = "";
    public String attach_options = "";
    public int position;
    private CheckAnonymous checkAnonymous;

    public void setCheckAnonymous(CheckAnonymous checkAnonymous) {
        this.checkAnonymous = checkAnonymous;
    }

    public String getTitle() {
        return (page_title_pre == null ? "" : page_title_pre) + (page_title_after == null ? "" : page_title_after);
    }
}
