package com.pelmevex.app247567.entity.login.v5_0;

/**
 * The image captcha: whether it is on (open 1), its session key and the image as a data URL.
 */
public class ImgVerifyCodeEntity {

    private int open;
    private String sessKey;
    private String captcha;

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getSessKey() {
        return sessKey;
    }

    public void setSessKey(String sessKey) {
        this.sessKey = sessKey;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
