/*
 * Builds its view in code: a vertical list of cover images inside a ScrollView, one per entry of
 * the intent's list, each loaded by URL and opening VideoDetailActivity for its id.
 */
package com.pelmevex.app247567.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.pelmevex.app247567.activity.Pai.VideoDetailActivity;
import com.pelmevex.app247567.entity.pai.newpai.PaiRecommendVideoEntity;
import com.qianfanyun.base.base.BaseActivity;

import java.util.List;

import image.ImageLoader;

/**
 * The videos recommended after the last one (extra "recommendList", a list of
 * PaiRecommendVideoEntity): their covers; a tap opens the video.
 */
public class VideoRecommendActivity extends BaseActivity {

    public List<PaiRecommendVideoEntity> recommendList;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Unchecked cast of the serializable extra; it is null when the extra is missing, and the
        // page then stays an empty scroll view.
        recommendList = (List<PaiRecommendVideoEntity>) getIntent().getSerializableExtra("recommendList");
        ScrollView scrollView = new ScrollView(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layout);
        setContentView(scrollView);
        if (recommendList == null) {
            return;
        }
        // 200 dp in pixels, e.g. 600 px at density 3.
        int height = (int) (200 * getResources().getDisplayMetrics().density);
        for (final PaiRecommendVideoEntity video : recommendList) {
            ImageView cover = new ImageView(this);
            ImageLoader.getInstance().loadImage(cover, video.getImgUrl());
            // The id is passed as text under "first_target_id".
            cover.setOnClickListener(v -> startActivity(new Intent(this, VideoDetailActivity.class)
                    .putExtra("first_target_id", String.valueOf(video.getId()))));
            layout.addView(cover, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
    }
}
