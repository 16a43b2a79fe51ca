/*
 * Holds the share data a page sets for itself: title, url, image and description, plus a share
 * type, an app link, a fromNewJS flag and the JS callback name. Each field is a plain value set
 * and read through its own accessor, with no checks or defaults, so unset strings read null,
 * shareType reads 0 and fromNewJS reads false.
 */
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * Share data that the page sets for itself.
 */
public class QfH5_SetShareInfoEvent extends BaseJsEvent {

    private String title;

    private String url;

    private String image;

    private String description;

    /**
     * An int with no range check; any value passed to setShareType is kept as given.
     */
    private int shareType;

    private String shareAppLink;

    private boolean fromNewJS;

    private String functionName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getShareAppLink() {
        return shareAppLink;
    }

    public void setShareAppLink(String shareAppLink) {
        this.shareAppLink = shareAppLink;
    }

    public boolean isFromNewJS() {
        return fromNewJS;
    }

    public void setFromNewJS(boolean fromNewJS) {
        this.fromNewJS = fromNewJS;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
