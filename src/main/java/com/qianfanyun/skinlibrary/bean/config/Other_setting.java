/*
 * Serializable holder for the configuration's Global_icon switches; the field stays null until it
 * is assigned.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * Other switches of the remote configuration.
 */
public class Other_setting implements Serializable {

    public Global_icon global_icon;

    public Global_icon getGlobal_icon() {
        return global_icon;
    }

    public void setGlobal_icon(Global_icon global_icon) {
        this.global_icon = global_icon;
    }
}
