package com.pelmevex.app247567.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.entity.PaiNetFileEntity;
import com.pelmevex.app247567.entity.pai.Pai_PublishEntity;
import com.pelmevex.app247567.fragment.pai.Pai_Publish_EmojiPageFragment;
import com.pelmevex.app247567.service.UpLoadService;
import com.pelmevex.app247567.util.UserManager;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import database.GreenDaoManager;
import event.PublishStateEvent;

/**
 * Publishes a moment: its text, the pictures or video chosen before (or network files from a
 * link). The publish button queues it and starts UpLoadService, which uploads and posts it. The
 * app's router table (QfRouterClass) names this screen.
 */
public class PaiPublishActivity extends BaseActivity {

    /**
     * Extra "content": text to start with.
     */
    public String content;

    /**
     * Extra "NETFILEDATA": network files (PaiNetFileEntity) to publish.
     */
    public Serializable netFileData;

    /**
     * Extra "BEFORESELECTLIST": local files chosen before.
     */
    public Serializable beforeSelectList;

    /**
     * Extra "long_click_publish_text": text-only publishing from a long click.
     */
    public boolean longClickPublishText;

    /**
     * Extra "need_start_photo_select_activity": whether to open the photo picker first.
     */
    public boolean needStartPhotoSelectActivity;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        content = getIntent().getStringExtra("content");
        netFileData = getIntent().getSerializableExtra("NETFILEDATA");
        beforeSelectList = getIntent().getSerializableExtra("BEFORESELECTLIST");
        longClickPublishText = getIntent().getBooleanExtra("long_click_publish_text", false);
        needStartPhotoSelectActivity = getIntent().getBooleanExtra("need_start_photo_select_activity", false);
        // The publish box: the text, with the first page of emoji below it (a tap inserts one).
        setContentView(R.layout.activity_pai_publish);
        if (content != null) {
            EditText input = findViewById(R.id.pai_publish_et_input);
            input.setText(content);
            // The cursor goes after the given text, where typing and emoji continue it.
            input.setSelection(input.length());
        }
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_pai_publish_emoji,
                    new Pai_Publish_EmojiPageFragment(0, 1));
        }
        findViewById(R.id.tv_publish).setOnClickListener(v -> publish());
    }

    /**
     * Queues the moment (state 1 while a video is prepared, else 2 uploading) for the signed-in user
     * and starts the upload service with its id (a video's from the video pages, PaiDetailActivity); a
     * moment without text, pictures or video is refused.
     */
    private void publish() {
        String text = ((EditText) findViewById(R.id.pai_publish_et_input)).getText().toString().trim();
        List<String> images = new ArrayList<>();
        String video = null;
        if (beforeSelectList instanceof List) {
            for (Object file : (List<?>) beforeSelectList) {
                FileEntity entity = (FileEntity) file;
                if (entity.getType() == 2) {
                    video = entity.getPath();
                } else {
                    images.add(entity.getPath());
                }
            }
        }
        if (netFileData instanceof PaiNetFileEntity) {
            PaiNetFileEntity net = (PaiNetFileEntity) netFileData;
            if (net.files != null) {
                images.addAll(net.files);
            }
            if (net.video != null) {
                video = net.video;
            }
        }
        if (text.isEmpty() && images.isEmpty() && video == null) {
            Toast.makeText(this, "说点什么吧", Toast.LENGTH_SHORT).show();
            return;
        }
        Pai_PublishEntity entity = new Pai_PublishEntity(
                null, UserManager.getInstance().getUid(), video != null ? 1 : 2, text, null);
        if (video != null) {
            Pai_PublishEntity.PublishVideoEntity videoEntity = new Pai_PublishEntity.PublishVideoEntity();
            videoEntity.setUrl(video);
            entity.setVideo(JSON.toJSONString(videoEntity));
        }
        entity.setImages(JSON.toJSONString(images));
        GreenDaoManager.getInstance().getDaoSession().getPai_PublishEntityDao().insert(entity);
        Intent service = new Intent(this, UpLoadService.class).putExtra("id", entity.getId());
        if (video != null) {
            // A video goes on in the moment video pages, which start the service and show its progress.
            startActivity(new Intent(this, PaiDetailActivity.class).putExtra("SERVICE_INTENT", service));
        } else {
            startService(service);
        }
        MyApplication.getBus().post(new PublishStateEvent());
        finish();
    }

    @Override
    protected void onInitData() {
    }
}
