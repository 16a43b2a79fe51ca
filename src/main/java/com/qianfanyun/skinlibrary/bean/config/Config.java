/*
 * Holds three sections of the remote configuration, each created empty when the Config is built,
 * so a fresh Config returns non-null sections. Deeper fields such as Base_setting.login are not
 * pre-filled and stay null until set, so reads through them need a null check.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The remote configuration; parts are added as screens read them.
 */
public class Config implements Serializable {

    public Other_setting other_setting = new Other_setting();

    public Base_setting base_setting = new Base_setting();

    public Base_setting getBase_setting() {
        return base_setting;
    }

    public void setBase_setting(Base_setting base_setting) {
        this.base_setting = base_setting;
    }

    public Other_setting getOther_setting() {
        return other_setting;
    }

    public void setOther_setting(Other_setting other_setting) {
        this.other_setting = other_setting;
    }

    /** The main screen's tabs. */
    public Layout_setting layout_setting = new Layout_setting();

    public Layout_setting getLayout_setting() {
        return layout_setting;
    }

    public void setLayout_setting(Layout_setting layout_setting) {
        this.layout_setting = layout_setting;
    }
}
