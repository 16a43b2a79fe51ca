package com.pelmevex.app247567.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.activity.Pai.PaiDetailActivity;
import com.pelmevex.app247567.entity.pai.Pai_PublishEntity;
import com.pelmevex.app247567.event.PaiRefreshEvent;

import com.pelmevex.app247567.entity.pai.Pai_PublishSuccessEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

import java.util.ArrayList;
import java.util.List;

import api.NearbyApi;
import api.UploadApi;
import database.GreenDaoManager;
import event.PublishStateEvent;
import network.ApiClient;

/**
 * Publishes the moment queued under the extra "id" (Pai_PublishEntity): its video and pictures go
 * through the app's upload path (a token, then each file, as ForumImageUploader does for reply
 * pictures; network files as they are), then the moment is posted. The queue entry's state follows
 * (1 preparing the video, 2 uploading, 3 published, 4 failed), each change is posted as a
 * PublishStateEvent, and the bound screen's listener is told the progress and the outcome (with
 * the published moment as the server has it, side/view).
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
        final Pai_PublishEntity entity = intent == null ? null
                : GreenDaoManager.getInstance().getDaoSession().getPai_PublishEntityDao().load(intent.getLongExtra("id", -1));
        if (entity == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(() -> {
            Pai_PublishSuccessEntity.DataEntity result = null;
            ModuleDataEntity.DataEntity shown = null;
            try {
                result = publish(entity);
                if (result != null && uploadListener != null) {
                    // The screen that binds the service shows the moment as the server has it.
                    BaseEntity<PaiNewDetailEntity> moment = ApiClient.getInstance().create(NearbyApi.class)
                            .getPaiDetail(String.valueOf(result.getId())).execute().body();
                    shown = moment == null || moment.getData() == null ? null : PaiDetailActivity.feedOf(moment.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Pai_PublishSuccessEntity.DataEntity published = result;
            final ModuleDataEntity.DataEntity data = shown;
            new Handler(Looper.getMainLooper()).post(() -> {
                setState(entity, published != null ? 3 : 4);
                if (published != null) {
                    if (uploadListener != null) {
                        uploadListener.onPublishSuccess(published);
                        if (data != null) {
                            uploadListener.onDataReturn(data);
                        }
                    }
                    // The moments list reloads with the new one.
                    MyApplication.getBus().post(new PaiRefreshEvent());
                } else if (uploadListener != null) {
                    uploadListener.onPublishFailure();
                }
                stopSelf(startId);
            });
        }).start();
        return START_NOT_STICKY;
    }

    /** Uploads the moment's files and posts it; null when a step fails. */
    private Pai_PublishSuccessEntity.DataEntity publish(Pai_PublishEntity entity) throws Exception {
        long id = entity.getId();
        UploadApi api = ApiClient.getInstance().create(UploadApi.class);
        String video = entity.getPublishVideoEntity().getUrl();
        if (video != null) {
            if (uploadListener != null) {
                // No transcoder here: the video is sent as it was recorded, so compressing ends at once.
                uploadListener.onVideoCompressStart(id);
                uploadListener.onVideoCompressFinish(id);
            }
            setState(entity, 2);
            if (uploadListener != null) {
                uploadListener.onVideoUploadStart(id, 0);
            }
            video = ForumImageUploader.upload(this, api, video, 1);
            if (video == null) {
                return null;
            }
            if (uploadListener != null) {
                uploadListener.onVideoUploadFinish(id);
            }
        }
        List<String> images = entity.getImages() == null ? new ArrayList<>() : JSON.parseArray(entity.getImages(), String.class);
        List<String> addresses = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            String address = ForumImageUploader.upload(this, api, images.get(i), 0);
            if (address == null) {
                return null;
            }
            addresses.add(address);
            if (uploadListener != null) {
                uploadListener.onVideoUploadProgress(id, (i + 1) / (double) images.size());
            }
        }
        BaseEntity<Pai_PublishSuccessEntity.DataEntity> answer = ApiClient.getInstance().create(NearbyApi.class)
                .publishPai(entity.getContent(), JSON.toJSONString(addresses), video).execute().body();
        if (answer == null || answer.getRet() != 0) {
            return null;
        }
        return answer.getData() != null ? answer.getData() : new Pai_PublishSuccessEntity.DataEntity();
    }

    private void setState(final Pai_PublishEntity entity, int state) {
        entity.setState(state);
        GreenDaoManager.getInstance().updatePublishEntity(entity);
        new Handler(Looper.getMainLooper()).post(() -> MyApplication.getBus().post(new PublishStateEvent()));
    }
}
