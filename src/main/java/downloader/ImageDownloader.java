/*
 * Downloads a URL to a given path on a new thread for each call, using a blocking OkHttp request.
 * It reports start, whole-percent progress and then success or failure to the callback from that
 * thread. Failure hands back the target path.
 */
package downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file to a path on a worker thread, telling the callback its progress (0-100).
 */
public class ImageDownloader {

    public static final ImageDownloader INSTANCE = new ImageDownloader();

    private final OkHttpClient client = new OkHttpClient();

    public void download(final String url, final String path, final DownloadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
                File file = new File(path);
                try {
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    // execute blocks, which is why the work runs on its own thread.
                    Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                    if (!response.isSuccessful() || response.body() == null) {
                        if (response.body() != null) {
                            response.close();
                        }
                        callback.onFailure(path);
                        return;
                    }
                    long total = response.body().contentLength();
                    long done = 0;
                    int last = -1;
                    try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Whole percent: with a total of 2000 and 500 bytes done, this is 25.
                            // An unknown length (-1) keeps it at 0.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            // Reports each new percent once and withholds 100, which is sent only
                            // after the stream and file are closed.
                            if (progress != last && progress < 100) {
                                last = progress;
                                callback.onProgress(progress);
                            }
                        }
                    }
                    callback.onProgress(100);
                    callback.onSuccess(path);
                } catch (Exception e) {
                    // Any exception here removes the partial file before the failure is reported.
                    file.delete();
                    callback.onFailure(path);
                }
            }
        }).start();
    }
}
