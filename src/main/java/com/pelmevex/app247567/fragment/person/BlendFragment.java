/*
 * Lists one user's content of a single type (the type argument) in a vertical list and pages
 * through it with getUserFeed. init builds the list and a FeedAdapter over the shared items list,
 * and adds a scroll listener that calls loadMore within two rows of the end. It then loads page 1.
 * loadPage replaces items on page 1 and appends otherwise, and an empty page stops paging. A
 * generation counter that refreshData increments lets responses from before a refresh be dropped.
 * FeedAdapter parses each item's data object for the row texts.
 */
package com.pelmevex.app247567.fragment.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.fragment.BaseScrollFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

import api.ForumApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A tab of a user's home page listing the user's content (user/feed): type 1 everything, 4 posts,
 * 5 moments. The next page loads when the list nears its end, until a page comes back empty.
 */
public class BlendFragment extends BaseScrollFragment {

    public RecyclerView recyclerView;
    public TextView emptyText;
    public FeedAdapter adapter;
    public final List<ModuleItemEntity> items = new ArrayList<>();
    public int userId;
    public int type;
    public int page = 1;
    public boolean loading;
    public boolean hasMore = true;
    /**
     * Each request captures this value. onSuc and onAfter ignore a response whose captured value
     * no longer matches, so a page requested before a refresh cannot clear or append to the
     * refreshed list.
     */
    private int generation;

    public static BlendFragment newInstance(int uid, int type) {
        BlendFragment fragment = new BlendFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_blend;
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            userId = getArguments().getInt("uid");
            type = getArguments().getInt("type");
        }
        recyclerView = rootView.findViewById(R.id.rv_blend);
        emptyText = rootView.findViewById(R.id.tv_blend_empty);
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        adapter = new FeedAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // The threshold is the last two rows; for example, with 20 items a last visible
                // index of 18 or more calls loadMore.
                if (dy > 0 && manager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    loadMore();
                }
            }
        });
        loadingView.showLoading(false);
        loadPage(1);
    }

    /**
     * Loads the next page, unless one is loading or the last came back empty.
     */
    public void loadMore() {
        // These guards keep scroll events from firing a duplicate request, or from asking again
        // after the end has been reached.
        if (!loading && hasMore) {
            loadPage(page + 1);
        }
    }

    @Override
    public void refreshData() {
        hasMore = true;
        // Incrementing before the request makes every response still in flight stale.
        generation++;
        loadPage(1);
    }

    public void loadPage(final int pageToLoad) {
        loading = true;
        // Captured per request and compared against the field in the callbacks.
        final int gen = generation;
        ApiClient.getInstance().create(ForumApi.class).getUserFeed(userId, type, pageToLoad)
                .enqueue(new ApiCallback<BaseEntity<List<ModuleItemEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<ModuleItemEntity>> entity) {
                        if (gen != generation) {
                            return;
                        }
                        // Page 1 clears the list only once its answer arrives, so the old rows
                        // stay visible meanwhile.
                        if (pageToLoad == 1) {
                            items.clear();
                        }
                        List<ModuleItemEntity> data = entity.getData();
                        // An empty or null page ends paging; page is left unchanged.
                        if (data == null || data.isEmpty()) {
                            hasMore = false;
                        } else {
                            items.addAll(data);
                            page = pageToLoad;
                        }
                        adapter.notifyDataSetChanged();
                        showEmpty(items.isEmpty());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<ModuleItemEntity>> entity, int ret) {
                        // Other results replace the content with the server's text, but only for
                        // page 1; later pages leave the list as it is.
                        if (pageToLoad == 1) {
                            showEmpty(true);
                            emptyText.setText(entity.getText());
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<ModuleItemEntity>>> call, Throwable t, int code) {
                        // Only a failed first page shows the failure view; its tap reloads page 1.
                        if (pageToLoad == 1) {
                            loadingView.showFailed(code);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(false);
                                    loadPage(1);
                                }
                            });
                        }
                    }

                    @Override
                    public void onAfter() {
                        if (gen != generation) {
                            return;
                        }
                        // loading is cleared here, in onAfter, for the current generation only.
                        // The loading view is dismissed unless it is showing a failure.
                        loading = false;
                        if (loadingView != null && !loadingView.failed) {
                            loadingView.dismissLoadingView();
                        }
                    }
                });
    }

    private void showEmpty(boolean empty) {
        // Guards against a call made before init has found the empty view.
        if (emptyText != null) {
            emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * A row: the kind of content, its title, text and time, read from the module's data.
     */
    public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.FeedViewHolder> {

        @Override
        public FeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FeedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_feed, parent, false));
        }

        @Override
        public void onBindViewHolder(FeedViewHolder holder, int position) {
            ModuleItemEntity item = items.get(position);
            JSONObject data = null;
            try {
                Object raw = item.getData();
                // Data that is already a JSONObject is used as is. Any other form is turned into
                // one by serializing it and parsing it back. A failure or a null value yields an
                // empty object, whose lookups give null and leave the fields blank.
                data = raw instanceof JSONObject ? (JSONObject) raw : JSON.parseObject(JSON.toJSONString(raw));
            } catch (Exception e) {
                data = null;
            }
            if (data == null) {
                data = new JSONObject();
            }
            String kind = data.getString("type_name");
            if (TextUtils.isEmpty(kind)) {
                // With no type_name, item type 2 gets the first fixed label and every other type
                // gets the second.
                kind = item.getType() == 2 ? "动态" : "帖子";
            }
            holder.type.setText(kind);
            String title = data.getString("title");
            holder.title.setText(title == null ? "" : title);
            // The title row is hidden when the title is empty or missing.
            holder.title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            String content = data.getString("content");
            holder.content.setText(content == null ? "" : content);
            String time = data.getString("time");
            holder.time.setText(time == null ? "" : time);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class FeedViewHolder extends RecyclerView.ViewHolder {
            public TextView type;
            public TextView title;
            public TextView content;
            public TextView time;

            public FeedViewHolder(View itemView) {
                super(itemView);
                type = itemView.findViewById(R.id.tv_feed_type);
                title = itemView.findViewById(R.id.tv_feed_title);
                content = itemView.findViewById(R.id.tv_feed_content);
                time = itemView.findViewById(R.id.tv_feed_time);
            }
        }
    }
}
