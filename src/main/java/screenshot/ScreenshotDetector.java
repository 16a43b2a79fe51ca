/*
 * A singleton that, between startListen and stopListen, observes the media store's external
 * images. On each change it reads the newest row at the changed uri. If that row's lowercased path
 * contains "screenshot" and the image was added no more than ten seconds before listening began,
 * or later, the listener gets the path. The observer's handler uses the main looper, so the query
 * and the callback run on the main thread.
 */
package screenshot;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the media store for new screenshots ("screenshot" in the file path) while listening and
 * tells the listener the new file's path.
 */
public class ScreenshotDetector {

    public interface Listener {
        void onScreenshot(String path);
    }

    private static ScreenshotDetector instance;

    private final Context context;
    private Listener listener;
    private ContentObserver observer;
    private long startTime;

    private ScreenshotDetector(Context context) {
        // Keeps the application context, so the long-lived singleton does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized ScreenshotDetector getInstance(Context context) {
        // Before the first creation, a null context makes this return null.
        if (instance == null && context != null) {
            instance = new ScreenshotDetector(context);
        }
        return instance;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void startListen() {
        if (observer != null) {
            return;
        }
        startTime = System.currentTimeMillis();
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                check(uri);
            }
        };
        try {
            context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
        } catch (Exception e) {
            // A failed registration leaves observer null, so a later startListen call can try
            // again.
            observer = null;
        }
    }

    public void stopListen() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    private void check(Uri uri) {
        if (listener == null || uri == null) {
            return;
        }
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // DATE_ADDED is in seconds, so it is scaled to milliseconds. The ten-second slack
                // also admits a shot stored just before startListen.
                long added = cursor.getLong(1) * 1000;
                if (path != null && path.toLowerCase().contains("screenshot") && added >= startTime - 10_000) {
                    listener.onScreenshot(path);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
