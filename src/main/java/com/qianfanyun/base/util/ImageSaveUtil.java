package com.qianfanyun.base.util;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.wangjing.utilslibrary.ApplicationUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves a picture (a web address or a local file) into the app's Pictures folder on a worker
 * thread; the callback runs on the main thread with the saved file's path or an error text.
 */
public class ImageSaveUtil {

    public interface SaveCallback {
        void onSuccess(String filePath);

        void onError(String error);
    }

    /**
     * Tells callback how a save went: path is the saved file, null or empty when it failed.
     */
    public static void handleSaveResult(String path, SaveCallback callback) {
        // Success needs a non-empty path naming an existing regular file; a directory or a missing
        // file counts as failure.
        if (path != null && path.length() > 0 && new File(path).isFile()) {
            callback.onSuccess(path);
        } else {
            callback.onError("图片保存失败");
        }
    }

    public static void saveImage(final String imageUrl, final SaveCallback callback) {
        // Bound to the main looper whatever thread calls saveImage, so callbacks always reach the
        // UI thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File dir = ApplicationUtils.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // getExternalFilesDir returns null when shared storage is unavailable, so internal
                // storage is used instead.
                if (dir == null) {
                    dir = new File(ApplicationUtils.getApplication().getFilesDir(), "Pictures");
                }
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IllegalStateException("无法创建保存目录");
                }
                // For example, a url ending in "/a.PNG" gives "IMG_" plus the current milliseconds
                // plus ".png".
                String name = "IMG_" + System.currentTimeMillis() + guessExtension(imageUrl);
                File out = new File(dir, name);
                InputStream in = (imageUrl.startsWith("http://") || imageUrl.startsWith("https://"))
                        ? new URL(imageUrl).openStream()
                        : new java.io.FileInputStream(imageUrl.startsWith("file://") ? imageUrl.substring(7) : imageUrl);
                // Both streams are closed even when the copy throws, before any callback is
                // posted.
                try (InputStream input = in; OutputStream output = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = input.read(buf)) > 0) {
                        output.write(buf, 0, n);
                    }
                }
                main.post(() -> {
                    if (callback != null) {
                        callback.onSuccess(out.getAbsolutePath());
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (callback != null) {
                        callback.onError("图片保存失败");
                    }
                });
            }
        }).start();
    }

    private static String guessExtension(String url) {
        if (url == null) {
            return ".jpg";
        }
        String lower = url.toLowerCase();
        // The match may fall anywhere in the lowercased url, including a query string; png is
        // tested before gif, and everything else becomes .jpg.
        if (lower.contains(".png")) {
            return ".png";
        }
        if (lower.contains(".gif")) {
            return ".gif";
        }
        return ".jpg";
    }
}
