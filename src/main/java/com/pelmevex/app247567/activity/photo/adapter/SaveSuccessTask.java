/*
 * Runs on the main handler after a download succeeds. Unless the activity is already destroyed, it
 * marks the entity done and shows the saved file in the page's photo view.
 */
package com.pelmevex.app247567.activity.photo.adapter;

public class SaveSuccessTask implements Runnable {
    public final DownloadProgressListener progressListener;
    public final String saveFile;

    public SaveSuccessTask(DownloadProgressListener progressListener, String saveFile) {
        this.progressListener = progressListener;
        this.saveFile = saveFile;
    }

    @Override
    public void run() {
        if (!PhotoSeeAndSaveChatAdapter.getActivity(progressListener.clickListener.adapter).isDestroyed()) {
            progressListener.clickListener.entity.state = 2;
            progressListener.clickListener.photoView.loadLocalImage(saveFile, false);
        }
    }
}
