/*
 * Link reply with an h5 string and a WechatBean holding gid, appid, mini direct, page and qrcode
 * strings.
 */
package com.pelmevex.app247567.entity;

public class WaiMaiLinkEntity {

    public String h5;
    public WechatBean wechat;

    public static class WechatBean {

        public String gid;
        public String appid;
        public String mini_direct;
        public String page;
        public String qrcode;
    }
}
