/*
 * Wraps a DataEntity as BaseEntity's payload. It carries the new-gift flag together with the
 * title, description, image and link to show with it.
 */
package com.qianfanyun.base.entity.gold;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;

/**
 * Whether a new user's gift is waiting, with its text and picture.
 */
public class JudgeNewGiftEntity extends BaseEntity<JudgeNewGiftEntity.DataEntity> {

    public static class DataEntity implements Serializable {
        /**
         * 1 when the gift is there to take.
         */
        private int is_new;
        private String title;
        private String desc;
        private String image;
        private String link;

        /**
         * is_new has only this setter. Nothing in this class reads it back, so the flag can be
         * stored but not queried through an accessor.
         */
        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
