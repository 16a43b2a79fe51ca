package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * One interest tag; its text colour and background are set by the app.
 */
public class TagsData implements Serializable {

    public int id;
    public String name;
    public int textColor;
    public int background;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A colour resource id.
     */
    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * A drawable resource id.
     */
    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
