/*
 * Holds one user's dating profile in plain serializable beans with public fields and matching
 * accessors. The main object keeps status flags as ints, plus media and tag lists, and two
 * parallel profile views. list holds each field as display text in UserInfo, and list_visible
 * holds the matching shown-or-hidden flag in UserInfoStatus. Liker records who liked the user.
 * OptionsEntity and ListOptionsEntity, which no field here refers to, describe the meet filter's
 * choices. Nothing is computed or checked; each int left unset is 0, and each object or list left
 * unset is null.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * A user's dating profile (makefriends data): join and review states, privacy, photos, voice, tags, badges and profile fields.
 */
public class MakeFriendsData implements Serializable {

    /**
     * Two separate join states; neither is derived from the other here.
     */
    public int join_status;
    public int join_status_me;
    /**
     * is_friend, privacy_status and review_status_me are int codes with no checking here; an unset
     * one reads as 0.
     */
    public int is_friend;
    public int privacy_status;
    public int review_status_me;
    /**
     * Two independent int flags, each 0 when unset; nothing here combines them.
     */
    public int admin_need_vip;
    public int is_meet_vip;
    /**
     * Stored apart from the photos list and not recomputed from its size. Nothing here keeps the
     * two in step when one of them changes.
     */
    public int photos_num;
    /**
     * PhotoInfoEntity, TagsData and UserTagEntity are written whenever this object is serialized,
     * so each must be Serializable.
     */
    public List<PhotoInfoEntity> photos;
    public String declaration;
    /**
     * Null until set; AudioInfoEntity is Serializable, so it is written along with this object.
     */
    public AudioInfoEntity audio;
    public List<TagsData> tags;
    public UserTagEntity auths;
    /**
     * Holds one UserInfo object. Each of its fields pairs with the same-named flag in
     * list_visible.
     */
    public UserInfo list;
    /**
     * For example, list.height "175cm" with list_visible.height 0 means the height is hidden. If
     * list_visible is null, no flags exist and the caller must choose a default.
     */
    public UserInfoStatus list_visible;
    /**
     * Kept as a String, so whatever unit the server wrote stays as is.
     */
    public String distance;
    /**
     * Null until set; the list keeps the order it was given in.
     */
    public List<Liker> likers;

    public int getJoin_status() {
        return join_status;
    }

    public void setJoin_status(int join_status) {
        this.join_status = join_status;
    }

    public int getJoin_status_me() {
        return join_status_me;
    }

    public void setJoin_status_me(int join_status_me) {
        this.join_status_me = join_status_me;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getPrivacy_status() {
        return privacy_status;
    }

    public void setPrivacy_status(int privacy_status) {
        this.privacy_status = privacy_status;
    }

    public int getReview_status_me() {
        return review_status_me;
    }

    public void setReview_status_me(int review_status_me) {
        this.review_status_me = review_status_me;
    }

    public int getAdmin_need_vip() {
        return admin_need_vip;
    }

    public void setAdmin_need_vip(int admin_need_vip) {
        this.admin_need_vip = admin_need_vip;
    }

    public int getIs_meet_vip() {
        return is_meet_vip;
    }

    public void setIs_meet_vip(int is_meet_vip) {
        this.is_meet_vip = is_meet_vip;
    }

    public int getPhotos_num() {
        return photos_num;
    }

    public void setPhotos_num(int photos_num) {
        this.photos_num = photos_num;
    }

    public List<PhotoInfoEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoInfoEntity> photos) {
        this.photos = photos;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public void setAudio(AudioInfoEntity audio) {
        this.audio = audio;
    }

    public List<TagsData> getTags() {
        return tags;
    }

    public void setTags(List<TagsData> tags) {
        this.tags = tags;
    }

    public UserTagEntity getAuths() {
        return auths;
    }

    public void setAuths(UserTagEntity auths) {
        this.auths = auths;
    }

    public UserInfo getList() {
        return list;
    }

    public void setList(UserInfo list) {
        this.list = list;
    }

    public UserInfoStatus getList_visible() {
        return list_visible;
    }

    public void setList_visible(UserInfoStatus list_visible) {
        this.list_visible = list_visible;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLikers(List<Liker> likers) {
        this.likers = likers;
    }

    /**
     * Which profile fields the user shows (1 shown, 0 hidden).
     */
    public static class UserInfoStatus implements Serializable {

        /**
         * Nine flags, one for each UserInfo field except gender and age. An absent key leaves its
         * flag at 0, which means hidden.
         */
        public int constellation;
        public int height;
        public int weight;
        public int education;
        public int job;
        public int income;
        public int house;
        public int car;
        public int marital_status;

        public int getConstellation() {
            return constellation;
        }

        public void setConstellation(int constellation) {
            this.constellation = constellation;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public int getJob() {
            return job;
        }

        public void setJob(int job) {
            this.job = job;
        }

        public int getIncome() {
            return income;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public int getHouse() {
            return house;
        }

        public void setHouse(int house) {
            this.house = house;
        }

        public int getCar() {
            return car;
        }

        public void setCar(int car) {
            this.car = car;
        }

        public int getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(int marital_status) {
            this.marital_status = marital_status;
        }
    }

    /**
     * The profile fields as display text, e.g. age "25岁".
     */
    public static class UserInfo implements Serializable {

        /**
         * gender and age have no flag in UserInfoStatus, so that class cannot mark them hidden.
         */
        public String gender;
        /**
         * Text that includes its unit, so sorting or comparing ages needs the number parsed out
         * first.
         */
        public String age;
        public String constellation;
        public String height;
        public String weight;
        public String education;
        public String job;
        public String income;
        public String house;
        public String car;
        public String marital_status;

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getHouse() {
            return house;
        }

        public void setHouse(String house) {
            this.house = house;
        }

        public String getCar() {
            return car;
        }

        public void setCar(String car) {
            this.car = car;
        }

        public String getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(String marital_status) {
            this.marital_status = marital_status;
        }
    }

    /**
     * One user who liked this user; liked_times is display text.
     */
    public static class Liker implements Serializable {

        public int user_id;
        public String user_name;
        public String avatar;
        public String liked_times;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLiked_times() {
            return liked_times;
        }

        public void setLiked_times(String liked_times) {
            this.liked_times = liked_times;
        }
    }

    /**
     * One choice of a profile field (for example an income range): its shown name and the value
     * sent to the server.
     */
    public static class OptionsEntity implements Serializable {
        /**
         * To find the label for a stored value, look for the option whose val equals it. val is a
         * String, so "3" and "03" do not match.
         */
        public String name;
        public String val;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    /**
     * One field of the meet filter: its key (e.g. "height", "habitation"), shown name and choices.
     */
    public static class ListOptionsEntity implements Serializable {
        /**
         * Here name is the key, for example "height", and desc is the label, so name means
         * something different from OptionsEntity.name, which is a label.
         */
        public String name;
        public String desc;
        /**
         * Null when never set, so check it before iterating over a field's choices.
         */
        public List<OptionsEntity> options;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<OptionsEntity> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsEntity> options) {
            this.options = options;
        }
    }
}
