/*
 * Lists service-push entries as rows of a title and a cover image. Each tap records a click event
 * and opens the entry's link. The file also supplies a divider decoration that draws thin lines
 * between rows. setData replaces the whole list and refreshes everything. The divider works
 * independently and must be added to the RecyclerView separately.
 */
package com.pelmevex.app247567.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.util.LinkRouter;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.wangjing.utilslibrary.DensityUtil;

import image.ImageLoader;
import image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class MixedItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount is 0 before setData; setData then stores the caller's list by
     * reference.
     */
    public List<ServicePushMixedEntity> items = new ArrayList<>();

    public MixedItemAdapter(Context context ) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<ServicePushMixedEntity> mix){
        items = mix;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ServicePushMixedEntity item = items.get(position);
        TextView tv_title = holder.getView(R.id.tv_title);
        ImageView riv_cover = holder.getView(R.id.riv_cover);
        tv_title.setText(item.getTitle());
        // The icon is concatenated to a string, so a null icon becomes the text "null" instead of
        // a null argument. The same default image serves as both placeholder and error image.
        ImageLoader.INSTANCE.load(riv_cover, "" + item.getIcon(), ImageOptions.Companion.placeholder(R.drawable.default_failure_image).error(R.drawable.default_failure_image).build());
        // The click first reports the entry id and its service_message_id, as a string, to
        // BuryPointManager, and then opens the direct link.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuryPointManager.getInstance().toutiaoClick(item.getId(), item.getService_message_id()+"");
                LinkRouter.openLink(context, item.getDirect(), false);
            }
        });
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_push_mixed, parent, false);
        return new BaseViewHolder(view);
    }

    public static class ItemDivider extends RecyclerView.ItemDecoration{
        public Paint paint;
        public int dividerHeight, leftMargin, rightMargin;
        public ItemDivider(Context context) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#E5E5E5"));
            // The height is in raw pixels rather than dp, so the line stays one pixel thick. The
            // margins are converted from 20dp and 95dp, which insets the line more on the right
            // than on the left.
            dividerHeight = 1;
            leftMargin = DensityUtil.dip2px(context, 20f);
            rightMargin = DensityUtil.dip2px(context, 95f);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Reserves dividerHeight pixels below every row, including the last, so onDraw has a
            // gap to paint into.
            outRect.bottom = dividerHeight;
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);

            // Lines are drawn only between visible children. With 4 children on screen, lines go
            // under the first 3, and the last child gets its reserved gap but no line. Each line
            // runs from leftMargin to the parent width minus rightMargin.
            if (parent.getChildCount() > 1) {
                for (int i=0; i< parent.getChildCount() - 1; i++) {
                    int top = parent.getChildAt(i).getBottom();
                    int bottom = top + dividerHeight;
                    c.drawRect(leftMargin, top, parent.getWidth() - rightMargin, bottom, paint);
                }
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }
    }
}
