package com.pelmevex.app247567.activity.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Viewer of the pictures of a chat: "photo_list" (the pictures), "position" (the one shown first)
 * and "is_from_chat". A tap on a picture closes it (its pages send MSG_CLOSE to the handler).
 */
public class PhotoSeeAndSaveChatActivity extends BaseActivity {

    /**
     * Message that closes the viewer.
     */
    public static final int MSG_CLOSE = 1203;

    public List<PhotoPreviewEntity> photos = new ArrayList<>();
    public int position;
    public boolean isFromChat;
    public PhotoHandler handler;

    /**
     * Opens the viewer on photos, showing the one at position first.
     */
    public static void navToActivity(Context context, List<PhotoPreviewEntity> photos, int position, boolean isFromChat) {
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        intent.putExtra("photo_list", new ArrayList<>(photos));
        intent.putExtra("position", position);
        intent.putExtra("is_from_chat", isFromChat);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        Serializable list = getIntent().getSerializableExtra("photo_list");
        if (list instanceof List) {
            photos = (List<PhotoPreviewEntity>) list;
        }
        position = getIntent().getIntExtra("position", 0);
        isFromChat = getIntent().getBooleanExtra("is_from_chat", false);
        handler = new PhotoHandler(this);
        setContentView(com.pelmevex.app247567.R.layout.activity_photo_see_and_save_chat);
        androidx.viewpager.widget.ViewPager pager = findViewById(com.pelmevex.app247567.R.id.vp_chat_photo);
        pager.setAdapter(new com.pelmevex.app247567.activity.photo.adapter.PhotoSeeAndSaveChatAdapter(this, photos, handler));
        pager.setCurrentItem(position);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Handler of the viewer's pages: MSG_CLOSE closes the viewer. It holds the viewer weakly, so a
     * late message after closing does nothing.
     */
    public static class PhotoHandler extends Handler {
        private final WeakReference<Activity> activity;

        public PhotoHandler(Activity activity) {
            super(Looper.getMainLooper());
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity a = activity.get();
            if (msg.what == MSG_CLOSE && a != null && !a.isFinishing()) {
                a.finish();
            }
        }
    }
}
