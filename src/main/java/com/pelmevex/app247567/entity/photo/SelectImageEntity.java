package com.pelmevex.app247567.entity.photo;

/**
 * An image of the picker: its file path and whether the user has chosen it.
 */
public class SelectImageEntity {

    private String path;
    private boolean choose;

    public SelectImageEntity() {
    }

    public SelectImageEntity(String path, boolean choose) {
        this.path = path;
        this.choose = choose;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
