/*
 * Pages through image paths in a ViewPager, creating a PhotoImageView for each page and reporting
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
import com.pelmevex.app247567.photoview.PhotoImageView.PhotoImageView;

import imagelistener.OnTapListener;

import java.util.List;

public class SelectPhotoAdapter extends PagerAdapter {

    public List<String> paths;
    public Context context;
    public Activity activity;
    public Drawable defaultDrawable, blackDrawable;
    /**
     * Optional; when it is null, taps on a page do nothing.
     */
    public OnPhotoTapListener listener;

    public void setListener(OnPhotoTapListener listener) {
        this.listener = listener;
    }

    public SelectPhotoAdapter(Context context, Activity activity, List<String> items) {
        this.context = context;
        this.activity = activity;
        this.paths = items;
        defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        blackDrawable = ContextCompat.getDrawable(context, R.color.black);
    }

    public interface OnPhotoTapListener {
        void onItemClick(int position);
    }


    @Override
    public int getCount() {
        return paths.size();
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
        // POSITION_NONE makes the pager discard and rebuild every page on notifyDataSetChanged, so
        // edits to the paths list appear without tracking which page moved.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Unlike PreviewPhotoAdapter, the view is built with the adapter's own context rather than
        // the container's.
        PhotoImageView i = new PhotoImageView(context);

        i.loadImage(paths.get(position));

        // Each page keeps the position it was built at, and because every page is rebuilt on a
        // data change, the reported index matches the current list after notifyDataSetChanged.
        i.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        container.addView(i, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return i;
    }
}
