/*
 * Downloads a picture with OkHttp on a new thread and streams it into a timestamped jpg file. The
 * file goes in the app's external pictures folder, or its internal files folder when that is
 * unavailable. Any Exception becomes a failure message, and the resulting toast is posted to the
 * main thread.
 */
package media;

import android.app.Activity;
import android.os.Environment;
import android.widget.Toast;

import com.wangjing.utilslibrary.MainHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Saves a picture from its address into the app's pictures folder and tells the user where.
 */
public class ImageSaver {

    private final Activity activity;

    public ImageSaver(Activity activity) {
        this.activity = activity;
    }

    public void save(final String url) {
        // A null or empty address returns at once, with no toast.
        if (activity == null || url == null || url.length() == 0) {
            return;
        }
        new Thread(() -> {
            String message;
            try {
                // getExternalFilesDir returns null when external storage is unavailable, hence the
                // fallback.
                File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) {
                    dir = activity.getFilesDir();
                }
                dir.mkdirs();
                // The name is img_ plus the current milliseconds, always with a .jpg extension
                // whatever the server sends.
                File file = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
                Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                try {
                    // A non-2xx status or missing body throws "HTTP <code>", which ends in the
                    // outer catch.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new Exception("HTTP " + response.code());
                    }
                    InputStream in = response.body().byteStream();
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        // read returns -1 at end of stream, which ends the loop.
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    } catch (Exception e) {
                        // A partly written file is deleted before the rethrow, so only complete
                        // downloads are left.
                        file.delete();
                        throw e;
                    } finally {
                        out.close();
                    }
                } finally {
                    // Closes the response whether the copy succeeded or threw.
                    response.close();
                }
                message = "图片已保存到" + file.getAbsolutePath();
            } catch (Exception e) {
                message = "保存失败";
            }
            // Copied into a local the lambda can capture, since message is assigned on two paths.
            final String text = message;
            MainHandler.getInstance().post(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
