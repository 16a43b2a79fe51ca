package com.qianfanyun.base.entity.emoji;

import java.io.Serializable;

/**
 * One emoji: its picture (drawable resource id), its group (type) and its text token, e.g.
 * "[微笑]", which is what a message or post carries.
 */
public class Emojicon implements Serializable {

    private int resId;
    private int type;
    private String emojiStr;

    public Emojicon() {
    }

    public Emojicon(int resId, int type, String emojiStr) {
        this.resId = resId;
        this.type = type;
        this.emojiStr = emojiStr;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEmojiStr() {
        return emojiStr;
    }

    public void setEmojiStr(String emojiStr) {
        this.emojiStr = emojiStr;
    }

    @Override
    public String toString() {
        return emojiStr;
    }
}
