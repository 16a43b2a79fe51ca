package com.pelmevex.app247567.http.image;

/**
 * Server paths of images the app shows.
 */
public class ImageConfig {

    /** The picture code (captcha) of the password reset. */
    public static final String PIC_CODE = "user/pic-code";
}
