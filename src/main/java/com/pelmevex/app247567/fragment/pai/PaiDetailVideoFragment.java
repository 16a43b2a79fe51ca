/*
 * Shows a vertically paged list of video posts, one per page, and plays only the page the user has
 * settled on. init reads the fragment arguments, builds the RecyclerView with a
 * ViewPagerLayoutManager, and adds the first item of the initial feed. It then fetches further
 * pages through loadFeed, which keeps the cursor, loading, hasMore and hasRecommend flags that
 * gate later loads. Page callbacks from the layout manager drive playPosition and pauseAt, which
 * may first show a mobile-data dialog or a one-time gesture guide. Bus events change the current
 * page's entity and its view holder. In upload mode the fragment also binds UpLoadService, shows a
 * progress bar while the post is sent, and reloads the feed once publishing succeeds.
 */
package com.pelmevex.app247567.fragment.pai;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.network.FeedLoader;
import com.pelmevex.app247567.activity.My.wallet.PayActivity;
import com.pelmevex.app247567.activity.Pai.UploadVideoActivity;
import com.pelmevex.app247567.activity.video.VideoRecommendActivity;
import com.pelmevex.app247567.http.HttpCallback;
import com.qianfanyun.base.base.BaseActivity;
import com.pelmevex.app247567.base.AppBaseFragment;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.pelmevex.app247567.event.pai.RewardEvent;
import com.pelmevex.app247567.event.pai.RedPacketSentEvent;
import com.pelmevex.app247567.event.PaiActions;
import com.pelmevex.app247567.event.gift.GiftEvent;
import com.pelmevex.app247567.event.pai.ReplyDeletedEvent;
import com.pelmevex.app247567.event.PaiRefreshEvent;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app247567.entity.pai.Pai_PublishSuccessEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.pelmevex.app247567.entity.pai.newpai.PaiRecommendVideoEntity;
import com.pelmevex.app247567.entity.wallet.SendShareRedPacketEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.pelmevex.app247567.fragment.pai.adapter.PaiDetailAdapter;
import com.pelmevex.app247567.service.UpLoadService;
import com.pelmevex.app247567.util.LogUtil;
import com.pelmevex.app247567.util.PaiPreference;
import com.pelmevex.app247567.util.UserManager;
import com.pelmevex.app247567.util.AssetUtil;
import com.pelmevex.app247567.util.AppSettings;
import dialog.ConfirmDialog;
import com.pelmevex.app247567.wedgit.DragOutLayout;
import com.pelmevex.app247567.wedgit.HintGestureDetectLayout;
import com.pelmevex.app247567.wedgit.VideoDetailPileLayout;
import com.pelmevex.app247567.wedgit.VideoLikeHintView;
import com.pelmevex.app247567.wedgit.loadmore.LoadMoreScrollListener;
import com.pelmevex.app247567.wedgit.loadmore.LoadStateCallback;
import com.pelmevex.app247567.wedgit.dialog.ShareDialog;
import com.pelmevex.app247567.wedgit.share.ShareActionListener;
import com.pelmevex.app247567.wedgit.pagerlayoutmanager.PagerStateListener;
import com.pelmevex.app247567.wedgit.pagerlayoutmanager.ViewPagerLayoutManager;
import debug.DebugFunction;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Acts as the click listener for its own views and for the adapter's items, as the pager-state
 * listener that starts and stops playback, and as the upload listener that receives UpLoadService
 * callbacks.
 */
