/*
 * Binds selected images into small square thumbnails for a RecyclerView. It marks one position
 * with a border and lays a shaded view over images that are not chosen. Callers move the highlight
 * with setSelectedPosition and swap data with setItems, and both refresh every row. Taps on a
 * thumbnail report its position to an optional listener.
 */
package com.pelmevex.app247567.activity.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.entity.photo.SelectImageEntity;

import image.ImageLoader;
import image.ImageOptions;

import config.AppPaths;

import java.util.ArrayList;
import java.util.List;

//选中图片预览适配器
public class PreviewPhoto_RecyclerView_Adapter extends RecyclerView.Adapter<PreviewPhoto_RecyclerView_Adapter.ItemViewHolder> {
    public Context context;
    public List<SelectImageEntity> items;
    /**
     * Starts at 0, so the first item has the border until setSelectedPosition is called.
     */
    public int selectedPosition;

    public PreviewPhoto_RecyclerView_Adapter(Context context, List<SelectImageEntity> items) {
        this.context = context;

        // A null list is replaced with an empty one, so the count starts at 0 instead of failing.
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final @NonNull ItemViewHolder holder, final int
            position) {
        String path = items.get(position).getPath();

        //选中与未选中；
        if (selectedPosition == position) {
            ItemViewHolder.getBorderView(holder).setVisibility(View.VISIBLE);
        } else {
            ItemViewHolder.getBorderView(holder).setVisibility(View.GONE);

        }
        // Items that are not chosen get the overlay drawable, and chosen ones hide it.
        if (!items.get(position).isChoose()) {
            ItemViewHolder.getTopView(holder).setVisibility(View.VISIBLE);
            ItemViewHolder.getTopView(holder).setBackground(ContextCompat.getDrawable(context, R.drawable.shape_previewphoto_adapter_item));
        } else {
            ItemViewHolder.getTopView(holder).setVisibility(View.GONE);

        }
        ImageView imageView = ItemViewHolder.getImage(holder);
        // Thumbnails are loaded at 200 by 200, with the same drawable used for placeholder and
        // error.
        ImageLoader.INSTANCE.loadImage(imageView, items.get(position).getPath(),
                ImageOptions.Companion.placeholder(R.mipmap.pictures_no).error(R.mipmap.pictures_no).resize(200, 200).build());
        // A new click listener is set on each bind, so the reported position is the one from the
        // latest bind.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.previewphoto_recyclerview_adapter_layout, parent, false));
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View topView;
        public View borderView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.simpleDraweeView);
            topView = itemView.findViewById(R.id.view_top);
            borderView = itemView.findViewById(R.id.view_biankuang);
            // Image, overlay and border share one LayoutParams object sized to 14.4% of screen
            // width, so all three stay the same square; at a width of 1080 px that is (int) 155.52
            // = 155 px.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) image.getLayoutParams();
            layoutParams.width = (int) ((AppPaths.screenWidth * 0.144));
            layoutParams.height = (int) ((AppPaths.screenWidth * 0.144));
            image.setLayoutParams(layoutParams);

            topView.setLayoutParams(layoutParams);
            borderView.setLayoutParams(layoutParams);

        }

        public static ImageView getImage(ItemViewHolder itemViewHolder) {
            return itemViewHolder.image;
        }

        public static View getBorderView(ItemViewHolder itemViewHolder) {
            return itemViewHolder.borderView;
        }

        public static View getTopView(ItemViewHolder itemViewHolder) {
            return itemViewHolder.topView;
        }
    }


    public void setItems(List<SelectImageEntity> items) {
        // A null list is ignored and the current items are kept.
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public OnItemClickListener listener;

}
