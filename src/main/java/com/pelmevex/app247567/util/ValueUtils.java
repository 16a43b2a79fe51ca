package com.pelmevex.app247567.util;

/**
 * The extra value sent with module and weather requests (the server's "extra" parameter); empty
 * until one is set.
 */
public class ValueUtils {

    public static final ValueUtils INSTANCE = new ValueUtils();

    /** The same instance, by the name Kotlin callers' Java form uses. */
    public static final ValueUtils Companion = INSTANCE;

    private String value = "";

    public String getExtraValue() {
        return value;
    }

    public String getValue() {
        return value;
    }
}
