package download;

/**
 * Told how a file download goes (on the downloading thread).
 */
public interface FileDownloadListener {
    void onStartDownload(okhttp3.Call call);

    void onDownloadProgress(long progress, long totalSize, boolean isDownloading);

    void onDownloadSuccess(String savePath);

    void onDownloadFailure(String errorMessage);

    void onCancel();
}
