package com.pelmevex.app247567.entity.pai;

import com.alibaba.fastjson.JSON;

/**
 * A moment in the publish queue of user uid: its text, its video (as JSON: the file's url), its
 * pictures (a JSON array of paths or addresses) and its state (1 compressing, 2 uploading, 3
 * published, 4 failed).
 */
public class Pai_PublishEntity {
    private Long id;
    private int uid;
    private int state;
    private String content;
    private String video;
    private String images;

    public Pai_PublishEntity() {
    }

    public Pai_PublishEntity(Long id, int uid, int state, String content, String video) {
        this.id = id;
        this.uid = uid;
        this.state = state;
        this.content = content;
        this.video = video;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /** The video as an object (its url is the local file); an empty one when there is none. */
    public PublishVideoEntity getPublishVideoEntity() {
        PublishVideoEntity entity = video == null ? null : JSON.parseObject(video, PublishVideoEntity.class);
        return entity != null ? entity : new PublishVideoEntity();
    }

    public static class PublishVideoEntity {
        public String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
