package com.pelmevex.app247567.activity.photo;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.photo.adapter.PreviewPhotoAdapter;
import com.pelmevex.app247567.entity.photo.SelectImageEntity;
import com.qianfanyun.base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Browses the selected photos (MyApplication.getmSeletedImg), paged from the one at "position",
 * with "N/M" above them; a tap on a photo closes it. The app's router table (QfRouterClass) names
 * this screen.
 */
public class SeeSelectedPhotoActivity extends BaseActivity {

    /**
     * Extra "position": photo shown first.
     */
    public int position;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        position = getIntent().getIntExtra("position", 0);
        final List<SelectImageEntity> images = new ArrayList<>();
        for (String path : MyApplication.getmSeletedImg()) {
            images.add(new SelectImageEntity(path, true));
        }
        setContentView(R.layout.activity_see_selected_photo);
        final TextView index = findViewById(R.id.tv_photo_index);
        ViewPager pager = findViewById(R.id.vp_photo);
        PreviewPhotoAdapter adapter = new PreviewPhotoAdapter(this, this, images);
        adapter.setListener(p -> finish());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                index.setText((page + 1) + "/" + images.size());
            }
        });
        pager.setCurrentItem(position);
        index.setText((pager.getCurrentItem() + 1) + "/" + images.size());
    }

    @Override
    protected void onInitData() {
    }
}
