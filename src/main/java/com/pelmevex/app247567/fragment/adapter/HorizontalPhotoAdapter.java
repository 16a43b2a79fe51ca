/*
 * Builds each cell in code as an 80dp square frame holding a center-cropped image with a lock
 * glyph over it, cells spaced 4dp apart. Binding picks per photo a plain image, a blurred image or
 * a grey placeholder, and shows the lock unless the photo is both shown clear and has a url. The
 * adapter keeps the list reference passed in, so callers must notify it after changing that list;
 * a null list gives zero cells. Taps pass the bound position to the listener when one is set.
 */
package com.pelmevex.app247567.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelmevex.app247567.R;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * A row of a user's dating photos. A photo whose maskStatus is not 3 is shown blurred (or as a
 * locked placeholder when it has no url); a tap reports the position.
 */
public class HorizontalPhotoAdapter extends RecyclerView.Adapter<HorizontalPhotoAdapter.PhotoViewHolder> {

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }

    public Context context;
    public List<PhotoInfoEntity> photos;
    public OnPhotoClickListener onPhotoClickListener;

    public HorizontalPhotoAdapter(Context context, List<PhotoInfoEntity> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.onPhotoClickListener = listener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // dp2px turns dp into pixels so cells keep the same physical size on any screen density.
        int size = DensityUtil.dp2px(context, 80);
        int margin = DensityUtil.dp2px(context, 4);
        FrameLayout frame = new FrameLayout(context);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.setMargins(margin, 0, margin, 0);
        frame.setLayoutParams(lp);
        // Every cell's frame gets the same resource id.
        frame.setId(R.id.fl_photo);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(image, new FrameLayout.LayoutParams(size, size));
        TextView lock = new TextView(context);
        lock.setText("🔒");
        lock.setTextColor(Color.WHITE);
        lock.setGravity(android.view.Gravity.CENTER);
        frame.addView(lock, new FrameLayout.LayoutParams(size, size));
        return new PhotoViewHolder(frame, image, lock);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        PhotoInfoEntity photo = photos.get(position);
        // The first photo is always shown clear whatever its maskStatus; the others need
        // maskStatus 3. A photo at position 2 with maskStatus 1 is blurred and locked.
        boolean visible = photo.getMaskStatus() == 3 || position == 0;
        if (TextUtils.isEmpty(photo.getUrl())) {
            // With no url the cell stays grey, and since the lock check needs a url, the lock
            // shows even at position 0.
            holder.image.setImageResource(R.color.color_dddddd);
        } else if (visible) {
            Glide.with(holder.image).load(photo.getUrl()).placeholder(R.color.color_dddddd).into(holder.image);
        } else {
            // BlurTransformation(25, 3) blurs with radius 25 on the image scaled down by a
            // sampling factor of 3.
            Glide.with(holder.image).load(photo.getUrl()).placeholder(R.color.color_dddddd)
                    .transform(new BlurTransformation(25, 3)).into(holder.image);
        }
        // Visible with a url hides the lock; maskStatus 3 without a url, or any blurred photo,
        // shows it.
        holder.lock.setVisibility(visible && !TextUtils.isEmpty(photo.getUrl()) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPhotoClickListener != null) {
                    // Reports the position captured at bind time, not re-read at tap.
                    onPhotoClickListener.onPhotoClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView lock;

        public PhotoViewHolder(View itemView, ImageView image, TextView lock) {
            super(itemView);
            this.image = image;
            this.lock = lock;
        }
    }
}
