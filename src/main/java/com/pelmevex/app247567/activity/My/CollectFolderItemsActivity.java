/*
 * Shows one collect folder's items with paging and swipe-to-delete. The page counter and the
 * loading and noMore flags are shared between the scroll listener and load(). The listener moves
 * to the next page only when the list can't scroll further down, no request is running and the
 * last page wasn't empty. load() clears loading when its request ends and steps page back when a
 * later page fails. Deleting asks the server to drop one item and, on success, removes it locally
 * and posts a RemoveCollectEvent.
 */
package com.pelmevex.app247567.activity.My;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.adapter.CollectionListAdapter;
import com.pelmevex.app247567.entity.collection.CollectionEntity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.RemoveCollectEvent;
import com.qianfanyun.base.util.EventBusUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import api.CollectApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The items of collect folder "favorite_id" (titled "favorite_name"), a page at a time (the next
 * at the list's end); swiping an item shows "delete", which takes it out of the favorites.
 */
public class CollectFolderItemsActivity extends BaseActivity {

    /**
     * The items loaded so far across all pages, in the order they arrived. The adapter is built
     * with this list, and each change here is followed by notifyDataSetChanged.
     */
    private final List<CollectionEntity.DataEntity> items = new ArrayList<>();
    private CollectionListAdapter adapter;
    private int favoriteId;
    /**
     * The 1-based page of the latest request.
     */
    private int page = 1;
    private boolean loading;
    private boolean noMore;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collect_folder_items);
        favoriteId = getIntent().getIntExtra("favorite_id", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("favorite_name"));
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        SwipeMenuRecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            // Only view type 0 gets the delete action; rows of any other view type get no swipe
            // menu.
            if (viewType == 0) {
                rightMenu.addMenuItem(new SwipeMenuItem(this).setText(getString(R.string.profile_delete))
                        .setBackgroundColor(Color.RED).setTextColor(Color.WHITE).setWidth(200).setHeight(-1));
            }
        });
        recyclerView.setSwipeMenuItemClickListener(bridge -> {
            bridge.closeMenu();
            // The position is read from the bridge at click time, and delete() checks its range
            // before using it.
            delete(bridge.getAdapterPosition());
        });
        adapter = new CollectionListAdapter(this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView view, int newState) {
                // canScrollVertically(1) returns false when the list is at its bottom. Together
                // with the flag checks, this means an idle stop at the end starts at most one
                // request.
                if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
                        && !view.canScrollVertically(1) && !loading && !noMore) {
                    page++;
                    load();
                }
            }
        });
        // The full-screen loading view covers only the first page; later pages report their state
        // through the footer.
        mLoadingView.showLoading(true);
        load();
    }

    private void load() {
        // Set before the request goes out so the scroll listener can't start another page
        // meanwhile.
        loading = true;
        adapter.setFooterState(11);
        ApiClient.getInstance().create(CollectApi.class).items(favoriteId, page).enqueue(new ApiCallback<CollectionEntity>() {
            @Override
            public void onSuc(CollectionEntity entity) {
                mLoadingView.dismissLoadingView();
                List<CollectionEntity.DataEntity> data = entity.getData();
                // A null or empty page ends paging. If items are already shown, nothing is added;
                // if there are none at all, the empty view appears.
                noMore = data == null || data.isEmpty();
                if (!noMore) {
                    items.addAll(data);
                    adapter.notifyDataSetChanged();
                } else if (items.isEmpty()) {
                    mLoadingView.showEmpty(R.mipmap.icon_empty, "收藏夹是空的");
                }
                adapter.setFooterState(noMore ? 12 : 10);
            }

            @Override
            public void onOtherRet(CollectionEntity entity, int ret) {
                // A non-success reply is handled as a failure, passing no call or throwable.
                onFail(null, null, ret);
            }

            @Override
            public void onFail(Call<CollectionEntity> call, Throwable t, int ret) {
                adapter.setFooterState(13);
                // On page 1, the failed view offers a retry that loads page 1 again. On a later
                // page, page is stepped back so the next scroll to the end asks again: a failed
                // page 3 leaves page at 2, and the next scroll requests 3.
                if (page == 1) {
                    mLoadingView.showFailed(ret);
                    mLoadingView.setOnFailedClickListener(v -> load());
                } else {
                    page--;
                }
            }

            @Override
            public void onAfter() {
                loading = false;
            }
        });
    }

    private void delete(int position) {
        // A position out of range, such as -1 or one past the end, is ignored.
        if (position < 0 || position >= items.size()) {
            return;
        }
        final CollectionEntity.DataEntity item = items.get(position);
        ApiClient.getInstance().create(CollectApi.class).delete(item.getTid(), item.getSource()).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                // The item is removed by the object captured before the request, not by position,
                // so the right row goes even if the list changed while the request ran.
                items.remove(item);
                adapter.notifyDataSetChanged();
                Toast.makeText(mContext, "已取消收藏", Toast.LENGTH_SHORT).show();
                EventBusUtils.post(new RemoveCollectEvent());
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
                // A non-success reply toasts the server's text as it is.
                Toast.makeText(mContext, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int ret) {
                Toast.makeText(mContext, "网络错误(" + ret + ")", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
