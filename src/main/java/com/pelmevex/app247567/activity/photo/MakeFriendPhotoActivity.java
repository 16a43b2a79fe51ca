/*
 * Shows a user's dating photos in a three-column grid built in code and opens the tapped one in
 * PhotoSeeAndSaveActivity. onCreateContent reads the photo list and status extras and wires the
 * adapter's click callback to openPhoto. openPhoto decides whether the tapped photo may be viewed
 * and, if so, passes only the viewable photos on.
 */
package com.pelmevex.app247567.activity.photo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.fragment.adapter.HorizontalPhotoAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * All dating photos of a user in a grid. Extras: "PHOTO_DETAIL" (the photos, with placeholders
 * for hidden ones), "MASK_STATUS" (3: all shown), "TIPS_STATUS" and "review_status_me". A shown
 * photo opens the viewer; a hidden one tells why it is hidden.
 */
public class MakeFriendPhotoActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public List<PhotoInfoEntity> photos = new ArrayList<>();
    public int maskStatus;
    public int tipsStatus;
    public int reviewStatusMe;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreateContent(Bundle savedInstanceState) {
        // A missing or non-list extra leaves photos as the empty list set at the field.
        Object list = getIntent().getSerializableExtra("PHOTO_DETAIL");
        if (list instanceof List) {
            photos = (List<PhotoInfoEntity>) list;
        }
        maskStatus = getIntent().getIntExtra("MASK_STATUS", 0);
        // tipsStatus defaults to -1, which openPhoto treats like any value other than 4.
        tipsStatus = getIntent().getIntExtra("TIPS_STATUS", -1);
        reviewStatusMe = getIntent().getIntExtra("review_status_me", -1);
        setTitle("相册");
        recyclerView = new RecyclerView(this);
        recyclerView.setId(com.pelmevex.app247567.R.id.rv_make_friend_photo);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        HorizontalPhotoAdapter adapter = new HorizontalPhotoAdapter(this, photos);
        adapter.setOnPhotoClickListener(new HorizontalPhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                openPhoto(position);
            }
        });
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }

    @Override
    protected void onInitData() {
    }

    private void openPhoto(int position) {
        PhotoInfoEntity photo = photos.get(position);
        // && binds tighter than ||, so a photo is blocked when the album is not fully shown
        // (maskStatus not 3) and it is not the first one, or when it has no url. With maskStatus
        // 1, only position 0 can open; a blocked tap shows one message when tipsStatus is 4 and
        // another otherwise.
        if (maskStatus != 3 && position != 0 || photo.getUrl() == null) {
            Toast.makeText(this, tipsStatus == 4 ? "登录后才能查看哦" : "暂无权限查看该照片", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<AttachesEntity> attaches = new ArrayList<>();
        int index = 0;
        // The same rule as above filters the list handed to the viewer, so index is the tapped
        // photo's place among the viewable ones. For example, with five photos, maskStatus 3 and
        // photo 1 lacking a url, attaches holds photos 0, 2, 3 and 4, and tapping 3 gives index 2.
        for (int i = 0; i < photos.size(); i++) {
            PhotoInfoEntity p = photos.get(i);
            if (p.getUrl() == null || (maskStatus != 3 && i != 0)) {
                continue;
            }
            if (i == position) {
                index = attaches.size();
            }
            AttachesEntity attach = new AttachesEntity();
            attach.setUrl(p.getUrl());
            attach.setBig_url(p.getBig_url());
            attach.setWidth(p.getWidth());
            attach.setHeight(p.getHeight());
            attach.setVideo_url(p.getVideo_url());
            attaches.add(attach);
        }
        Intent intent = new Intent(this, PhotoSeeAndSaveActivity.class);
        intent.putExtra("photo_list", attaches);
        intent.putExtra("position", index);
        startActivity(intent);
    }
}
