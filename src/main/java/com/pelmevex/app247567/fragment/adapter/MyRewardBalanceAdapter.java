/*
 * Backs a RecyclerView list of reward balance entries, followed by one footer row that shows the
 * loading state. The owner fills it with setData or extends it with addData. Each entry row shows
 * the other user's avatar, name and VIP badge along with date, description and amount. Tapping a
 * row opens a system post, a pai detail or a link, chosen by the entry's source type.
 * setFooterState picks which footer view is visible, and the footer's retry sends a message to the
 * owner's Handler.
 */
package com.pelmevex.app247567.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Forum.SystemPostActivity;
import com.pelmevex.app247567.activity.Pai.PaiDetailActivity;
import com.pelmevex.app247567.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app247567.util.AgreementLinks;
import com.qianfanyun.base.util.ImageDisplayUtil;
import com.wangjing.utilslibrary.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Untyped adapter, so holders are told apart by instanceof. Entries occupy positions 0 to
 * items.size()-1, and position items.size() is always the footer.
 */
public class MyRewardBalanceAdapter extends RecyclerView.Adapter {

    private static final String TAG = MyRewardBalanceAdapter.class.getSimpleName();
    private List<MyRewardBalanceEntity.MyRewardBalanceData> items;
    private final LayoutInflater inflater;
    private Context context;

    /**
     * View-type ids; any other value makes onCreateViewHolder log an error and return null.
     */
    private static final int TYPE_ITEM = 1204;
    private static final int TYPE_FOOTER = 1203;
    /**
     * With no default branch in updateFooterState, any other int passed to setFooterState leaves
     * the footer views as they were last bound.
     */
    private static final int STATE_LOAD = 1103;//加载更多状态
    private static final int STATE_COMPLETE = 1104;//刷新完毕
    private static final int STATE_NOMORE = 1105;//没有更多数据
    private static final int STATE_ERROR = 1106;//加载过程中出错
    /**
     * Starts at STATE_LOAD, so the footer first shows the spinner.
     */
    private int footerState = STATE_LOAD;
    private final int mode;
    /**
     * Owner's Handler, used only by the footer's retry click.
     */
    private Handler handler;

    public MyRewardBalanceAdapter(Context context, Handler handler, int mode) {
        this.context = context;
        items = new ArrayList<>();
        this.handler = handler;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
    }

    /**
     * listData must not be null, because ArrayList.addAll throws NullPointerException on null. The
     * whole list is redrawn, not just the new range.
     */
    public void addData(List<MyRewardBalanceEntity.MyRewardBalanceData> listData) {
        items.addAll(listData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row, so an empty list still shows the footer.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, 5 entries give a count of 6: positions 0 to 4 are entries and position 5 is
        // the footer.
        if (position < getItemCount() - 1) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }

    public class RewardItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same root view as the inherited itemView and is what the click listener is
         * attached to.
         */
        View itemView;
        ImageView avatarView;//用户头像
        ImageView vipIcon;//会员标识
        TextView nameText;//用户昵称
        TextView timeText;//时间文本
        TextView contentText;//内容文本
        TextView moneyText;//余额


        public RewardItemViewHolder(View view) {
            super(view);
            itemView = view;
            avatarView = (ImageView) view.findViewById(R.id.iv_header);
            vipIcon = (ImageView) view.findViewById(R.id.imv_vip);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            moneyText = (TextView) view.findViewById(R.id.tv_money);
        }
    }

    public class MyRewardFooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView loadMoreText;
        TextView noMoreText;
        TextView retryText;
        LinearLayout footerLayout;


        public MyRewardFooterViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.pro_footer);
            noMoreText = (TextView) view.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) view.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) view.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) view.findViewById(R.id.ll_footer);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof RewardItemViewHolder) {
            // position is below items.size() here, since only positions before the footer get
            // entry holders.
            final MyRewardBalanceEntity.MyRewardBalanceData data = items.get(position);
            final RewardItemViewHolder item = (RewardItemViewHolder) holder;

            ImageDisplayUtil.INSTANCE.loadAvatar(item.avatarView, data.getUser().getAvatar());

            item.nameText.setText(data.getUser().getUsername());

            item.timeText.setText(data.getDate());

            item.contentText.setText(data.getDesc());

            item.moneyText.setText(data.getAmount());

            // Both branches set visibility, so a recycled holder does not keep the badge of a
            // previous entry.
            if (data.getUser().getIs_vip() == 1) {
                //会员显示标识
                item.vipIcon.setVisibility(View.VISIBLE);
            } else {
                item.vipIcon.setVisibility(View.GONE);
            }
            item.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Source type 1 opens SystemPostActivity with extra tid, and 2 opens
                    // PaiDetailActivity with extra id, both carrying sourceid as a String. Type 3
                    // opens sourcelink. Any other type shows a toast with the unknown value.
                    switch (data.getSourcetype()) {
                        case 1:
                            Intent intent = new Intent(context, SystemPostActivity.class);
                            intent.putExtra("tid", String.valueOf(data.getSourceid()));
                            context.startActivity(intent);
                            break;
                        case 2:
                            Intent intentPai = new Intent(context, PaiDetailActivity.class);
                            intentPai.putExtra("id", String.valueOf(data.getSourceid()));

                            context.startActivity(intentPai);
                            break;
                        case 3:
                            AgreementLinks.openLink(context, data.getSourcelink(), null);
                            break;
                        default:
                            Toast.makeText(context, "跳转类型错误" + data.getSourcetype(), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            });


        } else if (holder instanceof MyRewardFooterViewHolder) {
            updateFooterState(holder);
        }
    }

    /**
     * In each known state, exactly one of spinner, load-more, no-more and retry text is visible.
     */
    private void updateFooterState(RecyclerView.ViewHolder holder) {
        MyRewardFooterViewHolder viewHolder = (MyRewardFooterViewHolder) holder;
        switch (footerState) {
            case STATE_LOAD:
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                viewHolder.loadMoreText.setVisibility(View.GONE);
                viewHolder.noMoreText.setVisibility(View.GONE);
                viewHolder.retryText.setVisibility(View.GONE);
                break;
            case STATE_COMPLETE:
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.loadMoreText.setVisibility(View.VISIBLE);
                viewHolder.noMoreText.setVisibility(View.GONE);
                viewHolder.retryText.setVisibility(View.GONE);
                break;
            case STATE_NOMORE:
                viewHolder.loadMoreText.setVisibility(View.GONE);
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.noMoreText.setVisibility(View.VISIBLE);
                viewHolder.retryText.setVisibility(View.GONE);
                break;
            case STATE_ERROR:
                viewHolder.loadMoreText.setVisibility(View.GONE);
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.noMoreText.setVisibility(View.GONE);
                viewHolder.retryText.setVisibility(View.VISIBLE);
                // The retry listener is attached only while the footer is in the error state.
                viewHolder.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry sends message STATE_LOAD to the Handler supplied by the owner.
                        handler.sendEmptyMessage(STATE_LOAD);
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                holder = new RewardItemViewHolder(inflater.inflate(R.layout.item_reward_balance, parent, false));
                break;
            case TYPE_FOOTER:
                holder = new MyRewardFooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));

                break;
            default:
                Logger.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return holder;
    }

    /*改变底部View状态*/
    public void setFooterState(int state) {
        // Stores the state and rebinds only the last position, which is always the footer.
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }


    /*改变适配器的数据*/
    public void setData(List<MyRewardBalanceEntity.MyRewardBalanceData> entities) {
        items.clear();
        items.addAll(entities);
        notifyDataSetChanged();
    }
}
