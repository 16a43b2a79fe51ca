/*
 * Hides the download bar of a page; DownloadProgressListener posts it one second after progress
 * reaches 100.
 */
package com.pelmevex.app247567.activity.photo.adapter;

import android.view.View;

public class ResetProgressTask implements Runnable {
    public final DownloadProgressListener progressListener;

    public ResetProgressTask(DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void run() {
        progressListener.clickListener.layout.setVisibility(View.GONE);
    }
}
