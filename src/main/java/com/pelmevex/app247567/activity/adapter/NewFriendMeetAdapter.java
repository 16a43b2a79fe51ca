/*
 * Keeps the card stack as a public list that the owner fills with setNewData or addData and reads
 * through getDataList. Each change made through the adapter's methods ends in
 * notifyDataSetChanged, which redraws the whole stack. Like and pass first remove the card at the
 * holder's current position and then pass the removed card to onAction. Undo passes null and
 * leaves any restoring to the owner, which can call insertItem. Greet passes the bound card and
 * leaves the list unchanged.
 */
package com.pelmevex.app247567.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.entity.pai.PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The meet cards, position 0 on top. Its buttons tell onAction: 0 like (the card leaves), 1 pass
 * (the card leaves), 2 undo (no card), 3 greet (the card stays).
 */
public class NewFriendMeetAdapter extends RecyclerView.Adapter<NewFriendMeetAdapter.CardHolder> {

    public final Context context;
    public final Function2<Integer, PaiFriendMeetList, Unit> onAction;
    /**
     * Public and mutable: edits made straight to this list skip notifyDataSetChanged, so whoever
     * makes them has to notify the adapter.
     */
    public List<PaiFriendMeetList> dataList = new ArrayList<>();

    public NewFriendMeetAdapter(Context context, Function2<Integer, PaiFriendMeetList, Unit> onAction) {
        this.context = context;
        this.onAction = onAction;
    }

    public List<PaiFriendMeetList> getDataList() {
        return dataList;
    }

    public void setNewData(List<PaiFriendMeetList> list) {
        dataList.clear();
        // Copies the entries into the adapter's own list, so later changes to the caller's list
        // don't show here.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<PaiFriendMeetList> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Puts a card back on top.
     */
    public void insertItem(PaiFriendMeetList item) {
        // Index 0 is the top of the stack, so the card goes in front of all the others.
        dataList.add(0, item);
        notifyDataSetChanged();
    }

    /**
     * Takes the card at position off the stack; null when there is none.
     */
    public PaiFriendMeetList removeItem(int position) {
        // Covers a holder with no adapter position, for which getAdapterPosition returns -1, and
        // an index left over after the list shrank; in either case the caller's onAction gets
        // null.
        if (position < 0 || position >= dataList.size()) {
            return null;
        }
        PaiFriendMeetList item = dataList.remove(position);
        notifyDataSetChanged();
        return item;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(context).inflate(R.layout.item_new_friend_meet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CardHolder holder, int position) {
        final PaiFriendMeetList item = dataList.get(position);
        ImageLoader.getInstance().loadImage(holder.avatar, item.getUser_avatar());
        holder.name.setText(item.getUser_name());
        holder.vip.setVisibility(item.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
        StringBuilder info = new StringBuilder();
        // Joins the non-empty parts with " · " and skips null or empty ones; age "25", height null
        // and distance "3km" give "25 · 3km".
        for (String part : new String[]{item.getAge(), item.getHeight(), item.getDistance()}) {
            if (part != null && part.length() > 0) {
                info.append(info.length() > 0 ? " · " : "").append(part);
            }
        }
        holder.info.setText(info);
        // The position is read when the click happens, not at bind time, so the card removed is
        // the one this holder shows now even if cards above it have left.
        holder.like.setOnClickListener(v -> onAction.invoke(0, removeItem(holder.getAdapterPosition())));
        holder.pass.setOnClickListener(v -> onAction.invoke(1, removeItem(holder.getAdapterPosition())));
        holder.undo.setOnClickListener(v -> onAction.invoke(2, null));
        // Greet uses the item captured at bind time and doesn't look up the position again,
        // because the card stays in the list.
        holder.greet.setOnClickListener(v -> onAction.invoke(3, item));
    }

    /**
     * Finds each view once when the holder is made, so binding needs no findViewById.
     */
    public static class CardHolder extends RecyclerView.ViewHolder {
        public ImageView avatar, vip;
        public TextView name, info, like, pass, undo, greet;

        public CardHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar_meet_card);
            vip = itemView.findViewById(R.id.iv_vip_meet_card);
            name = itemView.findViewById(R.id.tv_name_meet_card);
            info = itemView.findViewById(R.id.tv_info_meet_card);
            like = itemView.findViewById(R.id.tv_like_meet_card);
            pass = itemView.findViewById(R.id.tv_pass_meet_card);
            undo = itemView.findViewById(R.id.tv_undo_meet_card);
            greet = itemView.findViewById(R.id.tv_greet_meet_card);
        }
    }
}
