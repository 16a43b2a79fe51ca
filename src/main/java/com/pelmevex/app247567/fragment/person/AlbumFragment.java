/*
 * Shows one user's photos in a three-column grid and pages through them with getUserAlbum. init
 * reads the arguments, builds an inline adapter over the shared photos list, and adds a scroll
 * listener that asks for the next page near the end of the grid. It then loads page 1 behind the
 * loading view. loadPage replaces the list on page 1 and appends on later pages, and an empty page
 * clears hasMore to stop further scroll loads. The loading flag covers each request until its
 * onAfter, so scrolling cannot start a second one meanwhile. openPhoto hands every loaded photo to
 * the viewer.
 */
package com.pelmevex.app247567.fragment.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.photo.PhotoSeeAndSaveActivity;
import com.qianfanyun.base.base.fragment.BaseScrollFragment;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import api.ForumApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The album tab of a user's home page: the user's photos in a grid (user/album), more pages as
 * the grid nears its end. A tap opens the photo viewer. Who may see it (listWho, listHowLong)
 * and the follow states come from the page.
 */
public class AlbumFragment extends BaseScrollFragment {

    public RecyclerView recyclerView;
    public TextView emptyText;
    /**
     * The adapter reads this list directly, so each change to it is followed by
     * notifyDataSetChanged.
     */
    public final List<PhotoInfoEntity> photos = new ArrayList<>();
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    public int userId;
    public int listWho;
    public int listHowLong;
    public int isFollow;
    public int isBeFollowed;
    /**
     * The last page that returned photos; a scroll load asks for page + 1.
     */
    public int page = 1;
    /**
     * True from the start of a request until its onAfter runs.
     */
    public boolean loading;
    /**
     * Cleared by a null or empty page and set again only by refreshData.
     */
    public boolean hasMore = true;

    /**
     * The keys written here are the ones init reads back, so both places must use the same names.
     */
    public static AlbumFragment newInstance(int uid, int listWho, int listHowLong, int isFollow, int isBeFollowed) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("list_who", listWho);
        args.putInt("list_how_long", listHowLong);
        args.putInt("is_follow", isFollow);
        args.putInt("is_be_followed", isBeFollowed);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_album;
    }

    @Override
    public void init() {
        // With no arguments, every value keeps its default of 0.
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getInt("uid");
            listWho = args.getInt("list_who");
            listHowLong = args.getInt("list_how_long");
            isFollow = args.getInt("is_follow");
            isBeFollowed = args.getInt("is_be_followed");
        }
        recyclerView = rootView.findViewById(R.id.rv_album);
        emptyText = rootView.findViewById(R.id.tv_album_empty);
        final GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // Each cell's height is a third of the grid's width, which makes it square; for
                // example, 1080 px gives 360 px. Before the parent has been measured (width 0),
                // the height falls back to 110 dp.
                int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : DensityUtil.dp2px(parent.getContext(), 110);
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                ImageView image = (ImageView) holder.itemView;
                Glide.with(image).load(photos.get(position).getUrl()).placeholder(R.color.color_dddddd).into(image);
                // Holders are recycled, so the listener is set again on every bind to open the
                // photo at the bound position.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPhoto(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // A load starts only on a downward scroll, with no request running and more pages
                // expected, once the last visible cell is among the last three. For example, with
                // 30 photos, index 27 triggers it because 27 >= 30 - 3.
                if (dy > 0 && !loading && hasMore && manager.findLastVisibleItemPosition() >= adapter.getItemCount() - 3) {
                    loadPage(page + 1);
                }
            }
        });
        loadingView.showLoading(false);
        loadPage(1);
    }

    /**
     * Copies each loaded photo's urls and size into an attachment, so the viewer can page through
     * the whole loaded album starting at the tapped position.
     */
    public void openPhoto(int position) {
        ArrayList<AttachesEntity> attaches = new ArrayList<>();
        for (PhotoInfoEntity photo : photos) {
            AttachesEntity attach = new AttachesEntity();
            attach.setUrl(photo.getUrl());
            attach.setBig_url(photo.getBig_url());
            attach.setWidth(photo.getWidth());
            attach.setHeight(photo.getHeight());
            attaches.add(attach);
        }
        Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
        intent.putExtra("photo_list", attaches);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void refreshData() {
        // Resetting hasMore lets paging resume. page itself changes to 1 only when page 1 returns
        // photos.
        hasMore = true;
        loadPage(1);
    }

    public void loadPage(final int pageToLoad) {
        loading = true;
        ApiClient.getInstance().create(ForumApi.class).getUserAlbum(userId, pageToLoad)
                .enqueue(new ApiCallback<BaseEntity<List<PhotoInfoEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PhotoInfoEntity>> entity) {
                        // The old photos are cleared inside the success callback, so they stay on
                        // screen until the new page has arrived.
                        if (pageToLoad == 1) {
                            photos.clear();
                        }
                        if (entity.getData() == null || entity.getData().isEmpty()) {
                            hasMore = false;
                        } else {
                            photos.addAll(entity.getData());
                            // page advances only when photos arrived, so an empty page does not
                            // move the next request forward.
                            page = pageToLoad;
                        }
                        adapter.notifyDataSetChanged();
                        emptyText.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PhotoInfoEntity>> entity, int ret) {
                        // Other results show the server's text in the empty view, but only for
                        // page 1. On later pages hasMore stays true, so the next scroll asks for
                        // the same page again.
                        if (pageToLoad == 1) {
                            emptyText.setText(entity.getText());
                            emptyText.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PhotoInfoEntity>>> call, Throwable t, int code) {
                        // A failed first page shows the failure view, and tapping it shows loading
                        // and requests page 1 again.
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
                        loading = false;
                        // The loading view is dismissed unless it is showing a failure, so the
                        // retry screen stays visible.
                        if (loadingView != null && !loadingView.failed) {
                            loadingView.dismissLoadingView();
                        }
                    }
                });
    }

    @Override
    public View getScrollableView() {
        // The base scroll fragment uses the grid as this tab's scrollable view.
        return recyclerView;
    }
}
