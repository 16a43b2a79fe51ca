package com.pelmevex.app247567.util;

/**
 * Checks phone numbers by their dialing prefix ("+86", "86", or "" for the home country): a home
 * number is 11 digits starting with 1, a foreign one 5 to 15 digits.
 */
public class PhoneNumberChecker {

    public static final String DEFAULT_PREFIX = "+86";

    public static boolean isValid(String prefix, String phone) {
        String digits = phone == null ? "" : phone.trim();
        if (!digits.matches("\\d+")) {
            return false;
        }
        return isHome(prefix) ? digits.matches("1\\d{10}") : digits.length() >= 5 && digits.length() <= getMaxLength(prefix);
    }

    public static int getMaxLength(String prefix) {
        return isHome(prefix) ? 11 : 15;
    }

    private static boolean isHome(String prefix) {
        return prefix == null || prefix.trim().isEmpty() || "86".equals(prefix.trim().replace("+", ""));
    }
}
