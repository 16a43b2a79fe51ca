/*
 * Pages through short videos from one server list and drives one shared player from the pager's
 * callbacks. init reads the arguments and hooks the player's state listener to the static
 * playState. It then builds the vertical pager and adapter and calls loadVideos for the first
 * page. Each response appends the usable videos and moves cursor on, and reaching the bottom page
 * asks for the next one. Selecting a page plays its URL, releasing one stops the player, onPause
 * pauses only a playing video, and onDestroyView detaches and stops the player.
 */
package com.pelmevex.app247567.fragment.pai;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.base.AppBaseFragment;
import com.pelmevex.app247567.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app247567.wedgit.DragOutLayout;
import com.pelmevex.app247567.wedgit.dialog.ShareDialog;
import com.pelmevex.app247567.wedgit.pagerlayoutmanager.PagerStateListener;
import com.pelmevex.app247567.wedgit.pagerlayoutmanager.ViewPagerLayoutManager;
import com.pelmevex.app247567.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import callback.ApiCallback;
import network.ApiClient;
import player.VideoPlayerManager;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The short videos in a vertical pager, page by page from the server (side/video-list, starting
 * at target_id): the page shown plays (playState 3) and a tap pauses it (4); the adapter's rows
 * like, comment, share and follow. Arguments: "mode", "target_type", "target_id", "relate_id",
 * "cursor", "scenario".
 */
public class NewDetailVideoFragment extends AppBaseFragment implements PagerStateListener {

    /** 3 while the page's video plays, 4 while it is paused, 0 before any plays. */
    public static int playState = 0;

