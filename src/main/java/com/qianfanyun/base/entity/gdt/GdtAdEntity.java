package com.qianfanyun.base.entity.gdt;

import java.io.Serializable;

/**
 * An ad slot in a feed: the ad network ids of its ad.
 */
public class GdtAdEntity implements Serializable {
    public String android_ad_id;
    public String ios_ad_id;

    public String getAndroid_ad_id() {
        return android_ad_id;
    }

    public void setAndroid_ad_id(String android_ad_id) {
        this.android_ad_id = android_ad_id;
    }

    public void setIos_ad_id(String ios_ad_id) {
        this.ios_ad_id = ios_ad_id;
    }
}
