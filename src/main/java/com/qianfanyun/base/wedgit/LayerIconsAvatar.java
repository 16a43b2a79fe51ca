/*
 * A horizontal row with a 40 dp avatar image first and small badge icons after it, every image
 * loaded through ImageLoader from an address.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

import image.ImageLoader;

/**
 * A user's avatar with their badge icons beside it.
 */
public class LayerIconsAvatar extends LinearLayout {

    public final ImageView avatarView;

    public LayerIconsAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarView = new ImageView(context);
        int size = DensityUtil.dp2px(context, 40);
        addView(avatarView, new LayoutParams(size, size));
    }

    /** Shows the avatar at url and one icon per badge address. */
    public void setAvatar(String url, List<String> badges) {
        ImageLoader.INSTANCE.loadImage(avatarView, url);
        // Child 0 is always the avatar, so removing from index 1 drops the previous call's badges
        // before new ones are added; with null badges only the avatar stays.
        while (getChildCount() > 1) {
            removeViewAt(1);
        }
        if (badges != null) {
            // Each badge is 14 dp square, e.g. 42 px at density 3.
            int size = DensityUtil.dp2px(getContext(), 14);
            for (String badge : badges) {
                ImageView icon = new ImageView(getContext());
                ImageLoader.INSTANCE.loadImage(icon, badge);
                addView(icon, new LayoutParams(size, size));
            }
        }
    }

    /** Same as setAvatar. */
    public void loadAvatar(String url, List<String> badges) {
        setAvatar(url, badges);
    }
}
