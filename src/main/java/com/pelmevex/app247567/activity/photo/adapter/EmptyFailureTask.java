package com.pelmevex.app247567.activity.photo.adapter;

/**
 * Posted on download failure. It puts the state back to 0 and the label back to its first text, so
 * a tap downloads again.
 */
public class EmptyFailureTask implements Runnable {
    public final DownloadProgressListener progressListener;

    public EmptyFailureTask(DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void run() {
        progressListener.clickListener.entity.state = 0;
        progressListener.clickListener.textView.setText("查看原图");
    }
}
