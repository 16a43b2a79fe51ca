/*
 * Starts a download of an entity's full-size image when its bar is tapped, and passes progress to
 * a DownloadProgressListener that updates the same entity, label and bar. The entity's state field
 * gates this, and only state 0 starts a download.
 */
package com.pelmevex.app247567.activity.photo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app247567.photoview.PhotoImageView.PhotoImageView;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import downloader.ImageDownloader;

public class DownloadClickListener implements View.OnClickListener {

    public final PhotoSeeAndSaveChatAdapter adapter;
    public final PhotoPreviewEntity entity;
    public final TextView textView;
    public final RelativeLayout layout;
    public final PhotoImageView photoView;

    public DownloadClickListener(PhotoSeeAndSaveChatAdapter adapter, PhotoPreviewEntity entity, TextView textView, RelativeLayout layout, PhotoImageView photoView) {
        this.adapter = adapter;
        this.entity = entity;
        this.textView = textView;
        this.layout = layout;
        this.photoView = photoView;
    }

    @Override
    public void onClick(View v) {

        // Setting state 1 at once makes taps during a running download do nothing until a failure
        // puts the state back to 0.
        if (entity.state == 0) {
            entity.state = 1;

            textView.setText("0%");

            //需要进行进度请求
            String path = adapter.getLocalPath(entity.big_src);

            ImageDownloader.INSTANCE.download(entity.big_src, path, new DownloadProgressListener(this));
        }


    }
}
