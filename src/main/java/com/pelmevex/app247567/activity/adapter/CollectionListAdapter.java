/*
 * Feeds a swipe-menu RecyclerView with collected posts followed by one footer row that shows
 * paging state. Positions below items.size() are content rows of view type 0, and the last
 * position is the footer of type 1. That type picks both the layout that onCreateContentView
 * inflates and the holder that onCompatCreateViewHolder wraps it in. The caller sets footerState
 * through setFooterState, which redraws only the footer, and tapping a content row opens a detail
 * screen chosen by the item's source.
 */
package com.pelmevex.app247567.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Forum.PostActivity;
import com.pelmevex.app247567.activity.Pai.PaiDetailActivity;
import com.pelmevex.app247567.entity.collection.CollectionEntity;
import com.pelmevex.app247567.util.MentionParser;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class CollectionListAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {

    /**
     * The extra slot is the footer, so an empty list still yields one row: 0 items gives a count
     * of 1, and 5 items gives 6.
     */
    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 to 2 get type 0, and position 3, the footer, gets type 1.
        return position < items.size() ? 0 : 1;
    }

    private LayoutInflater inflater;
    Context context;
    /**
     * Stored as passed, not copied, so the caller's later edits to this list change what the
     * adapter shows and where the footer sits.
     */
    List<CollectionEntity.DataEntity> items;
    /**
     * Holds one of the codes 10 to 13 that the footer branch of onBindViewHolder reads; it starts
     * at 0, which matches no case there.
     */
    private int footerState;

    public CollectionListAdapter(Context context, List<CollectionEntity.DataEntity> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer always sits at index items.size(), so only that row is rebound; with 4 items
        // it is position 4.
        notifyItemChanged(items.size());
    }

    @Override
    public View onCreateContentView(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 0:
                return inflater.inflate(R.layout.item_collectionactivity_adapter, viewGroup, false);
            case 1:
                return inflater.inflate(R.layout.item_footer, viewGroup, false);
            default:
                return inflater.inflate(R.layout.item_collectionactivity_adapter, viewGroup, false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View swipeItemLayout, int viewType) {
        // Each type must pair with the layout inflated for it, because each holder's binding
        // requires its own views and throws if they are absent.
        switch (viewType) {
            case 0:
                return new ViewHolder(swipeItemLayout);
            case 1:
                return new FooterViewHolder(swipeItemLayout);
            default:
                return new ViewHolder(swipeItemLayout);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Guards against a content holder landing at the footer index; in that case its views
            // are left as they were.
            if (position < items.size()) {
                final CollectionEntity.DataEntity item = items.get(position);
                viewHolder.tvReadNum.setText(item.getHits());
                viewHolder.tvTitle.setText(MentionParser.parse(context, true, viewHolder.tvTitle, item.getSubject(), item.getTags()));
                // A fresh listener on every bind makes a recycled row open the item it now shows,
                // not the one it held before.
                viewHolder.all_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Source 0 opens PostActivity with the id under the key tid, source 1
                        // opens PaiDetailActivity with it under id, and any other source does
                        // nothing.
                        switch (item.getSource()){
                                case 0:
                                    Bundle bundle = new Bundle();
                                    // Appending an empty string turns the id into text, since the
                                    // extra is stored as a String.
                                    bundle.putString("tid",item.getTid()+"");
                                    Intent intent = new Intent(context, PostActivity.class);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                    break;
                                case 1:
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("id",item.getTid()+"");
                                    Intent intent1 = new Intent(context, PaiDetailActivity.class);
                                    intent1.putExtras(bundle1);
                                    context.startActivity(intent1);
                                    break;
                        }
                    }
                });
                viewHolder.tvUsername.setText(item.getAuthor());
            }
        } else if (holder instanceof FooterViewHolder) {
            // Each known code shows exactly one of the progress bar and three labels and hides the
            // other three. A code outside 10 to 13 changes nothing, so a recycled footer keeps its
            // earlier look.
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // footer states: 10 load more, 11 loading, 12 no more data, 13 retry
            switch (footerState){
                case 10:
                    ((FooterViewHolder) holder).tvFooterLoadmore.setVisibility(View.VISIBLE);
                    ((FooterViewHolder) holder).proFooter.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).tvFooterAgain.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).tvFooterNomore.setVisibility(View.GONE);
                    break;
                case 11:
                    ((FooterViewHolder) holder).proFooter.setVisibility(View.VISIBLE);
                    ((FooterViewHolder) holder).tvFooterAgain.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).tvFooterNomore.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case 12:
                    ((FooterViewHolder) holder).proFooter.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).tvFooterAgain.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).tvFooterNomore.setVisibility(View.VISIBLE);
                    ((FooterViewHolder) holder).tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case 13:
                    ((FooterViewHolder) holder).proFooter.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).tvFooterAgain.setVisibility(View.VISIBLE);
                    ((FooterViewHolder) holder).tvFooterNomore.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).tvFooterLoadmore.setVisibility(View.GONE);
                    break;
            }
            // Returning true consumes every touch on the footer row, so the row's own touch
            // handling, including clicks, never runs.
            footerViewHolder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }

    /**
     * Holds the views of one content row, which ButterKnife fills through the matching generated
     * binding class when the holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.all_container)
        LinearLayout all_container;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_read_num)
        TextView tvReadNum;
        @BindView(R.id.divider)
        View divider;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Declared inner rather than static, so each footer holder keeps a reference to its adapter;
     * its six fields are bound the same way as ViewHolder's.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;
        @BindView(R.id.tv_footer_load_all)
        TextView tvFooterLoadAll;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
