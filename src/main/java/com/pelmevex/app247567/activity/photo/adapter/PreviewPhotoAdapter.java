/*
 * Pages through selected images in a ViewPager with one PhotoImageView per image path, and reports
 * taps with the page position to an optional listener.
 */
package com.pelmevex.app247567.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.entity.photo.SelectImageEntity;
import com.pelmevex.app247567.photoview.PhotoImageView.PhotoImageView;

import imagelistener.OnTapListener;

import java.util.List;

public class PreviewPhotoAdapter extends PagerAdapter {

    public List<SelectImageEntity> images;
    public Context context;
    public Drawable defaultDrawable, blackDrawable;
    /**
     * Optional; taps are ignored while it is null.
     */
    public PositionClickListener listener;

    public void setListener(PositionClickListener listener) {
        this.listener = listener;
    }

    public PreviewPhotoAdapter(Context context, Activity activity, List<SelectImageEntity> images) {
        this.context = context;
        this.images = images;
        defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        blackDrawable = ContextCompat.getDrawable(context, R.color.black);
    }

    public interface PositionClickListener {
        void onItemClick(int position);
    }


    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager drop and rebuild every page on
        // notifyDataSetChanged, so removing or reordering images shows at once.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The view is built in code rather than inflated, using the container's context.
        PhotoImageView i = new PhotoImageView(container.getContext());

        i.loadImage(images.get(position).getPath());

        // The position is captured when the page is built, and because pages are rebuilt on each
        // data change it matches the list after notifyDataSetChanged.
        i.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        // If adding the view throws, the error is printed and the view is still returned as the
        // page key.
        try {

            container.addView(i, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception nullExc) {
            nullExc.printStackTrace();
        }
        return i;
    }
}
