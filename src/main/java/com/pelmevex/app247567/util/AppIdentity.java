/*
 * Creates one random code per installation, stores it in preferences and hashes it with the
 * package name into a hex key; getIdentityKey calls getIdentityCode, so the first call of either
 * creates the code.
 */
package com.pelmevex.app247567.util;

import com.wangjing.utilslibrary.ApplicationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

import preference.PreferenceHelper;

/**
 * This installation's identity: a code made once (a random UUID, kept in preferences) and a key
 * derived from it and the package name (SHA-1, hex).
 */
public class AppIdentity {

    private static final String KEY_CODE = "app_identity_code";

    /**
     * Synchronized so that two first callers cannot each store a different code.
     */
    public static synchronized String getIdentityCode() {
        String code = PreferenceHelper.getInstance().getString(KEY_CODE, null);
        if (code == null || code.isEmpty()) {
            code = UUID.randomUUID().toString().replace("-", "");
            PreferenceHelper.getInstance().putString(KEY_CODE, code);
        }
        return code;
    }

    public static String getIdentityKey() {
        String source = getIdentityCode() + ApplicationUtils.getApplication().getPackageName();
        try {
            // SHA-1 yields 20 bytes, so the key is 40 hex characters; if hashing throws, the plain
            // source string is returned instead.
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] hash = digest.digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return source;
        }
    }
}
