package com.pelmevex.app247567.entity;

/**
 * One row of a debug page: a label and its value. A copyable row copies its value when tapped; a
 * row with copyText (and usually no label) is a copy button for that text.
 */
public class DebugBean {

    public String title;
    public String content;
    public boolean copyable;
    public String copyText;

    public DebugBean(String title, String content) {
        this(title, content, false, null);
    }

    public DebugBean(String title, String content, boolean copyable) {
        this(title, content, copyable, null);
    }

    public DebugBean(String title, String content, boolean copyable, String copyText) {
        this.title = title;
        this.content = content;
        this.copyable = copyable;
        this.copyText = copyText;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isCopyable() {
        return copyable;
    }

    public String getCopyText() {
        return copyText;
    }
}
