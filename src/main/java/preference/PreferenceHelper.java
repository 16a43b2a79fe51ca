/*
 * getInstance returns the one shared instance, bound to the SharedPreferences file of the current
 * Application. Getters read with the caller's default. Putters write through apply, so a value can
 * be read at once while the disk write happens in the background.
 */
package preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.wangjing.utilslibrary.ApplicationUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's general settings store (one SharedPreferences file).
 */
public class PreferenceHelper {

    /**
     * Changing this name makes the store read from a different file, which starts out empty.
     */
    public static final String PREFS_NAME = "qianfan_preferences";

    private static PreferenceHelper instance;

    /**
     * context is kept only to tell whether sp belongs to the current Application.
     */
    private Context context;
    private SharedPreferences sp;

    private PreferenceHelper(Context context) {
        bind(context);
    }

    private void bind(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The settings of the running application (bound anew when the application changed).
     */
    public static synchronized PreferenceHelper getInstance() {
        Context app = ApplicationUtils.getApplication();
        if (instance == null) {
            instance = new PreferenceHelper(app);
        } else if (instance.context != app) {
            instance.bind(app);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /**
     * A null value removes the key.
     */
    public void putString(String key, String value) {
        if (value == null) {
            // After the removal, getString returns the caller's default.
            sp.edit().remove(key).apply();
        } else {
            sp.edit().putString(key, value).apply();
        }
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    /**
     * A copy of the stored set (changing it does not change the store), or defValue.
     */
    public HashSet<String> getStringSet(String key, Set<String> defValue) {
        // null as the default tells a missing key apart from a stored set; the set
        // SharedPreferences returns must not be changed, hence the copies.
        Set<String> set = sp.getStringSet(key, null);
        if (set == null) {
            return defValue == null ? null : new HashSet<>(defValue);
        }
        return new HashSet<>(set);
    }
}
