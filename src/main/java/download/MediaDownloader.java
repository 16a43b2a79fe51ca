package download;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import downloader.DownloadCallback;
import downloader.ImageDownloader;

/**
 * Downloads the media file of a message (its content's "url") into the download folder, named
 * after the message id.
 */
public class MediaDownloader {

    public static final MediaDownloader INSTANCE = new MediaDownloader();

    public void download(QfMessage message, DownloadCallback callback) {
        String url = "";
        try {
            url = com.alibaba.fastjson.JSON.parseObject(message.getContent()).getString("url");
        } catch (Exception e) {
            url = null;
        }
        if (url == null || url.isEmpty()) {
            callback.onFailure("no media");
            return;
        }
        String name = message.getId() + url.substring(Math.max(url.lastIndexOf('.'), url.lastIndexOf('/') + 1));
        ImageDownloader.INSTANCE.download(url, storage.StoragePaths.downloadDir + name, callback);
    }
}
