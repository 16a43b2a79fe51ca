/*
 * Lays rows out as the header at position 0, one row per packet, then the footer at the last
 * position, so position p shows items[p-1]. setData sets type and header together and replaces the
 * list with the first page; addData appends later pages; setFooterState rebinds only the footer.
 * Header labels, row titles and status text all read type at bind time. The adapter loads nothing
 * itself: it sends handler messages and shows what setData, addData and setFooterState give it.
 */
package com.pelmevex.app247567.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.util.AgreementLinks;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;
import com.qianfanyun.base.util.ImageDisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The cash (share) red packet list: a header with the list's totals and a switch between the
 * packets received (type 1) and sent (type 2), one row per packet, and a footer that shows the
 * paging state. The switch sends message 1 and the footer's retry message 1103 to the handler.
 */
public class RedPacketShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_RECEIVED = 1;
    public static final int TYPE_SENT = 2;

    private static final int VIEW_HEADER = 1201;
    private static final int VIEW_ITEM = 1202;
    private static final int VIEW_FOOTER = 1203;

    public static final int STATE_LOAD = 1103;
    public static final int STATE_COMPLETE = 1104;
    public static final int STATE_NOMORE = 1105;
    public static final int STATE_ERROR = 1106;

    private final Context context;
    private final Handler handler;
    private final LayoutInflater inflater;
    private final List<RedPacketShareEntity.ListBean> items = new ArrayList<>();
    /**
     * Totals for the header; while null the header shows 0.00元 and 0 packets.
     */
    private RedPacketShareEntity.DataBean header;
    private int type = TYPE_RECEIVED;
    /**
     * Only the STATE_ values show a footer view; any other value hides all four.
     */
    private int footerState = STATE_LOAD;

    public RedPacketShareAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list with the first page of list type (1 received, 2 sent); data may be null.
     */
    public void setData(int type, RedPacketShareEntity.DataBean data) {
        this.type = type;
        this.header = data;
        items.clear();
        if (data != null && data.getList() != null) {
            items.addAll(data.getList());
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a later page; null adds nothing.
     */
    public void addData(List<RedPacketShareEntity.ListBean> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // One header and one footer around the packets; an empty list gives 2 rows, header at 0
        // and footer at 1.
        return items.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Tested before the footer, so position 0 is always the header even when the list is
        // empty.
        if (position == 0) {
            return VIEW_HEADER;
        }
        if (position == getItemCount() - 1) {
            return VIEW_FOOTER;
        }
        return VIEW_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_HEADER:
                return new HeaderViewHolder(inflater.inflate(R.layout.item_red_packet_share_header, parent, false));
            case VIEW_FOOTER:
                return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
            default:
                return new ItemViewHolder(inflater.inflate(R.layout.item_red_packet_share, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            bindHeader((HeaderViewHolder) holder);
        } else if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        } else if (holder instanceof ItemViewHolder) {
            // Offset by one for the header: position 3 shows items[2].
            bindItem((ItemViewHolder) holder, items.get(position - 1));
        }
    }

    private void bindHeader(HeaderViewHolder holder) {
        // Any type other than TYPE_SENT is labelled as received.
        boolean received = type != TYPE_SENT;
        holder.titleText.setText(received ? "共收到" : "共发出");
        // A missing or empty total_money shows "0.00"; a total_money of "12.5" shows "12.5元".
        String money = header == null || TextUtils.isEmpty(header.getTotal_money()) ? "0.00" : header.getTotal_money();
        holder.moneyText.setText(money + "元");
        int num = header == null ? 0 : header.getTotal_num();
        holder.numText.setText((received ? "收到红包" : "发出红包") + num + "个");
        holder.switchText.setText(received ? "查看我发出的红包" : "查看我收到的红包");
        holder.switchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message 1 only asks for the other list; the header does not change type itself,
                // which waits for the next setData.
                handler.sendEmptyMessage(1);
            }
        });
    }

    private void bindItem(ItemViewHolder holder, final RedPacketShareEntity.ListBean item) {
        ImageDisplayUtil.INSTANCE.loadAvatar(holder.avatarView, item.getAvatar());
        // Sent rows are titled by the packet title and received rows by the user name; an empty
        // choice falls back to the packet title.
        String title = type == TYPE_SENT ? item.getTitle() : item.getUser_name();
        holder.titleText.setText(TextUtils.isEmpty(title) ? item.getTitle() : title);
        holder.timeText.setText(item.getTime());
        holder.moneyText.setText(item.getMoney() + "元");
        if (type == TYPE_SENT) {
            // Sent rows without a status text show the claim count: receive_num 2 of num 5 gives
            // "已领取2/5个".
            holder.statusText.setText(TextUtils.isEmpty(item.getStatus_text())
                    ? "已领取" + item.getReceive_num() + "/" + item.getNum() + "个" : item.getStatus_text());
        } else {
            holder.statusText.setText(item.getStatus_text());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without a link ignore taps.
                if (!TextUtils.isEmpty(item.getLink())) {
                    AgreementLinks.openLink(context, item.getLink(), null);
                }
            }
        });
    }

    private void bindFooter(FooterViewHolder holder) {
        holder.progressBar.setVisibility(footerState == STATE_LOAD ? View.VISIBLE : View.GONE);
        holder.loadMoreText.setVisibility(footerState == STATE_COMPLETE ? View.VISIBLE : View.GONE);
        holder.noMoreText.setVisibility(footerState == STATE_NOMORE ? View.VISIBLE : View.GONE);
        holder.retryText.setVisibility(footerState == STATE_ERROR ? View.VISIBLE : View.GONE);
        holder.retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner shows before the retry is signalled; sending STATE_LOAD as the
                // message lets the handler tell a retry (1103) from the switch (1).
                setFooterState(STATE_LOAD);
                handler.sendEmptyMessage(STATE_LOAD);
            }
        });
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView titleText;
        final TextView moneyText;
        final TextView numText;
        final TextView switchText;

        HeaderViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_total_title);
            moneyText = view.findViewById(R.id.tv_total_money);
            numText = view.findViewById(R.id.tv_total_num);
            switchText = view.findViewById(R.id.tv_switch_type);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatarView;
        final TextView titleText;
        final TextView timeText;
        final TextView moneyText;
        final TextView statusText;

        ItemViewHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.iv_avatar);
            titleText = view.findViewById(R.id.tv_title);
            timeText = view.findViewById(R.id.tv_time);
            moneyText = view.findViewById(R.id.tv_money);
            statusText = view.findViewById(R.id.tv_status);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final TextView loadMoreText;
        final TextView noMoreText;
        final TextView retryText;
        final LinearLayout footerLayout;

        FooterViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.pro_footer);
            loadMoreText = view.findViewById(R.id.tv_footer_loadmore);
            noMoreText = view.findViewById(R.id.tv_footer_nomore);
            retryText = view.findViewById(R.id.tv_footer_again);
            footerLayout = view.findViewById(R.id.ll_footer);
        }
    }
}