    /**
     * Retrofit interface; each parameter becomes the query key named in its annotation, so the six
     * values set in init go out unchanged on every page request except cursor.
     */
    public interface Api {
        @GET("side/video-list")
        Call<BaseEntity<ModuleDataEntity.DataEntity>> videoList(@Query("mode") int mode, @Query("target_type") int targetType,
                                                               @Query("target_id") String targetId, @Query("relate_id") int relateId,
                                                               @Query("cursor") String cursor, @Query("scenario") String scenario);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.fl_share)
    FrameLayout flShare;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.dragOutLayout)
    DragOutLayout dragOutLayout;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;

    /**
     * adapter and layoutManager are built in init; share and onPageSelected use them, so they must
     * not run before init.
     */
    public NewDetailVideoAdapter adapter;
    public ViewPagerLayoutManager layoutManager;
    public int mode, targetType, relateId;
    /**
     * cursor starts from the argument and is replaced by each response's cursor, so every request
     * asks for the page after the last one received.
     */
    public String targetId, cursor, scenario;
    /**
     * loading allows one request at a time; hasMore turns false once a page yields no usable video
     * and then stops all further loads.
     */
    public boolean loading, hasMore = true;

    /**
     * The keys written here are the ones init reads back, so a renamed key here must be renamed
     * there too or the default takes over.
     */
    public static NewDetailVideoFragment newInstance(int mode, int targetType, String targetId, int relateId,
                                                     String cursor, String scenario) {
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        bundle.putInt("target_type", targetType);
        bundle.putString("target_id", targetId);
        bundle.putInt("relate_id", relateId);
        bundle.putString("cursor", cursor);
        bundle.putString("scenario", scenario);
        NewDetailVideoFragment fragment = new NewDetailVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_detail_video;
    }

    @Override
    protected void init() {
        // Without arguments an empty bundle is used, so every default applies: mode 3, target_id
        // "0", cursor "0", target_type and relate_id 0, scenario null.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        mode = arguments.getInt("mode", 3);
        targetType = arguments.getInt("target_type");
        targetId = arguments.getString("target_id", "0");
        relateId = arguments.getInt("relate_id");
        cursor = arguments.getString("cursor", "0");
        scenario = arguments.getString("scenario");
        // playState is static and shared by every instance, so each new view starts from 0
        // (nothing played yet).
        playState = 0;
        // The player reports playing or not; the flag is kept as 3 or 4 so onPause knows whether a
        // pause is needed.
        VideoPlayerManager.INSTANCE.setListener((url, playing, speed) -> playState = playing ? 3 : 4);
        layoutManager = new ViewPagerLayoutManager(context, RecyclerView.VERTICAL);
        layoutManager.setPagerStateListener(this);
        recyclerView.setLayoutManager(layoutManager);
        // The last argument is the adapter's removal callback: the row at the reported position is
        // taken out of the adapter.
        adapter = new NewDetailVideoAdapter(context, recyclerView, circle_task_progress, getActivity(),
                getChildFragmentManager(), position -> adapter.removeEntityAt(position));
        adapter.setShareClickListener(v -> share());
        recyclerView.setAdapter(adapter);
        flBack.setOnClickListener(v -> requireActivity().finish());
        flShare.setOnClickListener(v -> share());
        // Called last because its success path calls adapter.addData, which needs the adapter
        // created above.
        loadVideos();
    }

    /** Asks for the page of videos after cursor and adds them. */
    public void loadVideos() {
        // Also called by onPageSelected at the bottom page, so a repeated bottom selection while a
        // page is in flight is ignored here.
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        ApiClient.getInstance().create(Api.class).videoList(mode, targetType, targetId, relateId, cursor, scenario)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        // loading is cleared in this callback, not in onSuc or onFail, so the
                        // guard above opens again only once this runs.
                        loading = false;
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int ret) {
                        showToast("加载失败(" + ret + ")");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        showToast(entity.getText() != null ? entity.getText() : "加载失败(" + ret + ")");
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        List<PaiNewDetailEntity> videos = new ArrayList<>();
                        ModuleDataEntity.DataEntity data = entity.getData();
                        if (data != null && data.getFeed() != null) {
                            for (ModuleItemEntity item : data.getFeed()) {
                                // Item data is turned into a JSON string and parsed back as a
                                // video entity; an item without author or attaches is skipped
                                // rather than shown broken.
                                PaiNewDetailEntity video = JSON.parseObject(JSON.toJSONString(item.getData()), PaiNewDetailEntity.class);
                                if (video != null && video.getAuthor() != null && video.getAttaches() != null) {
                                    videos.add(video);
                                }
                            }
                            // A response without cursors keeps the old cursor, so the next request
                            // would ask for the same page again.
                            cursor = data.getCursors() == null ? cursor : data.getCursors();
                        }
                        // Counted after filtering: a feed of five items that all lack attaches
                        // gives zero videos, and hasMore becomes false just as with an empty feed.
                        hasMore = !videos.isEmpty();
                        // The "no more" toast shows only when the screen has nothing at all; an
                        // empty later page ends loading silently.
                        if (videos.isEmpty() && adapter.getItemCount() == 0) {
                            showToast(getString(R.string.video_detail_no_more));
                        }
                        adapter.addData(videos);
                    }
                });
    }

    private void showToast(String text) {
        // The response can arrive after the fragment is detached, when getContext is null; the
        // toast is then dropped.
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /** Shares the video shown: its link in the app. */
    public void share() {
        // With no pages there is no current entity to read.
        if (adapter.getItemCount() == 0) {
            return;
        }
        PaiNewDetailEntity entity = adapter.getEntityAt(layoutManager.getCurrentPosition());
        // Link form, e.g. target_id 12 and target_type 3 give
        // "<app_name_pinyin>://smallvideos?target_id=12&target_type=3".
        new ShareDialog(context).showForUrl(getString(R.string.app_name_pinyin) + "://smallvideos?target_id="
                + entity.getTarget_id() + "&target_type=" + entity.getTarget_type());
    }

    @Override
    public void onPageReset() {
    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        // Each selected page replaces what the shared player plays; at the bottom page the next
        // list page is requested as well.
        VideoPlayerManager.INSTANCE.play(adapter.getPlayUrlAt(position));
        if (isBottom) {
            loadVideos();
        }
    }

    @Override
    public void onPageReleased(boolean isNext, int position) {
        // Every release stops the player, whichever page it was; the next onPageSelected starts
        // playback again.
        VideoPlayerManager.INSTANCE.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused only while playing (3); at 0 or 4 the call is skipped.
        if (playState == 3) {
            VideoPlayerManager.INSTANCE.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // The player is one shared INSTANCE that outlives this view, so its listener is removed
        // and playback stopped before the views go.
        VideoPlayerManager.INSTANCE.setListener(null);
        VideoPlayerManager.INSTANCE.stop();
        super.onDestroyView();
    }
}
