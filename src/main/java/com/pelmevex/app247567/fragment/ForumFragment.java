/*
 * Drives the forum home tab: a paged set of hot plates above a three-page content pager of hot
 * threads, newest threads and a recommended column. init wires the adapters, pagers, refresh and
 * publish actions, shows the loading view and calls loadData. loadData fetches the hot plates, and
 * only on success rebuilds the plate pages and calls loadThreads. loadThreads fires two
 * independent requests whose ThreadsCallback instances fill hotThreads or the newest adapter. init
 * dereferences the view fields, so they must already be set when it runs.
 */
package com.pelmevex.app247567.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Forum.ForumPlateActivity;
import com.pelmevex.app247567.entity.forum.ResultForumHotPlatEntity;
import com.pelmevex.app247567.entity.forum.ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity;
import com.pelmevex.app247567.entity.forum.ResultForumPlateEntity;
import com.pelmevex.app247567.fragment.adapter.ForumHomeHelper;
import com.pelmevex.app247567.fragment.adapter.ForumHomePlateAdapter;
import com.pelmevex.app247567.fragment.adapter.HomeForumHotAdapter;
import com.pelmevex.app247567.fragment.home.HomeForumHotFragment;
import com.pelmevex.app247567.util.LinkRouter;
import com.pelmevex.app247567.wedgit.CircleIndicator;
import com.pelmevex.app247567.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app247567.wedgit.PaiViewPager;
import com.pelmevex.app247567.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app247567.wedgit.WrapContentHeightViewPager;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.wedgit.QfRelativeLayout;
import com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;

import java.util.ArrayList;
import java.util.List;

import api.ForumApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The forum tab of the main screen: the hot plates in pages at the top (a tap opens the plate,
 * its button follows it), then the hot and the newest threads in two tabs.
 */
public class ForumFragment extends BaseHomeFragment {

    /**
     * With 4 plates per page, 10 hot plates give 3 pages holding 4, 4 and 2 rows.
     */
    private static final int PLATES_PER_PAGE = 4;

    Toolbar tool_bar;
    SimpleDraweeView sdv_icon;
    SimpleDraweeView imv_publish;
    QFSwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout rl_search_forum;
    QfRelativeLayout rl_content;
    WrapContentHeightViewPager viewPager;
    CircleIndicator circleIndicator;
    PaiViewPager vp_content;
    PagerSlidingTabStrip tabLayout;
    ScrollableLayout sl_root;
    LinearLayout ll_header;
    DoubleTapRelativeLayout rl_top;

    public ForumHomeHelper helper;
    /**
     * hotThreads is handed to hotAdapter by reference, so it is cleared and refilled in place. The
     * final modifier keeps that shared list from being swapped out.
     */
    public final List<ForumHotPlatEntity> hotPlates = new ArrayList<>();
    public final List<ResultForumPlateEntity.ForumPlateEntity> hotThreads = new ArrayList<>();
    /**
     * readTids starts empty and is passed to hotAdapter; nothing in this class adds to it.
     */
    public final List<Integer> readTids = new ArrayList<>();
    public HomeForumHotAdapter hotAdapter;
    public ForumHomePlateAdapter newAdapter;

