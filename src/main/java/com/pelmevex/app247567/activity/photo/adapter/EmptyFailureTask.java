package com.pelmevex.app247567.activity.photo.adapter;

/**
 * Posted on download failure. It does nothing, so the label and state stay as they were.
 */
public class EmptyFailureTask implements Runnable {
    public final DownloadProgressListener progressListener;

    public EmptyFailureTask(DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void run() {
        // 下载失败时不做处理
    }
}
