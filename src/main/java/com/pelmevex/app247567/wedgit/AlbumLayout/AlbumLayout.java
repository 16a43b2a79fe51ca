/*
 * Lays out a grid of image thumbnails, three per row, with one ImageView per attachment.
 * setAttaches grows or trims the child views to match the attachment list and requests a layout.
 * onMeasure then works out the cell size and total height from the view's width. onLayout places
 * each cell, loads its image by URL and sends taps to the album click listener with the cell's
 * index.
 */
package com.pelmevex.app247567.wedgit.AlbumLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import listener.OnAlbumClickListener;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.entity.AttachesEntity;
import com.wangjing.utilslibrary.StringUtils;

import image.ImageLoader;
import image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import com.wangjing.utilslibrary.DensityUtil;

public class AlbumLayout extends ViewGroup {
    /**
     * 每行三列
     */
    public static final int COLUMN_COUNT = 3;
    /**
     * 宽高比
     */
    public static final float ASPECT_RATIO = 1.113f;
    /**
     * 每个Item的宽高
     */
    public int itemHeight;
    /**
     * Both are recomputed on every measure pass and read by onLayout, so they are zero until the
     * view has been measured.
     */
    public int itemWidth;
    /**
     * 间距
     */
    public final int spacing = DensityUtil.dp2px(getContext(), 8f);
    public Context hostContext;
    /**
     * Kept in the same order as the child views, so index i here is also child index i and
     * attachment index i.
     */
    public List<ImageView> imageViews;
    /**
     * Must be set before the user taps a cell, because the tap handler calls it without a null
     * check.
     */
    public OnAlbumClickListener clickListener;
    /**
     * Read by index in onLayout; setAttaches keeps the number of image views equal to its size.
     */
    public List<AttachesEntity> attaches;

    public AlbumLayout(Context context) {
        this(context, null);
    }

    public AlbumLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hostContext = context;
        imageViews = new ArrayList<>();
    }

    /**
     * Skips empty URLs and leaves the view as it is; otherwise the same grey colour serves as
     * placeholder and error image.
     */
    public final void loadImage(ImageView iv, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        ImageLoader.instance.load(iv, url, ImageOptions.factory.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cells fill row by row. For example, with five images, indexes 0 to 2 form the first row
        // and 3 to 4 form the second, which starts at top = itemHeight + spacing.
        int left = 0;
        int top = 0;
        int right = itemWidth;
        int bottom = itemHeight;
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView iv = imageViews.get(i);
            iv.measure(itemWidth, itemHeight);
            iv.layout(left, top, right, bottom);
            // 当前列走完了，换行
            if ((i % COLUMN_COUNT) == (COLUMN_COUNT - 1)) {
                // After the third column, the next row starts one cell height plus one gap lower,
                // back at the left edge.
                top += itemHeight + spacing;
                left = 0;
                right = itemWidth;
                bottom = top + itemHeight;

            } else {
                left += itemWidth + spacing;
                right = left + itemWidth;
            }
            // Image loading and listener setup run on every layout pass, so each relayout loads
            // the URLs again.
            if (attaches.get(i) != null) {
                loadImage(iv, attaches.get(i).getUrl());
            }
            // Copied into an effectively final local so the click handler reports the index this
            // cell had at layout time.
            int finalI = i;
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onAlbumClick(finalI);
                }
            });
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure sets the width; only the height is replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // ImageView高与宽的比例是1.113
        itemWidth = (getMeasuredWidth() - spacing * 2) / COLUMN_COUNT;
        // Example: a 1000 px width with a 24 px gap gives itemWidth (1000 - 48) / 3 = 317 and
        // itemHeight (int) 352.821 = 352. Seven images make 3 rows, so the height is 3 * 352 + 2 *
        // 24 = 1104.
        itemHeight = (int) (itemWidth * ASPECT_RATIO);
        // 根据数量得到当前的宽高
        setMeasuredDimension(this.getMeasuredWidth(), imageViews.isEmpty() ? 0 : (((imageViews.size() - 1) / COLUMN_COUNT) + 1) * itemHeight + (((imageViews.size() - 1) / COLUMN_COUNT) * spacing));
    }

    /**
     * Matches the child views to the new list, then asks for a relayout.
     */
    public void setAttaches(List<AttachesEntity> attaches) {
        this.attaches = attaches;
        // Growing adds only the missing views at the end and keeps the existing ones.
        if (attaches != null && attaches.size() > imageViews.size()) {
            int diff = attaches.size() - imageViews.size();
            for (int i = 0; i < diff; i++) {
                ImageView iv = new ImageView(hostContext);
                imageViews.add(iv);
                addView(iv);
            }
        } else {
            try {
                // Shrinking removes views from the end. With 5 views and 2 attachments, total is
                // 3, so indexes 4, 3 and 2 are removed, each from both the view group and the list
                // so the two stay aligned. A null list removes every view.
                int googsCount = imageViews.size();
                int total = imageViews.size();
                if (attaches != null) {
                    total = imageViews.size() - attaches.size();
                }
                for (int i = 0; i < total; i++) {
                    int rest = googsCount - 1 - i;
                    removeViewAt(rest);
                    imageViews.remove(rest);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Starts measure and layout, and the layout pass is where the images are loaded.
        requestLayout();
    }

    public void setOnAlbumClickListener(OnAlbumClickListener onAlbumClickListener) {
        clickListener = onAlbumClickListener;
    }
}
