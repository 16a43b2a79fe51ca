package config;

import network.HostHelper;

/**
 * Addresses of the app's server.
 */
public class ApiConfig {
    /** The server's address (R.string.host), ending in "/"; its web pages hang under it. */
    public static String getBaseUrl() {
        return HostHelper.getHost();
    }
}
