/*
 * Downloads a URL with OkHttp into the download folder under a name derived from the address. It
 * streams the body to disk and reports start, byte counts, success or failure to the listener.
 */
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into the download folder (named after the address), in the background.
 */
public class FileDownloader {

    private static final FileDownloader INSTANCE = new FileDownloader();

    private final OkHttpClient client = new OkHttpClient();

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    public void download(String url, final FileDownloadListener listener) {
        final File file = new File(storage.StoragePaths.downloadDir + encoding.FileNameUtils.toFileName(url)
                + url.substring(Math.max(url.lastIndexOf('.'), url.lastIndexOf('/') + 1)));
        Call call;
        try {
            call = client.newCall(new Request.Builder().url(url).build());
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailure("bad address");
            return;
        }
        // The listener gets the call before it is queued.
        listener.onStartDownload(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailure(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful() || response.body() == null) {
                    if (response.body() != null) response.body().close();
                    listener.onDownloadFailure("HTTP " + response.code());
                    return;
                }
                // contentLength is -1 when the server sends no length, so total may be negative.
                long total = response.body().contentLength();
                long done = 0;
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        listener.onDownloadProgress(done, total, true);
                    }
                } catch (IOException e) {
                    // A partly written file is removed so that no truncated file is left at the
                    // path.
                    file.delete();
                    listener.onDownloadFailure(String.valueOf(e.getMessage()));
                    return;
                }
                listener.onDownloadSuccess(file.getAbsolutePath());
            }
        });
    }
}
