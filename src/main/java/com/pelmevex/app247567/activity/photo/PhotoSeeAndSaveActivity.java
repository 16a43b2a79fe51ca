/*
 * Full-screen pager over photos passed in as AttachesEntity, which are converted to
 * PhotoPreviewEntity for the chat viewer's adapter, with an "n/total" counter. The handler passed
 * to the adapter is PhotoSeeAndSaveChatActivity's handler built around this activity, so the close
 * message from a page finishes this screen.
 */
package com.pelmevex.app247567.activity.photo;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.photo.adapter.PhotoSeeAndSaveChatAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.util.ImageSaveUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo viewer; started with the extras "photo_list" (the photos) and "position" (the one tapped).
 * The photos page from the one tapped, in the chat viewer's pages (a tap closes the viewer); "保存"
 * saves the one shown (its original when it has one).
 */
public class PhotoSeeAndSaveActivity extends BaseActivity {

    private final List<PhotoPreviewEntity> photos = new ArrayList<>();
    private ViewPager pager;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        Serializable list = getIntent().getSerializableExtra("photo_list");
        if (list instanceof List) {
            for (Object item : (List<?>) list) {
                // Each element must be an AttachesEntity or the cast throws. Only the url and big
                // url are carried over, so width, height and video url are dropped here.
                AttachesEntity attach = (AttachesEntity) item;
                PhotoPreviewEntity photo = new PhotoPreviewEntity();
                photo.src = attach.getUrl();
                photo.big_src = attach.getBig_url();
                photos.add(photo);
            }
        }
        setContentView(R.layout.activity_photo_see_and_save);
        final TextView index = findViewById(R.id.tv_photo_index);
        pager = findViewById(R.id.vp_photo);
        pager.setAdapter(new PhotoSeeAndSaveChatAdapter(this, photos, new PhotoSeeAndSaveChatActivity.PhotoHandler(this)));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + photos.size());
            }
        });
        // ViewPager clamps the position into range. The counter is set by hand right after,
        // because the page listener does not fire when the pager is already on page 0. For
        // example, position 2 of 5 shows "3/5".
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        index.setText((pager.getCurrentItem() + 1) + "/" + photos.size());
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            // With no photos there is nothing to save, and getCurrentItem would index an empty
            // list.
            if (photos.isEmpty()) {
                return;
            }
            // Both outcomes only show a toast; the error text from ImageSaveUtil is shown as is.
            ImageSaveUtil.saveImage(photos.get(pager.getCurrentItem()).getDownLoadPic(), new ImageSaveUtil.SaveCallback() {
                @Override
                public void onSuccess(String filePath) {
                    Toast.makeText(mContext, "图片保存成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    @Override
    protected void onInitData() {
    }
}
