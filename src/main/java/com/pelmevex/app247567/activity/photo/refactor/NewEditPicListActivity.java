/*
 * Opens the editing screen for the photos held in PhotoEditManager's shared selection and handles
 * its commit and back buttons. It keeps every page of the pager alive and hands the same file list
 * to EditPicListViewPageAdapter. On commit the adapter saves all edits; on success a single photo
 * goes to cropping when cropping is required, otherwise the shared manager's complete is called.
 * On failure a toast is shown.
 */
package com.pelmevex.app247567.activity.photo.refactor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.photo.NewCropImageActivity;
import com.pelmevex.app247567.wedgit.EditPicViewPager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

import callback.DataCallback;
import photo.PhotoEditManager;

public class NewEditPicListActivity extends BaseActivity {
    /**
     * viewPager
     */
    public EditPicViewPager viewPager;
    /**
     * 提交按钮，单击提交
     */
    public Button commitButton;
    /**
     * 返回按钮，单击关闭
     */
    public RelativeLayout finishLayout;
    /**
     * viewPager的适配器
     */
    public EditPicListViewPageAdapter adapter;

    /**
     * Starts the screen with no extras; the photos come from PhotoEditManager, so the selection
     * must be filled before this call.
     */
    public static void naveToActivity(Context context) {
        Intent intent = new Intent(context, NewEditPicListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_edit_pic_list);
        viewPager = findViewById(R.id.viewpager);
        commitButton = findViewById(R.id.btn_commit);
        finishLayout = findViewById(R.id.rl_finish);
        // The adapter works on this same shared list, not a copy, so the edited flags it reads
        // belong to the manager's selection.
        List<FileEntity> files = PhotoEditManager.getInstance().selectedFiles;
        // Setting the limit to the number of files keeps every page instantiated, so the adapter's
        // cache holds a view for each position when saveEdits runs.
        viewPager.setOffscreenPageLimit(files.size());
        adapter = new EditPicListViewPageAdapter(this, files, viewPager);
        viewPager.setAdapter(adapter);

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.saveEdits(new DataCallback<Boolean>() {
                    @Override
                    public void getData(Boolean data) {
                        if (data) {
                            // Cropping only applies when a single photo is selected; with several
                            // photos the flow completes directly even if needCrop is set.
                            if (PhotoEditManager.getInstance().needCrop && PhotoEditManager.getInstance().selectedFiles.size() == 1) {
                                // 需要剪切且只有一张时进入剪切页
                                Intent intent = new Intent(mContext, NewCropImageActivity.class);
                                startActivity(intent);
                            } else {
                                PhotoEditManager.getInstance().complete();
                            }
                        } else {
                            showToast("保存编辑图片失败");
                        }
                    }
                });
            }
        });

        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button behaves the same as the system back key.
                onBackPressed();
            }
        });
    }
}
