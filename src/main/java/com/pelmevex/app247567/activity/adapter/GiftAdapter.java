/*
 * Shows a list of gifts, each with its count and a cover image loaded through ImageLoader, with a
 * grey placeholder and a grey error color. setGifts swaps in a new list, and any problem while
 * binding is logged instead of thrown.
 */
package com.pelmevex.app247567.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.entity.gift.GiftDataEntity;

import image.ImageOptions;
import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<GiftDataEntity> gifts;

    public GiftAdapter(Context context) {
        this.context = context;
        this.gifts = new ArrayList<>();
    }

    public void setGifts(List<GiftDataEntity> gifts) {
        // A null list is ignored and the current gifts stay shown, while an empty list clears
        // them.
        if (gifts != null) {
            this.gifts.clear();
            this.gifts.addAll(gifts);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception is printed, and the row keeps what it showed before.
        try {
            GiftDataEntity gift = gifts.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // Concatenating with an empty string turns the count into a String for display.
            viewHolder.numView.setText("" + gift.getNum());
            // The cover is concatenated the same way, so a null cover becomes the text null passed
            // as the image address.
            ImageLoader.INSTANCE.loadImage(viewHolder.coverView, "" + gift.getCover(),
                    ImageOptions.Companion.getDefaultImageOptions().placeholder(R.color.color_c3c3c3).errorPic(R.color.color_c3c3c3).build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView numView;
        public ImageView coverView;

        public ViewHolder(View itemView) {
            super(itemView);
            numView = itemView.findViewById(R.id.tv_num);
            coverView = itemView.findViewById(R.id.sdv_gift);
        }
    }
}
