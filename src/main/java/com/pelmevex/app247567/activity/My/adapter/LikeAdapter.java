/*
 * Lists the users of a like list in a RecyclerView and adds one footer row after them. Positions
 * below items.size() are user rows, and the position equal to items.size() is the footer. The
 * owning screen sets the footer's state after each page load and hears about a retry tap through
 * the shared Handler. A "like back" tap posts to user/like. On success it marks the row's item as
 * liked in place, so the next bind hides the button.
 */
package com.pelmevex.app247567.activity.My.adapter;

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
import com.pelmevex.app247567.entity.my.MyLikeEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import callback.ApiCallback;
import image.ImageLoader;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The users of a like list, then one footer (view type 1203) whose state is 1103 loading, 1104 more,
 * 1105 no more or 1106 failed (a click asks the handler, with what 1103, to load again). A row opens
 * the user's home; "like back" likes a user the viewer does not like yet.
 */
public class LikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Retrofit endpoint used only by the "like back" button; it posts the target's uid as a form
     * field.
     */
    public interface LikeApi {
        @FormUrlEncoded
        @POST("user/like")
        Call<BaseEntity<Void>> like(@Field("uid") int uid);
    }

    /**
     * Shared with the owning screen, which appends pages to it. The adapter only reads it, except
     * for setting is_liked on a row that was liked back.
     */
    private final Context context;
    private final List<MyLikeEntity.MyLikeData> items;
    /**
     * Receives message 1103 when the footer's retry view is tapped, which tells the owner to load
     * the page again.
     */
    private final Handler handler;
    /**
     * Starts at 1104, so the footer shows its "load more" text until the owner reports a load.
     */
    private int footerState = 1104;

    public LikeAdapter(Context context, List<MyLikeEntity.MyLikeData> items, Handler handler) {
        this.context = context;
        this.items = items;
        this.handler = handler;
    }

    /**
     * The footer always sits at index items.size(), so only that row is rebound. Example: with 20
     * users, position 20 is refreshed.
     */
    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(items.size());
    }

    @Override
    public int getItemCount() {
        // One more than the users for the footer, so an empty list still shows a single footer
        // row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 1203 is the footer and 1204 is a user row. With 3 users, positions 0 to 2 are 1204 and
        // position 3 is 1203.
        return position == items.size() ? 1203 : 1204;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1203 ? R.layout.item_footer : R.layout.item_my_like;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // Each of the four footer views is visible for exactly one state. A value outside 1103 to
        // 1106 hides all four.
        if (getItemViewType(position) == 1203) {
            view.findViewById(R.id.pro_footer).setVisibility(footerState == 1103 ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_footer_loadmore).setVisibility(footerState == 1104 ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_footer_nomore).setVisibility(footerState == 1105 ? View.VISIBLE : View.GONE);
            View again = view.findViewById(R.id.tv_footer_again);
            again.setVisibility(footerState == 1106 ? View.VISIBLE : View.GONE);
            // Switching to 1103 first shows the spinner at once while the owner reloads. The
            // listener is set on every bind, but it only acts while the retry view is visible.
            again.setOnClickListener(v -> {
                setFooterState(1103);
                handler.sendEmptyMessage(1103);
            });
            return;
        }
        // Only reached for positions below items.size(), because the footer branch returned
        // already.
        final MyLikeEntity.MyLikeData item = items.get(position);
        ImageLoader.instance.load((ImageView) view.findViewById(R.id.img_head), item.getAvatar(), image.ImageOptions.factory.newBuilder().build());
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getUsername());
        final TextView likeBack = view.findViewById(R.id.tv_like_back);
        // Any is_liked value other than 1 leaves the button visible.
        likeBack.setVisibility(item.getIs_liked() == 1 ? View.GONE : View.VISIBLE);
        // Each tap sends a new request. The item captured here is the row's entity, so the
        // callback updates that same object.
        likeBack.setOnClickListener(v -> ApiClient.getInstance().create(LikeApi.class).like(item.getUid())
                .enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        // The flag is set before the full rebind, so this row's button is hidden
                        // by the visibility rule above.
                        item.setIs_liked(1);
                        notifyDataSetChanged();
                        Toast.makeText(context, "已喜欢", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int ret) {
                        // A non-success reply shows the server's own message text.
                        Toast.makeText(context, entity.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int ret) {
                        // The failure code is shown inside the parentheses of the network-error
                        // toast.
                        Toast.makeText(context, "网络错误(" + ret + ")", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
                }));
        // The user's home page takes the uid as a String extra under "uid", so the int is
        // converted first.
        view.setOnClickListener(v -> context.startActivity(new Intent(context, PersonHomeActivity.class)
                .putExtra("uid", String.valueOf(item.getUid()))));
    }
}
