package com.pelmevex.app247567.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One block of an old-style post: its text and its pictures or videos.
 */
public class NewAddImgTextEntity {

    private String text;
    private List<FileEntity> imagePath = new ArrayList<>();

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<FileEntity> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<FileEntity> imagePath) {
        this.imagePath = imagePath;
    }
}
