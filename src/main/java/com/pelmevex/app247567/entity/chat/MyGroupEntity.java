/*
 * Models the answer listing the user's chat groups. BaseEntity carries the result and wraps a
 * MyGroupList, whose list holds one MyGroupData per group with its gid, IM id, name, cover and
 * member count.
 */
package com.pelmevex.app247567.entity.chat;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat groups the user is in.
 */
public class MyGroupEntity extends BaseEntity<MyGroupEntity.MyGroupList> {

    public static class MyGroupList implements Serializable {
        /**
         * Starts empty, so a page without groups yields an empty list rather than null, unless
         * setList is given null.
         */
        private List<MyGroupData> list = new ArrayList<>();

        public List<MyGroupData> getList() {
            return list;
        }

        public void setList(List<MyGroupData> list) {
            this.list = list;
        }

        public static class MyGroupData implements Serializable {
            /**
             * gid is an int that defaults to 0. eid, name and cover stay null until set.
             */
            private int gid;
            private String eid;
            private String name;
            private String cover;
            private int member_num;

            public int getGid() {
                return gid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            /**
             * The group's IM id.
             */
            public String getEid() {
                return eid;
            }

            public void setEid(String eid) {
                this.eid = eid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setMember_num(int member_num) {
                this.member_num = member_num;
            }
        }
    }
}
