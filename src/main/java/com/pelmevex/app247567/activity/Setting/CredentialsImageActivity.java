/*
 * Builds its layout in code: a vertical LinearLayout inside a ScrollView, with one ImageView for
 * each URL from AppConfig. Each image is loaded through ImageLoader with default options. A null
 * list leaves the screen empty, and an empty list does the same.
 */
package com.pelmevex.app247567.activity.Setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.qianfanyun.base.base.BaseActivity;

import java.util.List;

import config.AppConfig;
import image.ImageLoader;
import image.ImageOptions;

/**
 * The site's business credentials (AppConfig.getCredentialImages), one image under the other.
 */
public class CredentialsImageActivity extends BaseActivity {

    public static void naveToActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CredentialsImageActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayout images = new LinearLayout(this);
        images.setOrientation(LinearLayout.VERTICAL);
        List<String> urls = AppConfig.getInstance().getCredentialImages();
        if (urls != null) {
            for (String url : urls) {
                ImageView image = new ImageView(this);
                // setAdjustViewBounds lets each image's height follow its aspect ratio. The column
                // then grows to the total height of the images, and the ScrollView can scroll
                // through all of them.
                image.setAdjustViewBounds(true);
                images.addView(image);
                ImageLoader.instance.load(image, url, new ImageOptions.Builder().build());
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(images);
        setContentView(scroll);
    }
}
