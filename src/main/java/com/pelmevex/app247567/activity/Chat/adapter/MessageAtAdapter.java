/*
 * Shows a paged list of chat messages in a RecyclerView, followed by one footer row that reports
 * the paging state. The list passed to the constructor is held by reference; addData grows it and
 * clear empties it. getItemCount and getItemViewType treat every position before the last as a
 * message and the last as the footer. The footer's look comes from footerState, which
 * setFooterState changes before rebinding only the footer, and its clickable texts ask the owning
 * screen for data by sending codes through the supplied Handler. Message rows open the poster's
 * home page, or login when signed out, and pass row taps to LinkRouter.
 */
package com.pelmevex.app247567.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.activity.My.PersonHomeActivity;
import com.pelmevex.app247567.entity.chat.ChatMessageEntity;
import com.pelmevex.app247567.util.LinkRouter;
import com.qianfanyun.base.util.NumberUtils;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.wangjing.utilslibrary.Logger;

import account.LoginManager;

import image.ImageLoader;
import image.ImageOptions;

import java.util.List;

/**
 * 描述：@我的
 */

public class MessageAtAdapter extends RecyclerView.Adapter {
    /**
     * Shared by all instances and reset to this class's name by each constructor; it is used only
     * as the log tag.
     */
    public static String tag;
    public Context context;
    /**
     * This is the same list object the caller passed in, so addData and clear change the caller's
     * list too.
     */
    public List<ChatMessageEntity.ChatMessageData> messages;
    /**
     * Receives the paging requests from footer clicks; its owner decides what to load.
     */
    public Handler handler;

    public static final int TYPE_FOOTER = 1203;
    public static final int TYPE_ITEM = 1204;
    /**
     * These are the footer states; STATE_LOAD_MORE and STATE_LOADING also serve as the message
     * codes sent to the handler.
     */
    public static final int STATE_LOADING = 1103;
    public static final int STATE_LOAD_MORE = 1104;
    public static final int STATE_NO_MORE = 1105;
    public static final int STATE_RETRY = 1106;
    /**
     * Starts as loading, so the footer shows the progress bar until the screen sets another state.
     */
    public int footerState = STATE_LOADING;

    public MessageAtAdapter(Context context, List<ChatMessageEntity.ChatMessageData> messages, Handler handler) {
        this.context = context;
        this.messages = messages;
        this.handler = handler;
        tag = this.getClass().getName();
    }

    /**
     * 上拉加载更多
     */
    public void addData(List<ChatMessageEntity.ChatMessageData> messages) {
        // An empty page means there is nothing left to load, so the footer switches to the no-more
        // text instead of adding rows.
        if (messages.size() > 0) {
            int position = this.messages.size();
            // With no rows yet, a full refresh is used; otherwise the new rows go after the
            // existing ones and only that range is announced. For example, with 10 messages and 5
            // new ones, rows 10 to 14 are inserted and the footer moves from position 10 to 15.
            if (position == 0) {
                this.messages.addAll(messages);
                notifyDataSetChanged();
            } else {
                this.messages.addAll(position, messages);
                notifyItemRangeInserted(position, messages.size());
            }
        } else {
            setFooterState(STATE_NO_MORE);
        }
    }

