/*
 * Describes one page of meet cards. The nested PaiFriendMeetData holds the viewer's page flags and
 * a list of PaiFriendMeetList cards, one card per user. The outer class declares no fields itself,
 * so everything is read from the nested types. The page flags have getters only, while the list
 * and every card field also have setters; all fields are public either way.
 */
package com.pelmevex.app247567.entity.pai;

import java.io.Serializable;
import java.util.List;

/**
 * A page of meet cards. meet_allow 0: the viewer may not meet yet; is_full 0: the viewer's profile
 * is incomplete; login_vip 1: the viewer is VIP.
 */
public class PaiFriendMeetEntity implements Serializable {

    public static class PaiFriendMeetData implements Serializable {
        public int login_vip;
        public int meet_allow;
        /**
         * Like the other page flags, this is an int that stays 0 when the payload omits it.
         */
        public int have_more;
        public int is_full;
        /**
         * Null when the payload has no list. setList replaces the whole list object rather than
         * adding to it.
         */
        public List<PaiFriendMeetList> list;

        public int getLogin_vip() {
            return login_vip;
        }

        public int getMeet_allow() {
            return meet_allow;
        }

        public int getHave_more() {
            return have_more;
        }

        public int getIs_full() {
            return is_full;
        }

        public List<PaiFriendMeetList> getList() {
            return list;
        }

        public void setList(List<PaiFriendMeetList> list) {
            this.list = list;
        }

        /**
         * One card: the user, their avatar and name, VIP flag, and what the card shows.
         */
        public static class PaiFriendMeetList implements Serializable {
            public int user_id;
            public String user_avatar;
            public String user_name;
            /**
             * VIP flag of the card's user, not to be confused with login_vip on the page, which
             * describes the viewer.
             */
            public int is_vip;
            public int gender;
            /**
             * Age, height and distance are kept as strings as received, so any units or formatting
             * come from the server text; nothing here parses them.
             */
            public String age;
            public String height;
            public String distance;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }
        }
    }
}
