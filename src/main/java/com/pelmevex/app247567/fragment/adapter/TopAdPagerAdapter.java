/*
 * Shows one banner per entry in a ViewPager. setData replaces the list and tells the pager to
 * rebuild. instantiateItem builds an ImageView for a position and attaches it, and destroyItem
 * detaches it again. The view itself is the key object the pager tracks, so isViewFromObject
 * compares by identity.
 */
package com.pelmevex.app247567.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app247567.entity.pai.PaiRecommendEntity;
import com.pelmevex.app247567.util.LinkRouter;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * The banners of the moments tab; a tap opens the banner's link.
 */
public class TopAdPagerAdapter extends PagerAdapter {

    public final Context context;
    /**
     * Owned by the adapter: setData adds the caller's entries into it, so later changes to the
     * caller's list reach the pager only through another setData.
     */
    public final List<PaiRecommendEntity.DataEntity.TopAdEntity> ads = new ArrayList<>();

    public TopAdPagerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PaiRecommendEntity.DataEntity.TopAdEntity> list) {
        ads.clear();
        ads.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the key, so the page and its key are the
        // same object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final PaiRecommendEntity.DataEntity.TopAdEntity ad = ads.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setContentDescription(ad.getTitle());
        ImageLoader.getInstance().loadImage(imageView, ad.getImg());
        // The listener captures ad, so a tap always uses the entry this view was built for.
        imageView.setOnClickListener(v -> {
            // A null or empty link makes the tap do nothing.
            if (ad.getDirect() != null && !ad.getDirect().isEmpty()) {
                LinkRouter.openUrl(context, ad.getDirect(), false);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the ImageView that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }
}