    public final void updateFooter(FooterViewHolder holder) {
        // Each state makes exactly one of the four footer views visible; a state outside the four
        // leaves the views as they were.
        switch (footerState) {
            case STATE_LOADING:
                holder.proFooter.setVisibility(View.VISIBLE);
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_LOAD_MORE:
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                holder.tvFooterLoadmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The next page is asked of the screen that owns the handler.
                        handler.sendEmptyMessage(STATE_LOAD_MORE);
                    }
                });
                break;
            case STATE_NO_MORE:
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.VISIBLE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_RETRY:
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.VISIBLE);
                holder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry asks the handler to load again with STATE_LOADING; the footer
                        // itself stays in retry state until the screen calls setFooterState.
                        handler.sendEmptyMessage(STATE_LOADING);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The extra position is for the footer, so an empty list still shows a single footer row.
        return messages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With 3 messages the count is 4, so positions 0 to
        // 2 are items and 3 is the footer.
        if (position < getItemCount() - 1) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View footerView = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(footerView);
        } else if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_chat_message_at, parent, false);
            return new MyViewHolder(itemView);
        } else {
            com.wangjing.utilslibrary.Logger.e(tag, "onCreateViewHolder,no such type");
            return null;
        }
    }

    public final void bindMessage(MyViewHolder holder, final int position) {
        // Loads the avatar from the user's icon and badges. Tapping it opens PersonHomeActivity
        // with the user id as a string extra when logged in, and LoginActivity otherwise.
        holder.customAvatar.loadAvatar(messages.get(position).getUser_icon(), messages.get(position).getUser_badges());
        holder.customAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while starting the activity is printed and the tap is ignored.
                try {
                    if (LoginManager.getInstance().isLogin()) {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", "" + messages.get(position).getUser_id());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Name and time fall back to empty text plus a log entry when the entry's value is empty,
        // so a reused row does not keep the previous row's text.
        if (!messages.get(position).getUser_name().equals("")) {
            holder.name.setText(messages.get(position).getUser_name());
        } else {
            holder.name.setText("");
            com.wangjing.utilslibrary.Logger.e(tag, "没有获取到昵称");
        }
        if (!messages.get(position).getCreated_at().equals("")) {
            holder.time.setText(messages.get(position).getCreated_at());
        } else {
            holder.time.setText("");
            com.wangjing.utilslibrary.Logger.e(tag, "没有获取到创建时间");
        }
        
        if (!messages.get(position).getContent().equals("")) {
            // The content is turned into styled text by NumberUtils before display; empty content
            // shows a fixed placeholder message instead.
            SpannableStringBuilder spannableStringBuilder = NumberUtils.getSpannableContent(context, holder.replay, messages.get(position).getContent(), messages.get(position).getContent() + "", false, null, 0, 0, false);
            holder.replay.setText(spannableStringBuilder);
         } else {
            holder.replay.setText("回复内容为空");
            com.wangjing.utilslibrary.Logger.e(tag, "没有获取到回复内容");
        }
        // An image takes priority over image text, and with neither, both views are hidden.
        // Visibility is set in every branch because the holder may be reused from another row.
        if (!messages.get(position).getImg().equals("")) {
            holder.img.setVisibility(View.VISIBLE);
            holder.txt.setVisibility(View.GONE);
            ImageLoader.INSTANCE.loadImage(holder.img, messages.get(position).getImg() + "", ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).fadeDuration(500).build());
        } else if (!messages.get(position).getImg_text().equals("")) {
            holder.img.setVisibility(View.GONE);
            holder.txt.setVisibility(View.VISIBLE);
            holder.txt.setText(messages.get(position).getImg_text());
        } else {
            com.wangjing.utilslibrary.Logger.e(tag, "没有获取到图片和文字");
            holder.img.setVisibility(View.GONE);
            holder.txt.setVisibility(View.GONE);
        }
        // Tapping anywhere on the row passes the entry's direct field to LinkRouter.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinkRouter.openLink(context, messages.get(position).getDirect(),false);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class, which onCreateViewHolder chose from getItemViewType.
        if (holder instanceof MyViewHolder) {
            bindMessage((MyViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            updateFooter((FooterViewHolder) holder);
        }
    }

    //清除操作
    public void clear() {
        // This empties the caller's list too; the footer stays, so one row remains.
        messages.clear();
        notifyDataSetChanged();
    }

    public int getLastMessageId() {
        // At least one message must be loaded first, since an empty list makes the index -1 and
        // get throws.
        return messages.get(messages.size() - 1).getId();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Only the footer row at the last position is rebound, which runs updateFooter with the
        // new state.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Footer row; its fields are filled by ButterKnife.bind in the constructor through the
     * matching binding class.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One message row; its fields are filled when the constructor calls ButterKnife.bind and are
     * read by bindMessage.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ca_avatar)
        LayerIconsAvatar customAvatar;
        @BindView(R.id.message_at_name)
        TextView name;
        @BindView(R.id.message_at_replay)
        TextView replay;
        @BindView(R.id.message_like_time)
        TextView time;
        @BindView(R.id.message_like_txt)
        TextView txt;
        @BindView(R.id.message_like_img)
        ImageView img;
        @BindView(R.id.container)
        RelativeLayout container;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
