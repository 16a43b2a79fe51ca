package com.pelmevex.app247567.http.image;

import network.HostHelper;

/**
 * Full addresses of the server's images.
 */
public class ImageUrlFactory {

    /**
     * The address of path on the server; a time stamp makes each call load a fresh image.
     */
    public static String buildUrl(String path) {
        return HostHelper.getHost() + path + "?t=" + System.currentTimeMillis();
    }
}
