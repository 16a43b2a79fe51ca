package com.qianfanyun.base.entity;

import com.pelmevex.app247567.R;

import java.io.Serializable;

/**
 * Empty-state module (type 140): which picture (type) and which text to show.
 */
public class NoDataEntity implements Serializable {

    public int type;
    public String text;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Picture of an empty-state type: 1 blacklisted, 2 private, anything else plain "no data".
     */
    public static int getImg(int type) {
        switch (type) {
            case 1:
                return R.mipmap.icon_empty_blacklist;
            case 2:
                return R.mipmap.icon_empty_privacy;
            default:
                return R.mipmap.icon_empty_no_data;
        }
    }
}
