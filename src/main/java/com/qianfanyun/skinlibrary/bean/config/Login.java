package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * Login settings of the remote configuration.
 */
public class Login implements Serializable {

    /**
     * Look of the login pages: "1" plain without a background, "2" with a background.
     */
    public String style;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
