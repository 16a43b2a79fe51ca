package media;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

/**
 * Fetches the media file of a message (voice, video, picture) into the download folder, with
 * callbacks on the main thread.
 */
public class MediaLoader {

    public static final MediaLoader INSTANCE = new MediaLoader();

    public void load(final QfMessage message, final MediaLoadCallback callback) {
        mark(message, 1, null);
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
                post(() -> {
                    mark(message, 2, saveFile);
                    callback.onSuccess(saveFile);
                });
            }

            @Override
            public void onFailure(String saveFile) {
                post(() -> {
                    mark(message, 3, null);
                    callback.onFailure(saveFile);
                });
            }
        });
    }

    /**
     * Keeps a voice message's download status in its content (1 downloading, 2 done, with its
     * file, 3 failed), so that its row fetches it only while it is not on this device.
     */
    private static void mark(QfMessage message, int status, String localPath) {
        if (message.getType() != 3) {
            return;
        }
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        content.setDownload_status(status);
        if (localPath != null) {
            content.setLocal_path(localPath);
        }
        message.setContent(com.alibaba.fastjson.JSON.toJSONString(content));
    }

    private static void post(Runnable runnable) {
        com.wangjing.utilslibrary.MainHandler.getInstance().post(runnable);
    }
}
