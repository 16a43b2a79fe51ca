/*
 * Each setUsers call rebuilds a row of up to three avatar images and a count label; nothing else
 * keeps state between calls.
 */
package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.common.CommonUserEntity;

import java.util.List;

import image.ImageLoader;

/**
 * The avatars of those who sent a post gifts or rewards, piled in a row (three at most), with the
 * total.
 */
public class VideoDetailPileLayout extends LinearLayout {

    public enum TYPE {GIFT, REWARD}

    public VideoDetailPileLayout(Context context) {
        super(context);
    }

    public VideoDetailPileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsers(TYPE type, List<CommonUserEntity> users, int count) {
        removeAllViews();
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        // The null check sits in the loop condition, so a null list adds no avatars but still adds
        // the label. Five users give three 24 dp avatars.
        for (int i = 0; users != null && i < Math.min(3, users.size()); i++) {
            ImageView avatar = new ImageView(getContext());
            ImageLoader.getInstance().loadImage(avatar, users.get(i).getAvatar());
            addView(avatar, new LayoutParams(size, size));
        }
        TextView total = new TextView(getContext());
        // The number comes from count, not the list size: count 12 with GIFT reads 12人送礼.
        total.setText(count + (type == TYPE.GIFT ? "人送礼" : "人打赏"));
        addView(total);
    }
}