public class PaiDetailVideoFragment extends AppBaseFragment implements View.OnClickListener,
        UpLoadService.UploadListener, PagerStateListener {
    @BindView(R.id.drag_out_layout)
    DragOutLayout dragOutLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.fl_share)
    FrameLayout flShare;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    private PaiDetailAdapter adapter;
    private ViewPagerLayoutManager layoutManager;
    /**
     * Set true in the request's onBefore and false in onAfter; the load-more listener reads it so
     * that a second request does not start while one is running.
     */
    private boolean loading = false;
    /**
     * Cleared when a type 2 page comes back empty, when a type 3 response arrives, or when a
     * request fails; once false, paging stops and reaching the last page shows the no-more toast
     * outside upload mode.
     */
    private boolean hasMore = true;
    /**
     * Set by the first type 3 response; from then on, settling on the last page opens the
     * recommendation screen instead of showing a toast.
     */
    private boolean hasRecommend = false;
    /**
     * Gives both the first page's entity and the pid that every loadFeed call sends; onDataReturn
     * replaces it with the newly published post.
     */
    private ModuleDataEntity.DataEntity initData;
    private boolean fromRecommend;
    private boolean showUpload = false;
    /**
     * Created on the first mobile-network playback attempt and reused after that, so its button
     * listeners are attached only once.
     */
    private ConfirmDialog mobileDataDialog;
    private ShareDialog shareDialog;
    private UpLoadService.UploadBinder uploadBinder;

    private FeedLoader<ModuleDataEntity> feedLoader;
    /**
     * Paging position sent with each request; applyFeed seeds it from the initial data and every
     * successful response replaces it.
     */
    private int cursor;

    /**
     * Collects the entities from every type 3 response; turned into the list that is passed to
     * VideoRecommendActivity.
     */
    private List<PaiNewDetailEntity> recommendList;
    private Intent serviceIntent;
    /**
     * A value above 0 makes onPageReset open the current page's comments automatically; the value
     * is also passed to the adapter and to each feed request.
     */
    private int replyId;
    private String scenario;
    /**
     * Polling timer for the like hint; scheduleLikeHint replaces it, and pauseAt, releaseAt and
     * the task itself cancel it.
     */
    private Timer hintTimer;
    /**
     * Red packet reported for the current post by RedPacketSentEvent; it is applied only when a
     * successful PayResultEvent carries the same order id.
     */
    private SendShareRedPacketEntity.DataEntity redPacket;

    /**
     * Stores every parameter in the argument bundle under the keys that init reads back, so the
     * values survive when the fragment is recreated. A targetWidth of 0 or less leaves the
     * drag-out target unset.
     */
    public static PaiDetailVideoFragment newInstance(ModuleDataEntity.DataEntity data,
                                                     String scenario,
                                                     int replyId,
                                                     boolean fromRecommend,
                                                     boolean showUpload,
                                                     Intent serviceIntent,
                                                     int targetX, int targetY,
                                                     int targetWidth, int targetHeight) {
        PaiDetailVideoFragment fragment = new PaiDetailVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("INIT_DATA", data);
        bundle.putString("SCENARIO", scenario);
        bundle.putInt("REPLY_ID", replyId);
        bundle.putBoolean("FROM_RECOMMEND", fromRecommend);
        bundle.putBoolean("SHOW_UPLOAD", showUpload);
        bundle.putParcelable("SERVICE_INTENT", serviceIntent);
        bundle.putInt("target_x", targetX);
        bundle.putInt("target_y", targetY);
        bundle.putInt("target_width", targetWidth);
        bundle.putInt("target_height", targetHeight);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            initData = (ModuleDataEntity.DataEntity) getArguments().getSerializable("INIT_DATA");
            scenario = getArguments().getString("SCENARIO");
            replyId = getArguments().getInt("REPLY_ID");
            fromRecommend = getArguments().getBoolean("FROM_RECOMMEND");
            showUpload = getArguments().getBoolean("SHOW_UPLOAD");
            serviceIntent = getArguments().getParcelable("SERVICE_INTENT");
            int targetX = getArguments().getInt("target_x");
            int targetY = getArguments().getInt("target_y");
            int targetWidth = getArguments().getInt("target_width");
            int targetHeight = getArguments().getInt("target_height");
            // A missing argument reads as 0, so a width of 0 or less skips the drag-target setup
            // entirely.
            if (targetWidth > 0) {
                setupDragTarget(targetX, targetY, targetWidth, targetHeight);
            }
        }

        // Registered for as long as the fragment lives; onDestroy unregisters it, which pairs with
        // the onEvent handlers below.
        MyApplication.getBus().register(this);

        // startService keeps the upload running independently of the binding. bindUploadService
        // then connects so that progress callbacks reach this fragment.
        if (showUpload) {
            if (getActivity() != null) {
                getActivity().startService(serviceIntent);
            }
            bindUploadService();
        }

        setupListeners();
        applyFeed(initData);

        // In upload mode the feed is loaded only after onDataReturn. When opened from
        // recommendations, the screen shows just the initial item.
        if (!showUpload && !fromRecommend) {
            loadFeed();
        }

        addDebugFunction2();
    }

    /**
     * Registers a debug action that sets the gesture-guide flag back on, so the next call to
     * startPlayback shows the guide again.
     */
    private void addDebugFunction2() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addDebugFunction(new DebugFunction("显示引导动画") {
                @Override
                public Object call() throws Exception {
                    return enableGestureGuide();
                }

                public String enableGestureGuide() throws Exception {
                    PaiPreference.getInstance().setShowGestureGuide(true);
                    return null;
                }
            });
        }
    }

    /**
     * Hands the target rectangle to DragOutLayout. When a drag reaches the target, the activity
     * finishes with both transition animations set to 0 so that no extra animation plays.
     * onRestore is left empty.
     */
    private void setupDragTarget(int targetX, int targetY, int targetWidth, int targetHeight) {
        dragOutLayout.setTargetX(targetX);
        dragOutLayout.setTargetY(targetY);
        dragOutLayout.setTargetWidth(targetWidth);
        dragOutLayout.setTargetHeight(targetHeight);
        dragOutLayout.applyTarget();
        dragOutLayout.setOnArriveTargetListener(new DragOutLayout.ArriveTargetListener() {
            @Override
            public void onArriveTarget() {
                if (getActivity() != null) {
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onRestore() {
            }
        });
    }

    /**
     * Wires the top-bar buttons, the paging layout manager, the adapter and three listeners. The
     * fragment itself receives pager events, so every page change goes through onPageReset,
     * onPageSelected and onPageReleased.
     */
    private void setupListeners() {
        flBack.setOnClickListener(this);
        flShare.setOnClickListener(this);

        layoutManager = new ViewPagerLayoutManager(context, OrientationHelper.VERTICAL);
        layoutManager.setPagerStateListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new PaiDetailAdapter(context, recyclerView, getActivity(), getFragmentManager());
        adapter.setOnClickListener(this);
        // The adapter routes its item clicks, including ll_share, back to this fragment's onClick.
        adapter.setReplyId(replyId);

        recyclerView.setAdapter(adapter);

        // On finger lift during a drag, the scroll is stopped only when the first page is current,
        // its first child sits exactly at y 0, and the list can still scroll toward later items.
        // Returning false lets the RecyclerView handle the touch as normal.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_UP:
                        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                            if (layoutManager.getCurrentPosition() == 0 &&
                                    recyclerView.getChildAt(0).getY() == 0 &&
                                    recyclerView.canScrollVertically(1)) {
                                recyclerView.stopScroll();
                            }
                        }
                        break;
                }
                return false;
            }
        });
        // Asks for the next page through loadFeed when the load-more listener decides to, based on
        // loading and hasMore. It is always enabled and uses a preload count of 4.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(new LoadStateCallback() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                loadFeed();
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return true;
            }

            @Override
            public int getPreloadCount() {
                return 4;
            }
        }));
        // Acts only when scrolling becomes idle on the last adapter item. With recommendations
        // loaded, it maps each one to an id plus the first attachment's URL and opens the
        // recommendation screen, sliding in from the bottom. Without recommendations, it shows a
        // toast once paging has ended outside upload mode.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("VIDEODEBUG", "" + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager.getCurrentPosition() + 1 == adapter.getItemCount()) {
                        if (hasRecommend) {
                            ArrayList<PaiRecommendVideoEntity> list = new ArrayList<>();
                            for (PaiNewDetailEntity entity : recommendList) {
                                PaiRecommendVideoEntity en = new PaiRecommendVideoEntity();
                                en.setId(entity.getId());
                                en.setImgUrl(entity.getAttaches().get(0).getUrl());
                                list.add(en);
                            }
                            // The fast-click check runs after the list is built; a repeated idle
                            // event in quick succession returns before a second activity is
                            // started.
                            if (AssetUtil.isFastClick()) {
                                return;
                            }
                            Intent intent = new Intent(context, VideoRecommendActivity.class);
                            intent.putExtra("recommendList", list);
                            startActivity(intent);
                            if (getActivity() != null) {
                                getActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
                            }
                        } else {
                            if (!hasMore && !showUpload) {
                                Toast.makeText(context, "没有更多内容啦!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("VIDEODEBUG", "dx==>" + dx + " dy==>" + dy);
            }
        });
    }

    /**
     * 绑定上传视频服务
     */
    private void bindUploadService() {
        if (getActivity() != null) {
            Intent serviceIntent = new Intent(getActivity(), UpLoadService.class);
            getActivity().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }

        llTop.setVisibility(View.VISIBLE);
        // Posted so the slide runs after layout, when llTop reports its measured height rather
        // than 0.
        llTop.post(new Runnable() {
            @Override
            public void run() {
                flContent.animate().translationY(llTop.getHeight()).setDuration(400).start();
            }
        });

        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UploadVideoActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 将第一条信息取出作为页面内容
     */
    private void applyFeed(ModuleDataEntity.DataEntity data) {
        if (data != null && data.getFeed() != null && data.getFeed().size() > 0) {
            ModuleItemEntity entity = data.getFeed().get(0);
            PaiNewDetailEntity detailEntity = parseEntity(entity.getData(), PaiNewDetailEntity.class);
            if (detailEntity != null) {
                adapter.addItem(detailEntity);
            }
            cursor = data.getCursor();
        }
    }

    /**
     * Called when the pager returns to the first page: starts item 0, reports index 0, and opens
     * comments when a reply id was given.
     */
    @Override
    public void onPageReset() {
        playPosition(0);
        if (pageListener != null) {
            pageListener.onIndexChanged(0);
        }
        if (replyId > 0) {
            autoClickItem();
        }
    }

    /**
     * pendingNext is set when a post is deleted: the list scrolls back one page and the deleted
     * item then sits at position + 1. For example, deleting the post at page 3 scrolls to 2 and
     * then removes item 3. The flag is cleared on every selection.
     */
    @Override
    public void onPageSelected(int position, boolean isBottom) {
        playPosition(position);
        if (pendingNext) {
            adapter.removeItem(position + 1);
        }
        pendingNext = false;
        if (pageListener != null) {
            pageListener.onIndexChanged(position);
        }
    }

    /**
     * The released page is always stopped, whichever direction the user swiped.
     */
    @Override
    public void onPageReleased(boolean isNext, int position) {
        pauseAt(position);
    }

    /**
     * The holder can be null when the page is not laid out yet; updateRedPacket receives it as it
     * is, and playItem then returns without playing.
     */
    private void playPosition(int position) {
        PaiDetailAdapter.VideoViewHolder holder = (PaiDetailAdapter.VideoViewHolder)
                recyclerView.findViewHolderForLayoutPosition(position);
        PaiNewDetailEntity entity = adapter.getItem(position);
        adapter.updateRedPacket(holder, entity.getRedpackage());
        playItem(position, holder);
    }

    /**
     * 播放对应position的视频
     * 如果不是wifi环境，弹出dialog询问；否者直接播放
     */
    private void playItem(final int position, final PaiDetailAdapter.VideoViewHolder holder) {
        if (holder == null || holder.videoView == null || holder.videoView.isPlaying()) {
            return;
        }
        if (MyApplication.isMobileNetwork() && !MyApplication.getInstance().getPlayVideoAnyway()) {
            holder.networkHintView.setVisibility(View.VISIBLE);
            if (mobileDataDialog == null) {
                mobileDataDialog = new ConfirmDialog(context);
                mobileDataDialog.showDialog("当前为非wifi环境，是否使用流量继续观看视频", "继续播放", "暂停播放");
                mobileDataDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyApplication.getInstance().setPlayVideoAnyway(false);
                        mobileDataDialog.dismiss();
                    }
                });

                mobileDataDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyApplication.getInstance().setPlayVideoAnyway(true);
                        // Replays the page that is current when the button is pressed, not the
                        // captured position, since the user may have swiped while the dialog was
                        // open.
                        playPosition(layoutManager.getCurrentPosition());
                        mobileDataDialog.dismiss();
                    }
                });
            } else {
                if (!mobileDataDialog.isShowing()) {
                    mobileDataDialog.show();
                }
            }
        } else {
            startPlayback(holder, position);
        }
    }

    /**
     * 开始播放视频
     */
    private void startPlayback(final PaiDetailAdapter.VideoViewHolder holder, final int position) {
        if (PaiPreference.getInstance().isShowGestureGuide() && !showUpload) {
            holder.gestureHintStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub viewStub, View view) {
                    HintGestureDetectLayout videoDetailEnterAnimView =
                            ((HintGestureDetectLayout) view);

                    videoDetailEnterAnimView.setOnDismissListener(new HintGestureDetectLayout.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            holder.gestureHintStub.setVisibility(View.GONE);
                            PaiPreference.getInstance().setShowGestureGuide(false);

                            //真正开始播放
                            startPlayback(holder, position);
                        }
                    });
                }
            });
            // Making a ViewStub visible inflates it the first time, which fires the inflate
            // listener set just above.
            holder.gestureHintStub.setVisibility(View.VISIBLE);
        } else {
            holder.videoView.setVideoPath(adapter.getVideoUrl(position));
            holder.videoView.getMediaPlayer().setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                    // The cover image stays until the first video frame is drawn, then it is
                    // hidden. The like hint is armed only at that point, so its timer measures
                    // actual playback.
                    if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        holder.coverView.setVisibility(View.INVISIBLE);
                        if (PaiPreference.getInstance().isShowLikeHint() && !showUpload) {
                            scheduleLikeHint(holder);
                        }
                    }
                    return true;
                }
            });
            holder.videoView.setLooping(true);
            holder.videoView.start();
            holder.networkHintView.setVisibility(View.GONE);
        }
    }

    /**
     * Polls on a Timer thread every 100 ms, starting at once. The first poll that sees more than
     * 6000 ms of playback with the hint flag still set clears the flag, inflates and animates the
     * hint on the UI thread, and cancels the timer. For example, a poll at 6100 ms triggers it
     * once, and never again on any page.
     */
    private void scheduleLikeHint(final PaiDetailAdapter.VideoViewHolder holder) {
        if (hintTimer != null) {
            hintTimer.cancel();
            hintTimer.purge();
        }

        hintTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The player can be gone after stopPlayback or suspend; the poll then skips this
                // tick.
                if (holder.videoView.getMediaPlayer() == null) {
                    return;
                }
                if (holder.videoView.getMediaPlayer().getCurrentPosition() > 6000 &&
                        PaiPreference.getInstance().isShowLikeHint() && !showUpload) {
                    if (getActivity() == null) {
                        return;
                    }
                    // View work must run on the main thread because this task runs on the Timer's
                    // own thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PaiPreference.getInstance().setShowLikeHint(false);
                            holder.likeHintStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                                @Override
                                public void onInflate(ViewStub viewStub, View view) {
                                    final VideoLikeHintView videoDetailEnterAnimView =
                                            (VideoLikeHintView) view.findViewById(R.id.videoLikeHintView);

                                    // Posted so the animation starts after the inflated view has
                                    // been laid out.
                                    videoDetailEnterAnimView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            videoDetailEnterAnimView.playAnimation();
                                        }
                                    });
                                }
                            });
                            holder.likeHintStub.setVisibility(View.VISIBLE);
                        }
                    });

                    cancelHintTimer();
                }
            }
        };
        hintTimer.schedule(timerTask, 0, 100);
    }

    /**
     * Cancelling an already cancelled timer has no effect, so the many callers can invoke this in
     * any order.
     */
    private void cancelHintTimer() {
        if (hintTimer != null) {
            hintTimer.cancel();
            hintTimer.purge();
        }
    }

    /**
     * 暂停对应position的视频
     */
    private void pauseAt(int position) {
        PaiDetailAdapter.VideoViewHolder holder = (PaiDetailAdapter.VideoViewHolder)
                recyclerView.findViewHolderForLayoutPosition(position);
        if (holder != null && holder.videoView != null) {
            holder.videoView.stopPlayback();
            holder.coverView.setVisibility(View.VISIBLE);
            if (holder.likeHintStub != null) {
                holder.likeHintStub.setVisibility(View.GONE);
            }
        }
        cancelHintTimer();
    }

    /**
     * 停止对应position的视频
     */
    private void releaseAt(int position) {
        PaiDetailAdapter.VideoViewHolder holder = (PaiDetailAdapter.VideoViewHolder)
                recyclerView.findViewHolderForLayoutPosition(position);
        if (holder != null) {
            holder.videoView.suspend();
        }
        cancelHintTimer();
    }

    /**
     * 自动点击某一项
     */
    private void autoClickItem() {
        int position = layoutManager.getCurrentPosition();
        if (position >= 0) {
            PaiDetailAdapter.VideoViewHolder holder = (PaiDetailAdapter.VideoViewHolder)
                    recyclerView.findViewHolderForLayoutPosition(position);
            if (holder != null) {
                holder.commentButton.callOnClick();
            }
        }
    }

    /**
     * Sends the id of the first initial item (0 when there is none), the reply id, the cursor, the
     * literal 1 and the scenario. Only ret 0 responses are used. Type 1 is ignored, type 2 appends
     * a page and keeps paging while it is non-empty, and type 3 stores recommendations and ends
     * paging. A failure also ends paging.
     */
    public void loadFeed() {
        if (feedLoader == null) {
            feedLoader = new FeedLoader<>();
        }

        PaiNewDetailEntity detailEntity;
        int pid = 0;
        if (initData != null && initData.getFeed() != null && initData.getFeed().size() > 0) {
            detailEntity = parseEntity(initData.getFeed().get(0).getData(), PaiNewDetailEntity.class);
            if (detailEntity != null) {
                pid = detailEntity.getId();
            }
        }
        feedLoader.loadVideoFeed(pid, replyId, cursor, 1, scenario, new HttpCallback<ModuleDataEntity>() {
            @Override
            public void onSuccess(ModuleDataEntity moduleDataEntity) {
                super.onSuccess(moduleDataEntity);

                if (moduleDataEntity.getRet() == 0) {
                    cursor = moduleDataEntity.getData().getCursor();
                    int type = moduleDataEntity.getData().getExt().getType();
                    if (type == 1) {

                    } else if (type == 2) {
                        //加载更多
                        List<ModuleItemEntity> feed = moduleDataEntity.getData().getFeed();
                        List<PaiNewDetailEntity> list = new ArrayList<>();
                        for (ModuleItemEntity entity : feed) {
                            list.add(parseEntity(entity.getData(), PaiNewDetailEntity.class));
                        }
                        adapter.addItems(list);
                        if (feed.size() == 0) {
                            hasMore = false;
                        } else {
                            hasMore = true;
                        }
                    } else if (type == 3) {//推荐视频
                        List<ModuleItemEntity> feed = moduleDataEntity.getData().getFeed();
                        if (recommendList == null) {
                            recommendList = new ArrayList<>();
                        }
                        for (ModuleItemEntity e : feed) {
                            PaiNewDetailEntity detailEntity = parseEntity(e.getData(), PaiNewDetailEntity.class);
                            recommendList.add(detailEntity);
                        }
                        hasRecommend = true;
                        hasMore = false;
                    }
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                loading = true;
            }

            @Override
            public void onAfter() {
                super.onAfter();
                loading = false;
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                super.onError(request, e, errorCode);
                hasMore = false;
            }
        });
    }

    /**
     * Links share's delete handler to onPageSelected, which removes the deleted item after the
     * scroll back finishes.
     */
    private boolean pendingNext = false;

    /**
     * Builds the share data for the current page. When the share title is empty, the title falls
     * back to a text built from the author name. The description comes from the holder's text, or
     * from the entity if there is no holder. A red packet can be sent only by the logged-in author
     * when pay is open (1) and no active packet exists. Any exception stops the share and is
     * printed.
     */
    private void share() {
        try {
            int index = layoutManager.getCurrentPosition();
            final PaiNewDetailEntity detailEntity = adapter.getItem(index);
            final PaiDetailAdapter.VideoViewHolder holder = (PaiDetailAdapter.VideoViewHolder) recyclerView.findViewHolderForAdapterPosition(index);
            String entityId = detailEntity.getId() + "";

            String title;
            if (TextUtils.isEmpty(detailEntity.getShare().getTitle())) {
                title = "来自" + detailEntity.getAuthor().getUsername() + "的" + context.getString(R.string.pai_name);
            } else {
                title = detailEntity.getShare().getTitle();
            }

            String description;
            if (holder != null && holder.contentView != null) {
                description = holder.contentView.getText().toString();
            } else {
                description = detailEntity.getContent();
            }
            String shareUrl = detailEntity.getShare().getUrl();
            String shareImage = detailEntity.getShare().getImage();
            String videoUrl = detailEntity.getAttaches().get(0).getOrigin_url();
            boolean haveRedPacket = detailEntity.getRedpackage() != null && detailEntity.getRedpackage().getStatus() != 0;

            boolean canSendRedPacket = false;
            if (UserManager.getInstance().isLogin()) {
                if (detailEntity.getAuthor().getUid() == UserManager.getInstance().getUid()) {
                    if (AppSettings.getInstance().getSettings().getOpen_pay() == 1) {
                        canSendRedPacket = detailEntity.getRedpackage() == null ||
                                detailEntity.getRedpackage().getStatus() == 0;
                    }
                }
            }

            // The dialog is built once, so its admin and author flags come from the first post
            // shared; later calls only update the red-packet flags.
            if (shareDialog == null) {
                shareDialog = new ShareDialog.ShareDialogBuilder(context, 1)
                        .setShowCollect(true)
                        .setShowReport(true)
                        .setAdmin(MyApplication.getInstance().getIsAdmin())
                        .setAuthor(UserManager.getInstance().isLogin()
                                && detailEntity.getAuthor().getUid() == UserManager.getInstance().getUid())
                        .setCanSendRedPacket(canSendRedPacket)
                        .setHasRedPacket(haveRedPacket).setShowDownload(true).build();
            } else {
                shareDialog.updateRedPacket(canSendRedPacket, haveRedPacket);
            }
            // A post without a red packet sends id 0 and status 0 to both share entities.
            int roomId = detailEntity.getRedpackage() != null ? detailEntity.getRedpackage().getId() : 0;
            int roomStatus = detailEntity.getRedpackage() != null ? detailEntity.getRedpackage().getStatus() : 0;
            final ShareEntity shareEntity = new ShareEntity(entityId, title, shareUrl, description,
                    shareImage, 1, roomId, roomStatus, 1, detailEntity.getShare().getDirect());

            LocalShareEntity localShareEntity = new LocalShareEntity(entityId,
                    shareUrl, 1, roomId,
                    roomStatus,
                    detailEntity.getIs_collected());
            localShareEntity.setReportId(detailEntity.getAuthor().getUid());
            localShareEntity.setReportBelongType(2);
            localShareEntity.setReportType(1);
            localShareEntity.setReportBelongId(detailEntity.getId());
            localShareEntity.setVideoUrl(videoUrl);
            localShareEntity.setPid(roomId);
            shareDialog.setShareData(
                    shareEntity,
                    localShareEntity,
                    null);
            shareDialog.setShareActionListener(new ShareActionListener() {
                @Override
                public void onCollectChanged(int isCollected) {
                    super.onCollectChanged(isCollected);
                    detailEntity.setIs_collected(isCollected);
                }

                // Finishes the screen when the deleted post was the only item or the first page;
                // otherwise it scrolls to the previous page and lets onPageSelected remove it.
                @Override
                public void onDeleted() {
                    super.onDeleted();
                    PaiActions.notifyDeleted(detailEntity.getId());
                    if (adapter.getData().size() == 1 || layoutManager.getCurrentPosition() == 0) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    } else {
                        int position = adapter.getPositionById(detailEntity.getId());
                        if (position >= 1) {
                            recyclerView.smoothScrollToPosition(position - 1);
                            pendingNext = true;
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only for a logged-in user, and always on the current page. If the user is not yet in the
     * gift list, they are put at the front and the count goes up by one, for example 5 to 6, and
     * the pile view is redrawn. The reply count goes up by one in every case.
     */
    public void onEvent(GiftEvent e) {
        if (UserManager.getInstance().isLogin()) {
            int position = layoutManager.getCurrentPosition();
            PaiDetailAdapter.VideoViewHolder holder = (PaiDetailAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            PaiNewDetailEntity entity = adapter.getItem(position);

            boolean sent = false;
            // A null user list is replaced by an empty one, so the add below always has a list to
            // work on.
            if (entity.getGift_data().getUsers() != null) {
                List<CommonUserEntity> list = entity.getGift_data().getUsers();
                for (CommonUserEntity user : list) {
                    if (user.getUid() == UserManager.getInstance().getUid()) {
                        sent = true;
                        break;
                    }
                }
            } else {
                entity.getGift_data().setUsers(new ArrayList<CommonUserEntity>());
            }

            if (!sent) {
                CommonUserEntity user = new CommonUserEntity();
                user.setUid(UserManager.getInstance().getUid());
                user.setAvatar(UserManager.getInstance().getAvatar());
                entity.getGift_data().getUsers().add(0, user);
                int count = entity.getGift_data().getGift_num();
                entity.getGift_data().setGift_num(++count);

                holder.pileLayout.setUsers(VideoDetailPileLayout.TYPE.GIFT, entity.getGift_data().getUsers(), count);
            }

            //更新评论数
            int replay = entity.getReply_num() + 1;
            entity.setReply_num(replay);
            holder.replyCountView.setText(replay + "");
        }
    }

    /**
     * Same steps as the gift handler, but on the reward data and with the REWARD pile type; the
     * reply count again goes up by one.
     */
    public void onEvent(RewardEvent e) {
        if (UserManager.getInstance().isLogin()) {
            int position = layoutManager.getCurrentPosition();
            PaiDetailAdapter.VideoViewHolder holder = (PaiDetailAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            PaiNewDetailEntity entity = adapter.getItem(position);

            boolean sent = false;
            if (entity.getReward_data().getUsers() != null) {
                List<CommonUserEntity> list = entity.getReward_data().getUsers();
                for (CommonUserEntity user : list) {
                    if (user.getUid() == UserManager.getInstance().getUid()) {
                        sent = true;
                        break;
                    }
                }
            } else {
                entity.getReward_data().setUsers(new ArrayList<CommonUserEntity>());
            }

            if (!sent) {
                CommonUserEntity user = new CommonUserEntity();
                user.setUid(UserManager.getInstance().getUid());
                user.setAvatar(UserManager.getInstance().getAvatar());
                entity.getReward_data().getUsers().add(0, user);
                int count = entity.getReward_data().getReward_num();
                entity.getReward_data().setReward_num(++count);

                holder.pileLayout.setUsers(VideoDetailPileLayout.TYPE.REWARD, entity.getReward_data().getUsers(), count);
            }

            //更新评论数
            int replay = entity.getReply_num() + 1;
            entity.setReply_num(replay);
            holder.replyCountView.setText(replay + "");
        }
    }

    /**
     * Stores the packet only when the event's post id matches the current page, so PayResultEvent
     * later applies it to that post.
     */
    public void onEvent(RedPacketSentEvent e) {
        int position = layoutManager.getCurrentPosition();
        if (position >= 0) {
            PaiNewDetailEntity entity = adapter.getItem(position);
            if (e.getPaiId() == entity.getId()) {
                redPacket = e.getRedPacket();
            }
        }
    }

    public void onEvent(PayResultEvent e) {
        // Only RESULT_SUCCESS with the stored order id applies the red packet. The entity is
        // updated only while the current page's holder is laid out.
        if (redPacket != null && e.getResultCode() == PayActivity.RESULT_SUCCESS) {
            if (redPacket.getOrder_id() == e.getOrderId()) {
                int position = layoutManager.getCurrentPosition();
                PaiNewDetailEntity entity = adapter.getItem(position);
                PaiDetailAdapter.VideoViewHolder holder = (PaiDetailAdapter.VideoViewHolder)
                        recyclerView.findViewHolderForLayoutPosition(position);
                if (holder != null) {
                    // The entity is updated as well as the view, so the later playPosition call
                    // keeps showing the paid red packet.
                    entity.setRedpackage(redPacket.getPkg());
                    adapter.updateRedPacket(holder, redPacket.getPkg());
                }
            }
        }
    }

    /**
     * Lowers the current page's reply count, clamped at 0. For example, a count of 0 becomes -1
     * and is set back to 0. The text is updated only if the holder is laid out.
     */
    public void onEvent(ReplyDeletedEvent e) {
        int index = layoutManager.getCurrentPosition();
        if (index >= 0) {
            PaiNewDetailEntity entity = adapter.getItem(index);
            if (entity != null) {
                int newReply = entity.getReply_num() - 1;
                entity.setReply_num(newReply < 0 ? 0 : newReply);
                PaiDetailAdapter.VideoViewHolder holder = (PaiDetailAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(index);
                if (holder != null) {
                    holder.replyCountView.setText(entity.getReply_num() + "");
                }
            }
        }
    }

    /**
     * The adapter's two flags are checked separately, so a single event can both update and
     * refresh the current item.
     */
    public void onEvent(PaiRefreshEvent e) {
        if (adapter != null && adapter.needsItemUpdate()) {
            int index = layoutManager.getCurrentPosition();
            if (index >= 0) {
                PaiDetailAdapter.VideoViewHolder holder = (PaiDetailAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(index);
                adapter.updateItem(adapter.getItem(index), holder);
            }
        }

        if (adapter != null && adapter.needsItemRefresh()) {
            int index = layoutManager.getCurrentPosition();
            if (index >= 0) {
                PaiDetailAdapter.VideoViewHolder holder = (PaiDetailAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(index);
                adapter.refreshItem(adapter.getItem(index), holder, true);
            }
        }
    }

    /**
     * Suspends the current page's video while the fragment is hidden; onResume resumes the same
     * holder.
     */
    @Override
    public void onPause() {
        super.onPause();
        int position = layoutManager.getCurrentPosition();
        if (position >= 0) {
            releaseAt(position);
        }
    }

    /**
     * Resumes the suspended video and hides the network hint, then tells the adapter playback has
     * resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        int position = layoutManager.getCurrentPosition();
        if (position >= 0) {
            PaiDetailAdapter.VideoViewHolder holder = (PaiDetailAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            if (holder != null) {
                holder.videoView.resume();
                holder.networkHintView.setVisibility(View.GONE);
            }
            adapter.notifyResume();
        }
    }

    /**
     * Unbinds only in upload mode, because only then did bindUploadService bind. The current video
     * is stopped so that the player does not outlive the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (getActivity() != null && showUpload) {
            getActivity().unbindService(serviceConnection);
        }
        if (layoutManager != null) {
            int position = layoutManager.getCurrentPosition();
            if (position >= 0 && recyclerView != null) {
                PaiDetailAdapter.VideoViewHolder holder = (PaiDetailAdapter.VideoViewHolder)
                        recyclerView.findViewHolderForLayoutPosition(position);
                if (holder != null) {
                    holder.videoView.stopPlayback();
                }
            }
        }
    }

    /**
     * 转换数据
     *
     * @param object 数据对象
     * @param type   目标数据实体类
     */
    public <T> T parseEntity(Object object, Class type) {
        try {
            String json = ((JSONObject) object).toJSONString();

            return (T) JSON.parseObject(json, type);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * fl_share comes from the top bar and ll_share from the adapter's items; both open the same
     * share dialog for the current page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.fl_share:
            case R.id.ll_share:
                share();
                break;
        }
    }

    @Override
    public void onVideoCompressStart(long id) {
    }

    /**
     * Compression fills the first half of the bar: a progress of 0 to 1 maps to 0 to 50, for
     * example 0.4 gives 20, and any value above 1 is held at 50.
     */
    @Override
    public void onVideoCompressProgress(long id, double progress) {
        progressBar.setProgress(progress <= 1 ? (int) (progress * 50) : 50);
    }

    @Override
    public void onVideoCompressFinish(long id) {
    }

    @Override
    public void onVideoUploadStart(long id, double progress) {
        LogUtil.debug("yccconVideoUploadStart");
    }

    /**
     * Whenever the bar is already above 0, upload progress maps to 50 to 90; otherwise it maps to
     * 0 to 90. For example, 0.5 gives 70 with a non-zero bar and 45 with an empty one. Values
     * above 1 are held at 90. The update runs on the UI thread.
     */
    @Override
    public void onVideoUploadProgress(long id, final double progress) {
        LogUtil.debug("yccconVideoUploadProgress");
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressBar.getProgress() > 0) {
                        progressBar.setProgress(progress <= 1 ? (int) (50 + (progress * 40)) : 90);
                    } else {
                        progressBar.setProgress(progress <= 1 ? (int) (progress * 90) : 90);
                    }
                }
            });
        }
    }

    @Override
    public void onVideoUploadFinish(long id) {
        LogUtil.debug("yccconVideoUploadFinish");
    }

    @Override
    public void onPublishSuccess(Pai_PublishSuccessEntity.DataEntity entity) {
        LogUtil.debug("yccconPublishSuccess");
    }

    /**
     * Resets the adapter's last item, then shows the failure toast and slides the content back on
     * the UI thread.
     */
    @Override
    public void onPublishFailure() {
        LogUtil.debug("yccconPublishFailure");
        adapter.resetLastItem();
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "发布失败", Toast.LENGTH_SHORT).show();
                    resetUploadUi();
                }
            });
        }
    }

    /**
     * Runs on the UI thread. It completes the bar, restores the layout and swaps in the published
     * post as initData, so the next loadFeed sends its id. It then adds that post and loads the
     * rest under the video-publish scenario.
     */
    @Override
    public void onDataReturn(final ModuleDataEntity.DataEntity data) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(100);
                    resetUploadUi();
                    Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show();
                    initData = data;
                    applyFeed(data);
                    scenario = "video-publish";
                    loadFeed();
                }
            });
        }
    }

    /**
     * Reverses the slide from bindUploadService over the same 400 ms; INVISIBLE hides the bar but
     * keeps its layout space.
     */
    private void resetUploadUi() {
        flContent.animate().translationY(0).setDuration(400).start();
        llTop.setVisibility(View.INVISIBLE);
    }

    /**
     * Connecting registers this fragment as the service's upload listener, which is how the
     * progress and publish callbacks above get called. Disconnection does nothing.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            uploadBinder = (UpLoadService.UploadBinder) iBinder;
            LogUtil.debug("设置uploadlistener");
            uploadBinder.getService().setUploadListener(PaiDetailVideoFragment.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };
    private Handler handler = new Handler();
    /**
     * Optional listener; if set, it is told the page index on every reset and selection.
     */
    private OnPageIndexListener pageListener;

    public void setPageListener(OnPageIndexListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_detail_video;
    }

    /**
     * Callback for a host that needs the index of the page currently on screen.
     */
    public interface OnPageIndexListener {
        void onIndexChanged(int index);
    }
}
