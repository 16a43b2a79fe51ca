package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * One block of a forum post written as pictures with text: its text, the @-mentions in it, the
 * hint shown while empty and its place in the post.
 */
public class AddImgTextEntity implements Serializable {

    private String inputContent = "";
    private String atContent = "";
    private String hintName = "";
    private int position;

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public String getAtContent() {
        return atContent;
    }

    public void setAtContent(String atContent) {
        this.atContent = atContent;
    }

    public String getHintName() {
        return hintName;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** The item's pictures and videos (local paths until uploaded). */
    private java.util.List<com.pelmevex.app247567.entity.forum.ForumQiNiuKeyEntity> imagePath = new java.util.ArrayList<>();

    public java.util.List<com.pelmevex.app247567.entity.forum.ForumQiNiuKeyEntity> getImagePath() {
        return imagePath;
    }

    public void setImagePath(java.util.List<com.pelmevex.app247567.entity.forum.ForumQiNiuKeyEntity> imagePath) {
        this.imagePath = imagePath;
    }

    public void addImage(com.pelmevex.app247567.entity.forum.ForumQiNiuKeyEntity image) {
        imagePath.add(image);
    }
}
