package com.pelmevex.app247567.activity.Pai;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

import java.io.Serializable;

/**
 * Publishes a moment. The app's router table (QfRouterClass) names this screen; it keeps the extras its callers put.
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
        setContentView(com.pelmevex.app247567.R.layout.activity_pai_publish);
        if (content != null) {
            ((android.widget.EditText) findViewById(com.pelmevex.app247567.R.id.pai_publish_et_input)).setText(content);
        }
        if (savedInstanceState == null) {
            loadRootFragment(com.pelmevex.app247567.R.id.fl_pai_publish_emoji,
                    new com.pelmevex.app247567.fragment.pai.Pai_Publish_EmojiPageFragment(0, 1));
        }
    }

    @Override
    protected void onInitData() {
    }
}
