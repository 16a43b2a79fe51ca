/*
 * A RecyclerView adapter whose list mixes avatar entries and a "more" entry, told apart by a null
 * user id. View type 1 builds a centred TextView for the total, and type 0 builds a square
 * ImageView. setData replaces the users and the total together. The more listener is read when the
 * tap happens, so it can be set before or after the data.
 */
package com.pelmevex.app247567.activity.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.entity.live.userBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A row of ranked users' avatars; the entry with no user is the "more" entry, showing the total,
 * and a tap on it calls the more listener. extras holds per-user marks; small draws the avatars
 * small.
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final HashMap<Object, Object> extras;
    public final boolean small;
    public final List<userBean> users = new ArrayList<>();
    public int total;
    public Function0<Unit> onMoreClickListener;

    public LeaderboardAdapter(Context context, HashMap<Object, Object> extras, boolean small) {
        this.context = context;
        this.extras = extras;
        this.small = small;
    }

    public void setOnMoreClickListener(Function0<Unit> listener) {
        this.onMoreClickListener = listener;
    }

    /**
     * The list must not be null; total is the number the more entry shows.
     */
    public void setData(List<userBean> list, int total) {
        users.clear();
        users.addAll(list);
        this.total = total;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null user id marks the more entry (type 1); every other entry is an avatar (type 0).
        return users.get(position).getUser_id() == null ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 24dp when small, else 36dp: at density 2 that is 48 or 72 px. The more entry's height
        // matches the avatar size.
        int size = (int) ((small ? 24 : 36) * context.getResources().getDisplayMetrics().density);
        if (viewType == 1) {
            TextView more = new TextView(context);
            more.setGravity(Gravity.CENTER);
            more.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size));
            return new RecyclerView.ViewHolder(more) {
            };
        }
        ImageView avatar = new ImageView(context);
        avatar.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(avatar) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only type 1 holders are TextViews, so checking the view's class picks out the more
        // entry.
        if (holder.itemView instanceof TextView) {
            ((TextView) holder.itemView).setText(total + "人");
            // The listener is checked when tapped, so one set after binding still works, and a
            // null one makes the tap do nothing.
            holder.itemView.setOnClickListener(v -> {
                if (onMoreClickListener != null) {
                    onMoreClickListener.invoke();
                }
            });
        } else {
            // Avatar entries only load the image; no click is attached.
            ImageLoader.getInstance().loadImage((ImageView) holder.itemView, users.get(position).getAvatar());
        }
    }
}
