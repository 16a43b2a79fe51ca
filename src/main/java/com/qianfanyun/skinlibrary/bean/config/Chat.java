package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * Chat switches: say_hi 1 offers saying hi on home pages.
 */
public class Chat implements Serializable {

    public int say_hi;

    public int getSay_hi() {
        return say_hi;
    }

    public void setSay_hi(int say_hi) {
        this.say_hi = say_hi;
    }
}
