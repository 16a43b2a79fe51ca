package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/**
 * A file picked from the album or taken with the camera: its local path.
 */
public class FileEntity implements Serializable {

    private String path;

    public FileEntity() {
    }

    public FileEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 0 image, 2 video, 4 any other file (an attachment).
     */
    private int type;
    private int width;
    private int height;
    /**
     * A video's cover picture (local path until uploaded).
     */
    private String coverImage;
    private String fileName;
    /**
     * content:// or file:// address the file was picked by.
     */
    private String fileUri;
    /**
     * Picked as an attachment (not inserted into the text).
     */
    private boolean fromAttach;
    private long size;
    /**
     * 0 waiting, 1 uploading, 2 uploaded, 3 failed.
     */
    private int uploadState;
    /**
     * Address of the file on the server once uploaded.
     */
    private String origin_url;
    /**
     * Id of the publish task that uploads this file (the task posts the file on the bus when its
     * state changes).
     */
    private String taskId;
    /**
     * Set when the picture was changed in the picture editor.
     */
    private boolean hasEdited;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public void setFromAttach(boolean fromAttach) {
        this.fromAttach = fromAttach;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public String getOrigin_url() {
        return origin_url;
    }

    public void setOrigin_url(String origin_url) {
        this.origin_url = origin_url;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public boolean isHasEdited() {
        return hasEdited;
    }

    public void setHasEdited(boolean hasEdited) {
        this.hasEdited = hasEdited;
    }
}
