/*
 * Shows one expression image full screen, started through naveToActivity with the URL in the "url"
 * extra. init reads that extra back and hands it to the PhotoImageView. A long press saves the
 * image at that URL with ImageSaver.
 */
package com.pelmevex.app247567.activity.expression;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.photoview.PhotoImageView.PhotoImageView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.TopicSearchResult;
import com.wangjing.utilslibrary.AppActivityManager;

import media.ImageSaver;

import search.SearchResultCallback;

public class SimileImageDetailActivity extends BaseActivity {

    public static SearchResultCallback<TopicSearchResult> callBack;

    public PhotoImageView imageView;
    public String imageUrl;

    public static void naveToActivity(Context context, String url) {
        Intent intent = new Intent(context, SimileImageDetailActivity.class);
        // The extra key here must match the one read in init.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_simile_image_detail);
        imageView = findViewById(R.id.image);
        imageUrl = getIntent().getStringExtra("url");
        imageView.setImageUrl(imageUrl);
        imageView.setOnImageLongClickListener(new PhotoImageView.LongClickListener() {
            @Override
            public void onLongClick() {
                // ImageSaver gets the activity that is current at the time of the press from
                // AppActivityManager, rather than this instance.
                ImageSaver imageSaver = new ImageSaver(AppActivityManager.getCurrentActivity());
                imageSaver.save(imageUrl);
            }
        });
    }

    @Override
    public void setAppTheme() {

    }
}
