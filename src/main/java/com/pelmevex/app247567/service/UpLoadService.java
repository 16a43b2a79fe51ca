package com.pelmevex.app247567.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.pelmevex.app247567.entity.pai.Pai_PublishSuccessEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

/**
 * Uploads the moments waiting in the publish queue (video ones are compressed first) and tells the
 * bound screen how it goes. Qiniu, its upload SDK, is not served here, so a started service has
 * nothing it can upload: it stops itself, and the queued moments stay for the next start.
 */
public class UpLoadService extends Service {

    public interface UploadListener {
        void onVideoCompressStart(long id);

        void onVideoCompressProgress(long id, double progress);

        void onVideoCompressFinish(long id);

        void onVideoUploadStart(long id, double progress);

        void onVideoUploadProgress(long id, double progress);

        void onVideoUploadFinish(long id);

        void onPublishSuccess(Pai_PublishSuccessEntity.DataEntity entity);

        void onPublishFailure();

        void onDataReturn(ModuleDataEntity.DataEntity data);
    }

    public class UploadBinder extends Binder {
        public UpLoadService getService() {
            return UpLoadService.this;
        }
    }

    private final UploadBinder binder = new UploadBinder();
    private UploadListener uploadListener;

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public UploadListener getUploadListener() {
        return uploadListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getIntExtra("type", 0) == 11) {
            // A reply's pictures: uploaded to the app's upload server (see ForumImageUploader).
            ForumImageUploader.uploadReplyImages(this);
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        if (uploadListener != null) {
            uploadListener.onPublishFailure();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
