package com.pelmevex.app247567.entity.home;

/**
 * The announcement row of the dating lists: icon, text, and show_close 1 for a close button.
 */
public class DatingAnnouncementEntity {
    public String icon;
    public String content;
    public int show_close;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getShow_close() {
        return show_close;
    }

    public void setShow_close(int show_close) {
        this.show_close = show_close;
    }
}
