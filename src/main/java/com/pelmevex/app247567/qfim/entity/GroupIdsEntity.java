/*
 * Holds a list of GroupId entries, each pairing a huanxin_group_id with a group_id and a name;
 * both classes are Serializable, so they can travel as one object.
 */
package com.pelmevex.app247567.qfim.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's group ids of old (Easemob) group ids, with the groups' names.
 */
public class GroupIdsEntity implements Serializable {

    /**
     * Starts empty, so getList on a new object gives an empty list; setList replaces it as given,
     * null included.
     */
    private List<GroupId> list = new ArrayList<>();

    public List<GroupId> getList() {
        return list;
    }

    public void setList(List<GroupId> list) {
        this.list = list;
    }

    public static class GroupId implements Serializable {
        private String huanxin_group_id;
        private String group_id;
        private String name;

        /**
         * Only name has a getter here; the two ids can be set but not read back in this class.
         */
        public void setHuanxin_group_id(String huanxin_group_id) {
            this.huanxin_group_id = huanxin_group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
