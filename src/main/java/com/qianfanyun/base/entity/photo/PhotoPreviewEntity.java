package com.qianfanyun.base.entity.photo;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One picture in a photo viewer: its address (src), the address of its full-size original when
 * there is one (big_src), and how far saving the original has come.
 */
public class PhotoPreviewEntity implements Serializable {

    /**
     * Address of the picture shown.
     */
    public String src;

    /**
     * Address of the full-size original; empty when there is none.
     */
    public String big_src;

    /**
     * 0 not saved yet, 1 being saved (progress shows how far), other values saved.
     */
    public int state;

    /**
     * Text of the saving progress shown while state is 1.
     */
    public String progress;

    /**
     * The address to download: the original when there is one, else the picture shown.
     */
    public String getDownLoadPic() {
        return TextUtils.isEmpty(big_src) ? src : big_src;
    }
}