    /** The adapters' retry taps (what 1) reload the threads. */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1) {
            loadThreads();
        }
        return true;
    });

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum;
    }

    @Override
    public void init() {
        helper = new ForumHomeHelper(context);
        hotAdapter = new HomeForumHotAdapter(context, hotThreads, handler, readTids);
        newAdapter = new ForumHomePlateAdapter(context, handler);
        // The recommend page is an empty FrameLayout with a fixed id, so the child fragment can
        // later be placed into it by that id.
        final android.widget.FrameLayout recommend = new android.widget.FrameLayout(context);
        recommend.setId(R.id.fl_forum_recommend);
        // The page order sets the tab order, and titles must stay index-aligned with pages: hot at
        // 0, newest at 1, recommend at 2.
        final View[] pages = {newList(hotAdapter), newList(newAdapter), recommend};
        final String[] titles = {getString(R.string.forum_tab_hot), getString(R.string.forum_tab_new),
                getString(R.string.forum_tab_recommend)};
        vp_content.setAdapter(new PagerAdapter() {
            public int getCount() { return pages.length; }
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }
            public CharSequence getPageTitle(int position) { return titles[position]; }
            @NonNull
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages[position]);
                // The check keeps a second copy from being added when the pager destroys and
                // re-creates this page. commitNow attaches the fragment at once, which works
                // because the FrameLayout was added to the container just above.
                if (pages[position] == recommend && getChildFragmentManager().findFragmentById(R.id.fl_forum_recommend) == null) {
                    // The recommended threads are the forum hot column, shown in its page once the
                    // page is in place.
                    getChildFragmentManager().beginTransaction().add(R.id.fl_forum_recommend,
                            HomeForumHotFragment.newInstance(0, 0, false, null)).commitNowAllowingStateLoss();
                }
                return pages[position];
            }
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Only the view is detached here; the recommend child fragment stays registered
                // with the child FragmentManager.
                container.removeView((View) object);
            }
        });
        tabLayout.setViewPager(vp_content);
        // A pull-to-refresh reloads the plates first, and the threads follow only if the plates
        // succeed.
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
        imv_publish.setOnClickListener(v -> LinkRouter.openSidePublish(context, 0));
        loadingView.showLoading(false);
        loadData();
    }

    private RecyclerView newList(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        return list;
    }

    public void loadData() {
        ApiClient.getInstance().create(ForumApi.class).getHotPlates().enqueue(new ApiCallback<ResultForumHotPlatEntity>() {
            public void onAfter() {
                // The spinner is stopped here rather than in the success or failure branches.
                swipeRefreshLayout.setRefreshing(false);
            }

            public void onFail(Call<ResultForumHotPlatEntity> call, Throwable throwable, int ret) {
                loadingView.showFailed(false, ret);
                // Each failure replaces the retry listener. A tap shows loading again and repeats
                // the whole load, threads included.
                loadingView.setOnFailedClickListener(v -> {
                    loadingView.showLoading(false);
                    loadData();
                });
            }

            public void onOtherRet(ResultForumHotPlatEntity entity, int ret) {
                // Non-success codes reuse the failure path with a null call and throwable, so
                // onFail must not read either.
                onFail(null, null, ret);
            }

            public void onSuc(ResultForumHotPlatEntity entity) {
                loadingView.dismissLoadingView();
                hotPlates.clear();
                // A missing data object or list leaves hotPlates empty, so showPlates builds a
                // pager with zero pages.
                if (entity.getData() != null && entity.getData().getList() != null) {
                    hotPlates.addAll(entity.getData().getList());
                }
                showPlates();
                // If the plates fail, neither thread list is requested until a retry or refresh
                // succeeds.
                loadThreads();
            }
        });
    }

    /** The hot threads and the first page of the newest. */
    public void loadThreads() {
        ForumApi api = ApiClient.getInstance().create(ForumApi.class);
        api.getHotThreads(1).enqueue(new ThreadsCallback(true));
        // Footer state 1 is set before the newest request and later replaced by 2 on success or 3
        // on failure; how each number looks is up to ForumHomePlateAdapter.
        newAdapter.setFooterState(1);
        api.getNewThreads(1).enqueue(new ThreadsCallback(false));
    }

    private class ThreadsCallback extends ApiCallback<ResultForumPlateEntity> {
        private final boolean hot;

        ThreadsCallback(boolean hot) {
            this.hot = hot;
        }

        public void onAfter() {
        }

        public void onFail(Call<ResultForumPlateEntity> call, Throwable throwable, int ret) {
            // A failed hot request changes nothing, so the previous hot threads stay on screen.
            if (!hot) {
                newAdapter.setFooterState(3);
            }
        }

        public void onOtherRet(ResultForumPlateEntity entity, int ret) {
            // Shows the server's message text, then falls through to the same handling as a
            // network failure.
            Toast.makeText(context, entity.getText(), Toast.LENGTH_SHORT).show();
            onFail(null, null, ret);
        }

        public void onSuc(ResultForumPlateEntity entity) {
            // A null data list becomes an empty one, so both lists are cleared instead of keeping
            // old entries.
            List<ResultForumPlateEntity.ForumPlateEntity> threads = entity.getData() == null ? new ArrayList<>() : entity.getData();
            if (hot) {
                hotThreads.clear();
                hotThreads.addAll(threads);
                hotAdapter.notifyDataSetChanged();
            } else {
                // Clearing and then adding replaces the newest list with this first page instead
                // of appending to it.
                newAdapter.clearPlates();
                newAdapter.addPlates(threads);
                newAdapter.setFooterState(2);
                newAdapter.notifyDataSetChanged();
            }
        }
    }

    /** The hot plates, PLATES_PER_PAGE to a page of the top pager. */
    private void showPlates() {
        final List<View> pages = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout page = null;
        for (int i = 0; i < hotPlates.size(); i++) {
            // A new page starts at indices 0, 4, 8 and so on. Because index 0 always opens one,
            // page is non-null when the first row is added.
            if (i % PLATES_PER_PAGE == 0) {
                page = new LinearLayout(context);
                page.setOrientation(LinearLayout.VERTICAL);
                pages.add(page);
            }
            final ForumHotPlatEntity plate = hotPlates.get(i);
            // Inflated with page as the parent so its layout params apply, but attached only by
            // the addView below.
            View row = inflater.inflate(R.layout.item_forum_hot_plate, page, false);
            ((TextView) row.findViewById(R.id.tv_plate_name)).setText(plate.getName());
            ((SimpleDraweeView) row.findViewById(R.id.sdv_plate_logo)).setImageURI(plate.getLogo() == null ? "" : plate.getLogo());
            final TextView follow = row.findViewById(R.id.tv_plate_follow);
            follow.setText(plate.getIs_follow() == 1 ? R.string.forum_plate_followed : R.string.forum_plate_follow);
            // The label is re-read from plate when toggleFollow runs the callback, so it shows
            // whatever is_follow the plate holds by then.
            follow.setOnClickListener(v -> helper.toggleFollow(plate, () ->
                    follow.setText(plate.getIs_follow() == 1 ? R.string.forum_plate_followed : R.string.forum_plate_follow)));
            row.setOnClickListener(v -> {
                Intent intent = new Intent(context, ForumPlateActivity.class);
                // fid is sent as a String, not a number.
                intent.putExtra("fid", String.valueOf(plate.getFid()));
                intent.putExtra("FNAME", plate.getName());
                startActivity(intent);
            });
            page.addView(row);
        }
        // Each load sets a new adapter, replacing the old pages. The indicator is attached
        // afterwards, so it follows the new page count.
        viewPager.setAdapter(new PagerAdapter() {
            public int getCount() { return pages.size(); }
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }
            @NonNull
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        circleIndicator.setViewPager(viewPager);
    }
}
