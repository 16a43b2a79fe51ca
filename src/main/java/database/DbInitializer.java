package database;

import android.app.Application;

import com.qianfan.qfim.db.QfMessageStore;

/**
 * Opens the app's databases at start: the greenDAO one (its tables are created or updated here)
 * and the IM message store, so that later reads in onCreate find them ready.
 */
public class DbInitializer {

    private static boolean initialized;

    public static synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        GreenDaoManager.getInstance().getDaoSession();
        QfMessageStore.getInstance(application).getWritableDatabase();
        initialized = true;
    }
}
