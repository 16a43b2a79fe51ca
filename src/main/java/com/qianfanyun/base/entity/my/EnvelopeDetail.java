/*
 * Carries one reward red packet as plain serializable fields with getters and setters and no
 * logic. The award is either a set of text fields (name, unit, middle and sub name, description)
 * or a nested AwardCoupon. The story is a title, a description, a type code and a list of MyImage
 * pictures. Shown numbers such as the award amount and the coupon cash are kept as Strings, so
 * they keep the server's formatting. The nested classes implement Serializable because serializing
 * the packet also writes award_coupon and each story item.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * One reward (activity) red packet as the server gives it: its sender (brand name, logo,
 * description), cover and story pictures, the award it holds (money with its unit, or a coupon),
 * its state (7 expired) and the link to its source.
 */
public class EnvelopeDetail implements Serializable {

    private int id;
    /**
     * An int status code compared against values such as 7; an unset status stays 0.
     */
    private int status;
    /**
     * The only camelCase name here. It binds to a key spelled the same way, so changing its
     * spelling changes which key fills it.
     */
    private String packetName;
    private String cover;
    /**
     * An int flag kept beside cover; 0 when unset.
     */
    private int custom_cover;
    private String brand_name;
    private String brand_logo;
    private String brand_desc;
    private String story_title;
    private String story_desc;
    /**
     * An int story code, left 0 when unset. No value is checked here.
     */
    private int story_type;
    /**
     * Null, not empty, when never set, so a story without pictures may come either way; check for
     * both.
     */
    private List<MyImage> story_items;
    /**
     * The award parts are separate Strings. For example, an amount "8.88" and a unit "元" sit in
     * award_name and award_name_unit, and this class never joins them.
     */
    private String award_name;
    private String award_name_unit;
    private String award_name_middle;
    private String award_sub_name;
    private String award_desc;
    private String award_empty_notice;
    /**
     * Null until set. The text award fields and this coupon are independent, and nothing here
     * enforces that only one of them is filled.
     */
    private AwardCoupon award_coupon;
    private String foot;
    private String link;
    /**
     * Kept as text, so no parsing or time zone is applied here.
     */
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getCustom_cover() {
        return custom_cover;
    }

    public void setCustom_cover(int custom_cover) {
        this.custom_cover = custom_cover;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public String getBrand_desc() {
        return brand_desc;
    }

    public void setBrand_desc(String brand_desc) {
        this.brand_desc = brand_desc;
    }

    public String getStory_title() {
        return story_title;
    }

    public void setStory_title(String story_title) {
        this.story_title = story_title;
    }

    public String getStory_desc() {
        return story_desc;
    }

    public void setStory_desc(String story_desc) {
        this.story_desc = story_desc;
    }

    public int getStory_type() {
        return story_type;
    }

    public void setStory_type(int story_type) {
        this.story_type = story_type;
    }

    public List<MyImage> getStory_items() {
        return story_items;
    }

    public void setStory_items(List<MyImage> story_items) {
        this.story_items = story_items;
    }

    public String getAward_name() {
        return award_name;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public String getAward_name_unit() {
        return award_name_unit;
    }

    public void setAward_name_unit(String award_name_unit) {
        this.award_name_unit = award_name_unit;
    }

    public String getAward_name_middle() {
        return award_name_middle;
    }

    public void setAward_name_middle(String award_name_middle) {
        this.award_name_middle = award_name_middle;
    }

    public String getAward_sub_name() {
        return award_sub_name;
    }

    public void setAward_sub_name(String award_sub_name) {
        this.award_sub_name = award_sub_name;
    }

    public String getAward_desc() {
        return award_desc;
    }

    public void setAward_desc(String award_desc) {
        this.award_desc = award_desc;
    }

    public String getAward_empty_notice() {
        return award_empty_notice;
    }

    public void setAward_empty_notice(String award_empty_notice) {
        this.award_empty_notice = award_empty_notice;
    }

    public AwardCoupon getAward_coupon() {
        return award_coupon;
    }

    public void setAward_coupon(AwardCoupon award_coupon) {
        this.award_coupon = award_coupon;
    }

    public String getFoot() {
        return foot;
    }

    public void setFoot(String foot) {
        this.foot = foot;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * A story picture.
     */
    public static class MyImage implements Serializable {
        /**
         * Public and also wrapped by accessors, so it can be read either way.
         */
        public String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A coupon given as the award (type 1 goods, 2 cash, 3 welfare, 4 store).
     */
    public static class AwardCoupon implements Serializable {

        /**
         * An id separate from the outer packet's id field.
         */
        private int user_coupon_id;
        private String name;
        private String remark;
        /**
         * A String amount such as "10", shown as sent. Any arithmetic needs a parse, which can
         * fail on non-numeric text.
         */
        private String cash;
        /**
         * Codes 1 to 4 as listed above; an unset type is 0, which matches none of them.
         */
        private int type;
        private String store_icon;
        /**
         * Ready-made text; no expiry is computed here.
         */
        private String expire_text;

        public int getUser_coupon_id() {
            return user_coupon_id;
        }

        public void setUser_coupon_id(int user_coupon_id) {
            this.user_coupon_id = user_coupon_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getStore_icon() {
            return store_icon;
        }

        public void setStore_icon(String store_icon) {
            this.store_icon = store_icon;
        }

        public String getExpire_text() {
            return expire_text;
        }

        public void setExpire_text(String expire_text) {
            this.expire_text = expire_text;
        }
    }
}
