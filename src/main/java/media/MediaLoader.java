package media;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * Fetches the media file of a message (voice, video, picture) into the download folder, with
 * callbacks on the main thread.
 */
public class MediaLoader {

    public static final MediaLoader INSTANCE = new MediaLoader();

    public void load(QfMessage message, final MediaLoadCallback callback) {
        download.MediaDownloader.INSTANCE.download(message, new downloader.DownloadCallback() {
            @Override
            public void onStart() {
                post(() -> callback.onStart());
            }

            @Override
            public void onProgress(int progress) {
                post(() -> callback.onProgress(progress));
            }

            @Override
            public void onSuccess(String saveFile) {
                post(() -> callback.onSuccess(saveFile));
            }

            @Override
            public void onFailure(String saveFile) {
                post(() -> callback.onFailure(saveFile));
            }
        });
    }

    private static void post(Runnable runnable) {
        com.wangjing.utilslibrary.MainHandler.getInstance().post(runnable);
    }
}
