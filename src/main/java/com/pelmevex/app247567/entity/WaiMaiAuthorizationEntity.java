/*
 * Authorization reply holding a link, a pair of auth URLs and a bind code.
 */
package com.pelmevex.app247567.entity;

public class WaiMaiAuthorizationEntity {

    public String elm_url;
    public AuthUrlBean auth_url;
    /**
     * A boxed Integer, so it may be null, and unboxing a null value throws.
     */
    public Integer bind;//2 可以跳转非2 需要授权

    public static class AuthUrlBean {
        public String mobile_url;
        public String url;
    }

}
