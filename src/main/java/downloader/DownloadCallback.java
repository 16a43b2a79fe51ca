package downloader;

/**
 * Told how a file download goes (on the downloading thread).
 */
public interface DownloadCallback {
    void onStart();

    void onProgress(int progress);

    void onSuccess(String saveFile);

    void onFailure(String saveFile);
}
