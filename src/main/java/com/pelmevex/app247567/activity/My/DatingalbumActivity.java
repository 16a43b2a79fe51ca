/*
 * Builds a vertical scroll of photos from the "data" extra. Each image is loaded from its url by
 * the image loader, fills the width and is 200 density-independent pixels high. The permission
 * flags are read into public fields.
 */
package com.pelmevex.app247567.activity.My;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.List;

import image.ImageLoader;

/**
 * The dating album: the photos of extra "data" (a list of PhotoInfoEntity), one under another.
 * Extras "showMenu", "canDrag", "canSelect", "isAllVisible" and "isMySelf" say what the viewer may do.
 */
public class DatingalbumActivity extends BaseActivity {

    /**
     * Each flag is false when its extra is missing.
     */
    public boolean showMenu, canDrag, canSelect, isAllVisible, isMySelf;
    public LinearLayout photoLayout;

    @Override
    protected void init(Bundle savedInstanceState) {
        showMenu = getIntent().getBooleanExtra("showMenu", false);
        canDrag = getIntent().getBooleanExtra("canDrag", false);
        canSelect = getIntent().getBooleanExtra("canSelect", false);
        isAllVisible = getIntent().getBooleanExtra("isAllVisible", false);
        isMySelf = getIntent().getBooleanExtra("isMySelf", false);
        ScrollView scrollView = new ScrollView(this);
        photoLayout = new LinearLayout(this);
        photoLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(photoLayout);
        setContentView(scrollView);
        // An unchecked cast of the serialized extra. When the extra is absent, the screen stays an
        // empty scroll view.
        List<PhotoInfoEntity> data = (List<PhotoInfoEntity>) getIntent().getSerializableExtra("data");
        if (data == null) {
            return;
        }
        // 200dp converted to pixels: at density 2.0 this gives 400, truncated to an int.
        int height = (int) (200 * getResources().getDisplayMetrics().density);
        for (PhotoInfoEntity photo : data) {
            // Null entries in the list are skipped.
            if (photo == null) {
                continue;
            }
            ImageView imageView = new ImageView(this);
            ImageLoader.getInstance().loadImage(imageView, photo.getUrl());
            photoLayout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
    }
}
