/*
 * Holds a list of user JSON objects and shows each as one plain TextView: the username, with a
 * marker added when is_followed is 1. updateFollowStatus edits the objects in place and redraws
 * every row, and setLoadingState stores a value and redraws as well.
 */
package com.pelmevex.app247567.fragment.pai.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The users active in the last 24 hours, one row each (username and whether followed), with the
 * loading state of the list's end.
 */
public class Pai24hActiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<JSONObject> users = new ArrayList<>();
    public int loadingState;

    public Pai24hActiveAdapter(Context context) {
        this.context = context;
    }

    public void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
        notifyDataSetChanged();
    }

    /** Sets is_followed of the user's row to followState. */
    public void updateFollowStatus(int userId, int followState) {
        // Every entry whose user_id matches is changed, duplicates included; fastjson's
        // getIntValue gives 0 for a missing key, so a user without user_id matches only id 0.
        for (JSONObject user : users) {
            if (user.getIntValue("user_id") == userId) {
                user.put("is_followed", followState);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around a bare
        // TextView.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JSONObject user = users.get(position);
        ((TextView) holder.itemView).setText(user.getString("username") + (user.getIntValue("is_followed") == 1 ? "  已关注" : ""));
    }
}
