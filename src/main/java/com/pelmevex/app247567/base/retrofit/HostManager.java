package com.pelmevex.app247567.base.retrofit;

import network.HostHelper;

/**
 * The server's address, ending in "/".
 */
public class HostManager {

    public static final String HOST = HostHelper.getHost();
}
