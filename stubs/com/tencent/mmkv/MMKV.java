// Stand-in for MMKV (com.tencent:mmkv), which is served but needs its native library, which can't
// load on the JVM: each MMKV hands on to a SharedPreferences file of the same id.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.wangjing.utilslibrary.ApplicationUtils;

/**
 * Stand-in for Tencent MMKV (com.tencent:mmkv): the real store needs its native library, which
 * can't load on the JVM. This one hands on to SharedPreferences with the same name.
 */
public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";

    private final SharedPreferences prefs;

    private MMKV(String id) {
        Context context = ApplicationUtils.getApplication();
        prefs = context.getSharedPreferences(id, Context.MODE_PRIVATE);
    }

    public static String initialize(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return new MMKV(DEFAULT_ID);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public boolean decodeBool(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public boolean encode(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public String decodeString(String key, String def) {
        return prefs.getString(key, def);
    }

    /** Same as encode. */
    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }
}
