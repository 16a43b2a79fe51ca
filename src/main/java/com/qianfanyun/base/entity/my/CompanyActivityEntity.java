/*
 * Holds the parsed user home-page response as plain serializable beans with public fields and
 * matching getters and setters. The root wraps one DataEntity. Its top and head lists carry module
 * rows, and its ext carries the page settings, with UserInfo, TabsBean and ShareBean nested under
 * ext. Nothing is computed or checked here. Each nested class implements Serializable because Java
 * serialization of the root walks every non-transient field and fails on any object in the graph
 * that is not serializable.
 */
package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A user's home page as the server sends it (user/profile): the header modules (top), the
 * empty-state modules (head) and the page's settings (ext: the user, follow and blacklist flags,
 * tabs, share info, privacy).
 */
public class CompanyActivityEntity implements Serializable {

    /**
     * Left null unless set, so check it before reading top, head or ext.
     */
    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The flat user_id, username, is_follow, is_be_followed and in_blacklist here are fields of
     * their own, apart from the same-named fields in ext. Setting one copy never changes the
     * other.
     */
    public static class DataEntity implements Serializable {
        /**
         * Serializing this list also serializes each row's data object, so a row whose data is not
         * serializable makes writing the whole entity fail.
         */
        public List<ModuleItemEntity> top;
        /**
         * Null, not an empty list, when never set; code that iterates head or top needs a null
         * check.
         */
        public List<ModuleItemEntity> head;
        /**
         * Null until set. Its follow and blacklist flags share names with the flat fields below
         * but are separate values.
         */
        public ExtItemEntity ext;
        // Filled only for an abnormal user (ret 10006).
        public int user_id;
        public String username;
        /**
         * An int flag that starts at 0, so a missing value reads the same as an explicit 0.
         */
        public int is_follow;
        public int is_be_followed;
        public int in_blacklist;

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public ExtItemEntity getExt() {
            return ext;
        }

        public void setExt(ExtItemEntity ext) {
            this.ext = ext;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public void setIs_be_followed(int is_be_followed) {
            this.is_be_followed = is_be_followed;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public void setIn_blacklist(int in_blacklist) {
            this.in_blacklist = in_blacklist;
        }
    }

    /**
     * Every flag here is an int that starts at 0. For example, a response that omits is_user
     * leaves it 0, and the page counts as an enterprise page, not a person's. An omitted
     * in_blacklist or in_her_blacklist likewise reads as 0.
     */
    public static class ExtItemEntity implements Serializable {
        /**
         * Null until set; only this object carries the avatar and hx_id.
         */
        public UserInfo user;
        /**
         * 1: a person's page; anything else: an enterprise page.
         */
        public int is_user;
        public int is_logoff;
        public int is_follow;
        public int is_be_followed;
        public int is_service_account;
        public int is_join_meet;
        public int in_blacklist;
        /**
         * A separate flag from in_blacklist; each must be checked on its own, since setting one
         * never touches the other.
         */
        public int in_her_blacklist;
        /**
         * May be null when unset. Nothing in this class falls back to the username.
         */
        public String remark_name;
        /**
         * Null when never set; the list keeps the order it was given in. A type code outside those
         * listed on TabsBean is not rejected here.
         */
        public List<TabsBean> tabs;
        /**
         * Null until set.
         */
        public ShareBean share;
        /**
         * PrivacyEntity is written when this object is serialized, so it must be serializable too.
         */
        public PrivacyEntity home_page_privacy;

        public UserInfo getUser() {
            return user;
        }

        public void setUser(UserInfo user) {
            this.user = user;
        }

        public int getIs_user() {
            return is_user;
        }

        public void setIs_user(int is_user) {
            this.is_user = is_user;
        }

        public int getIs_logoff() {
            return is_logoff;
        }

        public void setIs_logoff(int is_logoff) {
            this.is_logoff = is_logoff;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public void setIs_be_followed(int is_be_followed) {
            this.is_be_followed = is_be_followed;
        }

        public int getIs_service_account() {
            return is_service_account;
        }

        public void setIs_service_account(int is_service_account) {
            this.is_service_account = is_service_account;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public void setIs_join_meet(int is_join_meet) {
            this.is_join_meet = is_join_meet;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public void setIn_blacklist(int in_blacklist) {
            this.in_blacklist = in_blacklist;
        }

        public int getIn_her_blacklist() {
            return in_her_blacklist;
        }

        public void setIn_her_blacklist(int in_her_blacklist) {
            this.in_her_blacklist = in_her_blacklist;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public void setRemark_name(String remark_name) {
            this.remark_name = remark_name;
        }

        public List<TabsBean> getTabs() {
            return tabs;
        }

        public void setTabs(List<TabsBean> tabs) {
            this.tabs = tabs;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public PrivacyEntity getHome_page_privacy() {
            return home_page_privacy;
        }

        public void setHome_page_privacy(PrivacyEntity home_page_privacy) {
            this.home_page_privacy = home_page_privacy;
        }

        /**
         * Separate from DataEntity's flat user_id and username, which are filled only in the
         * abnormal-user case.
         */
        public static class UserInfo implements Serializable {
            public int user_id;
            public String username;
            public String avatar;
            public String hx_id;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getHx_id() {
                return hx_id;
            }

            public void setHx_id(String hx_id) {
                this.hx_id = hx_id;
            }
        }

        /**
         * One tab of the page: type 1, 4, 5 blended lists, 2 album, 3 data (profile), 6 web page.
         */
        public static class TabsBean implements Serializable {
            /**
             * Compared as a plain int; nothing here checks that the value is one of the listed
             * codes.
             */
            public int type;
            public String text;
            public String url;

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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Each field is a String left null if absent, and each is stored as given with no parsing.
         */
        public static class ShareBean implements Serializable {
            public String title;
            public String content;
            public String url;
            public String pic;
            public String direct;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }
        }
    }
}
