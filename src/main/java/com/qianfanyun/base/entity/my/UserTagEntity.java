/*
 * Holds a user's badges as a list of groups, each with an id, name, icon, colour and display text.
 * The outer object carries only that list, and both types are Serializable, so the whole graph can
 * be written out.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * A user's authentication badges, in groups.
 */
public class UserTagEntity implements Serializable {

    /**
     * Null until set; getGroups returns this same list without copying it, so edits to the
     * returned list change this object.
     */
    public List<GroupsBean> groups;

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    public static class GroupsBean implements Serializable {
        public int id;
        public String name;
        public String icon;
        /**
         * The colour is kept as a string; this class does not parse it or check its format.
         */
        public String color;
        /** The badge's text, such as a level "LV5". */
        public String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
