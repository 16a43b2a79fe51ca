package media;

/**
 * Told how fetching a message's media file goes.
 */
public interface MediaLoadCallback {
    void onStart();

    void onProgress(int progress);

    void onSuccess(String localPath);

    void onFailure(String message);
}
