package com.pelmevex.app247567.entity.forum;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;

/**
 * The server's answer to publishing a reply: the tips to show.
 */
public class ResultPublishForumEntity extends BaseEntity<ResultPublishForumEntity.DataEntity> {

    public static class DataEntity implements Serializable {
        private String tips;

        public String getTips() { return tips; }
        public void setTips(String tips) { this.tips = tips; }
    }
}
