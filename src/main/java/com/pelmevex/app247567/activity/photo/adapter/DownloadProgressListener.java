/*
 * Receives the download events for one tap and shows them on the entity, label and bar held by its
 * DownloadClickListener. Failure and success work is posted to the main handler as separate tasks.
 */
package com.pelmevex.app247567.activity.photo.adapter;

import androidx.annotation.NonNull;

import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.MainHandler;

import downloader.DownloadCallback;

public class DownloadProgressListener implements DownloadCallback {
    public final DownloadClickListener clickListener;

    public DownloadProgressListener(DownloadClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public void onFailure(@NonNull String saveFile) {
        Logger.error("PicDownloader............." + saveFile);

        // State goes back to 0 after a failure, so the click listener can start another download
        // for this entity.
        MainHandler.getInstance().post(new EmptyFailureTask(this));

    }

    @Override
    public void onProgress(int progress) {
        if (progress == 100) {
            clickListener.entity.state = 2;
            clickListener.textView.setText("已完成");
            // The bar stays visible for one second showing completion, then ResetProgressTask
            // hides it.
            MainHandler.getInstance().postDelayed(new ResetProgressTask(this), 1000);
        } else {
            String progressStr = progress + "%";
            // Keeping the text on the entity lets a page rebuilt mid-download show the last
            // percentage, since instantiateItem reads it when state is 1.
            clickListener.entity.progress = progressStr;
            clickListener.textView.setText(progressStr);
        }

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(@NonNull String saveFile) {
        MainHandler.getInstance().post(new SaveSuccessTask(this, saveFile));
    }

}
