/*
 * Lists friend rows followed by one footer row, which always takes the last position. The owner
 * fills the list through clear and addData, and sets the footer's look through setFooterState,
 * which redraws only that footer row. A row's action button calls the server and, on success,
 * drops that row; tapping the row itself opens the person's home screen. The Handler is the way
 * back to the owner: the footer's retry text sends message 1 to it.
 */
package com.pelmevex.app247567.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.My.PersonHomeActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MyFriendsEntity;

import java.util.ArrayList;
import java.util.List;

import account.LoginManager;
import api.ForumApi;
import callback.ApiCallback;
import image.ImageLoader;
import image.ImageOptions;
import network.ApiClient;
import retrofit2.Call;

/**
 * The viewer's follows (each with "unfollow") or fans (each with "remove"), then a footer in state
 * 1 (more), 2 (no more) or 3 (failed: a click asks the handler, with what 1, to load again).
 */
public class MyFollowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final Handler handler;
    private final boolean fans;
    private final List<MyFriendsEntity.FriendData> items = new ArrayList<>();
    /**
     * Starts at 1, so a new list shows the "more" text in its footer until the owner sets another
     * state.
     */
    private int footerState = 1;

    public MyFollowsAdapter(Context context, Handler handler) {
        this(context, handler, false);
    }

    /**
     * fans picks the action button's label and which server call it makes; the two-argument
     * constructor passes false, the follows list.
     */
    public MyFollowsAdapter(Context context, Handler handler, boolean fans) {
        this.context = context;
        this.handler = handler;
        this.fans = fans;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addData(List<MyFriendsEntity.FriendData> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer sits right after the last item, so its position equals items.size(); with 20
        // items it is position 20.
        notifyItemChanged(items.size());
    }

    @Override
    public int getItemCount() {
        // One more than the items for the footer, so an empty list still counts 1 and shows the
        // footer alone.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the footer and 0 a friend row; onCreateViewHolder and onBindViewHolder both
        // branch on this value.
        return position == items.size() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_footer : R.layout.item_my_follow;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (getItemViewType(position) == 1) {
            // The progress bar is hidden in every state, and at most one of the three texts is
            // visible, picked by footerState.
            view.findViewById(R.id.pro_footer).setVisibility(View.GONE);
            view.findViewById(R.id.tv_footer_loadmore).setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_footer_nomore).setVisibility(footerState == 2 ? View.VISIBLE : View.GONE);
            View again = view.findViewById(R.id.tv_footer_again);
            again.setVisibility(footerState == 3 ? View.VISIBLE : View.GONE);
            // The listener is set on every bind, but the view is GONE unless footerState is 3, so
            // only a failed footer can be tapped.
            again.setOnClickListener(v -> handler.sendEmptyMessage(1));
            return;
        }
        final MyFriendsEntity.FriendData item = items.get(position);
        ImageLoader.instance.load((ImageView) view.findViewById(R.id.img_head), item.getAvatar(),
                ImageOptions.factory.newBuilder().build());
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getUsername());
        TextView action = view.findViewById(R.id.tv_action);
        action.setText(fans ? R.string.profile_remove_fan : R.string.profile_unfollow);
        action.setOnClickListener(v -> {
            ForumApi api = ApiClient.getInstance().create(ForumApi.class);
            // For fans this sends the signed-in user's uid and the item's uid; for follows it
            // sends only the item's uid, as a string.
            Call<BaseEntity<String>> call = fans
                    ? api.removeFan(String.valueOf(LoginManager.getInstance().getUid()), 2, item.getUid())
                    : api.follow(String.valueOf(item.getUid()), 0);
            call.enqueue(new ApiCallback<BaseEntity<String>>() {
                @Override
                public void onSuc(BaseEntity<String> entity) {
                    // Looks the item up again instead of using the bound position, because rows
                    // may have moved or been cleared while the call ran; -1 means the row is
                    // already gone, so nothing is removed.
                    int index = items.indexOf(item);
                    if (index >= 0) {
                        items.remove(index);
                        notifyDataSetChanged();
                    }
                    Toast.makeText(context, fans ? "已移除粉丝" : "已取消关注", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onOtherRet(BaseEntity<String> entity, int ret) {
                    // The server answered with a code other than success, and its own message text
                    // is shown.
                    Toast.makeText(context, entity.getText(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {
                    // The ret number is shown in brackets so different failures can be told apart.
                    Toast.makeText(context, "网络错误(" + ret + ")", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAfter() {
                }
            });
        });
        // The uid is passed to the home screen as a String extra named "uid".
        view.setOnClickListener(v -> context.startActivity(new Intent(context, PersonHomeActivity.class)
                .putExtra("uid", String.valueOf(item.getUid()))));
    }
}
