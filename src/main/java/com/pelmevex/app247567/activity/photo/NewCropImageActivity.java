package com.pelmevex.app247567.activity.photo;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app247567.activity.photo.editpic.core.IMGView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;

import bitmapio.BitmapSaveUtil;
import config.AppPaths;
import imaging.BitmapDecoder;
import photo.PhotoEditManager;

/**
 * Crops the one picture being edited (PhotoEditManager's selection, as NewEditPicListActivity hands
 * it on): a drag moves the nearest corner of the crop frame; "完成" saves the cropped picture in
 * its place and completes the edit (PhotoEditManager.complete), "取消" goes back to the edit list.
 */
public class NewCropImageActivity extends BaseActivity {

    private IMGView imgView;
    private FileEntity file;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_crop_image);
        imgView = findViewById(R.id.img_view);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> onBackPressed());
        Bitmap bitmap = PhotoEditManager.getInstance().selectedFiles.isEmpty() ? null
                : BitmapDecoder.decodeFile(PhotoEditManager.getInstance().selectedFiles.get(0).getPath(), 1024, 1024);
        if (bitmap == null) {
            showToast("图片加载失败");
            return;
        }
        file = PhotoEditManager.getInstance().selectedFiles.get(0);
        imgView.setImageBitmap(bitmap);
        imgView.setMode(IMGMode.CLIP);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            imgView.doClip();
            String path = BitmapSaveUtil.saveToFile(imgView.saveBitmap(), new File(AppPaths.IMAGE_DIR + System.currentTimeMillis() + ".jpg"), 100, true);
            if (TextUtils.isEmpty(path)) {
                showToast("保存裁剪图片失败");
                return;
            }
            file.setPath(path);
            file.setHasEdited(true);
            PhotoEditManager.getInstance().complete();
            finish();
        });
    }

    @Override
    protected void onInitData() {
    }
}
