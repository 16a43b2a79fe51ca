/*
 * Turns module items into rows for the list under a paid-content video and lets new comments be
 * added while the screen is open. addExtraSingleData makes a TitleAdapter for each title item and
 * a VideoCommentAdapter for each comment item, each keeping the item's line setting; other types
 * add no row. addReply and refresh both work on the inherited adapters list: addReply finds or
 * appends the "全部评论" title and inserts the comment right after it, and refresh scrolls so that the
 * first title row is at the top. Each comment row gets the video id as an int, parsed from videoId
 * on every call.
 */
package com.pelmevex.app247567.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.pelmevex.app247567.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app247567.wedgit.video.VideoCommentAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * The list under a paid-content video: section titles (type 999999, "热门评论" / "全部评论") and
 * comments (type TYPE_COMMENT); a new comment goes first under "全部评论".
 */
public class PayContentVideoDetailAdapter extends BaseQfDelegateAdapter {

    /** Row types. */
    public static final int TYPE_TITLE = 999999;
    public static final int TYPE_COMMENT = 1201;

    public static final String TITLE_ALL_REPLY = "全部评论";

    public String videoId;

    public PayContentVideoDetailAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, String videoId) {
        super(context, pool, layoutManager);
        this.videoId = videoId;
    }

    /**
     * Parsed again on each call; a null or non-numeric videoId throws NumberFormatException inside
     * parseInt, so comment rows then get 0.
     */
    private int sideId() {
        try {
            return Integer.parseInt(videoId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity moduleItemEntity) {
        switch (moduleItemEntity.getType()) {
            case TYPE_TITLE:
                // A null parse result adds no row, so an item whose data can't be read is skipped.
                InfoFlowTitleModelEntity title = (InfoFlowTitleModelEntity) getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowTitleModelEntity.class);
                if (title != null) {
                    moduleAdapters.add(new TitleAdapter(title).withLine(moduleItemEntity.getLine()));
                }
                break;
            case TYPE_COMMENT:
                PaiReplyEntity reply = (PaiReplyEntity) getInfoFlowEntity(moduleItemEntity.getData(), PaiReplyEntity.class);
                if (reply != null) {
                    moduleAdapters.add(new VideoCommentAdapter(mContext, reply, sideId()).withLine(moduleItemEntity.getLine()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Puts a new top-level comment first under "全部评论", adding that title when the list has none.
     */
    public void addReply(PaiReplyCallBackEntity.ReplyItem reply) {
        // A missing reply or a reply without data leaves the list as it is.
        if (reply == null || reply.getData() == null) {
            return;
        }
        // The loop stops at the first title whose text equals "全部评论"; any other title, such as
        // "热门评论", is passed over.
        int titleIndex = -1;
        for (int i = 0; i < adapters.size(); i++) {
            QfModuleAdapter adapter = adapters.get(i);
            if (adapter instanceof TitleAdapter && TITLE_ALL_REPLY.equals(((TitleAdapter) adapter).title.title)) {
                titleIndex = i;
                break;
            }
        }
        // With no such title one is appended at the end, so the comment goes last; e.g. with 4
        // adapters the title lands at index 4 and the comment at 5.
        if (titleIndex < 0) {
            InfoFlowTitleModelEntity title = new InfoFlowTitleModelEntity();
            title.title = TITLE_ALL_REPLY;
            adapters.add(new TitleAdapter(title));
            titleIndex = adapters.size() - 1;
        }
        // Inserting directly after the title puts the newest comment first and moves older
        // comments down one place.
        adapters.add(titleIndex + 1, new VideoCommentAdapter(mContext, reply.getData(), sideId()).withLine(reply.getLine()));
        update();
    }

    /**
     * Redraws the list and scrolls to the comments (the first section title), or to the top when
     * there is none.
     */
    public void refresh() {
        notifyDataSetChanged();
        // Position 0 is the fallback when the loop finds no title.
        int position = 0;
        int offset = 0;
        // Sums the item counts of the adapters before the first title; e.g. a header adapter of 3
        // items followed by a title gives offset 3.
        for (QfModuleAdapter adapter : adapters) {
            if (adapter instanceof TitleAdapter) {
                break;
            }
            offset += adapter.getItemCount();
        }
        // With no title the offset equals the sum of all rows, which fails this check, so the list
        // scrolls to the top.
        if (offset < getItemCount()) {
            position = offset;
        }
        // Without a layout manager the redraw still happens but nothing scrolls.
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * A section title row.
     */
    public static class TitleAdapter extends QfModuleAdapter<InfoFlowTitleModelEntity, RecyclerView.ViewHolder> {

        public static final int VIEW_TYPE = 1202;

        public InfoFlowTitleModelEntity title;

        public TitleAdapter(InfoFlowTitleModelEntity title) {
            this.title = title;
        }

        @Override
        public InfoFlowTitleModelEntity getInfo() {
            return title;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new SingleLayoutHelper();
        }

        @Override
        public int getItemCount() {
            // A title is always one row, matching the SingleLayoutHelper above.
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return VIEW_TYPE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Text size 16 is in sp, while the padding values are raw pixels.
            TextView textView = new TextView(parent.getContext());
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setTextSize(16);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setPadding(36, 36, 36, 12);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to
            // wrap the TextView.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void bindData(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
            ((TextView) holder.itemView).setText(title.title);
        }
    }
}
