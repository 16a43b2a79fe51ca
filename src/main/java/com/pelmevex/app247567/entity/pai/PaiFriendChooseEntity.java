package com.pelmevex.app247567.entity.pai;

import com.qianfanyun.base.entity.my.MakeFriendsData;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of friend/choose.
 */
public class PaiFriendChooseEntity implements Serializable {

    public PaiFriendChooseData data;

    public PaiFriendChooseData getData() {
        return data;
    }

    public void setData(PaiFriendChooseData data) {
        this.data = data;
    }

    /**
     * One page of users who liked the profile.
     */
    public static class PaiFriendChooseData implements Serializable {
        /**
         * After a like: like_yet 1 when the other user liked back, is_like_both, and the other
         * user's uid, like_name, user_icon, is_join, age, distance and height (the pair screen).
         */
        public int like_yet;
        public int is_like_both;
        public int uid;
        public String like_name;
        public String user_icon;
        public int is_join;
        public String age;
        public String distance;
        public String height;


        public int total;
        public List<MakeFriendsData.Liker> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<MakeFriendsData.Liker> getList() {
            return list;
        }

        public void setList(List<MakeFriendsData.Liker> list) {
            this.list = list;
        }
    }
}
