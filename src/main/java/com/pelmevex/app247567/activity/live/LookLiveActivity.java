/*
 * Shows a live room or replay and keeps its counts, bullets and gifts current. onCreateContent
 * reads the extras, binds the chat and gift-sender lists and creates a main-thread handler;
 * onInitData checks the room id and calls loadInfo. The first info that is neither missing nor
 * ended starts the player and the first bullet and gift requests; an ended room sends the user on
 * to LiveLookFinishActivity instead. Messages with what 100 on mHandler drive onPlaySecond, which
 * refreshes a live every tenth tick or shows a replay's bullets second by second. The lifecycle
 * methods pause, resume and finally release the player, and onDestroy clears pending messages, the
 * coroutine scope and LiveRoomHelper's live.
 */
package com.pelmevex.app247567.activity.live;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmevex.app247567.activity.adapter.LiveBarrageAdapter;
import com.pelmevex.app247567.activity.adapter.LiveGiftSenderAdapter;
import com.pelmevex.app247567.databinding.ActivityLookliveBinding;
import com.pelmevex.app247567.entity.live.LiveBarrageEntity;
import com.pelmevex.app247567.entity.live.LiveBulletEntity;
import com.pelmevex.app247567.entity.live.LiveEntity;
import com.pelmevex.app247567.entity.live.LiveGiftEntity;
import com.pelmevex.app247567.entity.live.LiveUserEntity;
import com.pelmevex.app247567.wedgit.dialog.live.BottomPopularityDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.ImageDisplayUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import api.LiveApi;
import callback.ApiCallback;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import live.LiveBarrageHelper;
import live.LiveRoomHelper;
import network.ApiClient;
import retrofit2.Call;
import streaming.LivePlayer;

/**
 * Watches a live broadcast. Extras: "roomId" and "liveId" (strings; liveId "-1" when the link names
 * none) and "isFromLiveList" (opened from the web live list).
 * The room's info comes from live/info (status 2: ended, then the end screen), its bullets from
 * live/bullets (type 1 live: polled every 10 s; a replay: shown by their second as it plays) and its
 * gifts from live/gifts.
 */
public class LookLiveActivity extends BaseActivity {
    public String roomId;
    public String liveId;
    public boolean isFromLiveList;
    public ActivityLookliveBinding binding;
    public LiveBarrageAdapter barrageAdapter;
    public final List<LiveUserEntity> giftSenders = new ArrayList<>();
    public LiveGiftSenderAdapter giftSenderAdapter;
    /**
     * Replay bullets keyed by play second; onPlaySecond reads the entry for the current
     * playSecond.
     */
    public final LinkedHashMap<Long, List<LiveBarrageEntity>> bulletsBySecond = new LinkedHashMap<>();
    public LiveEntity liveRoomState;
    public boolean isAdmin;
    public int liveType;
    /**
     * Sent to live/bullets as the point to fetch from.
     */
    public long playTime;
    /**
     * Once playSecond reaches this, onPlaySecond asks for more bullets.
     */
    public long previousBulletSecond;
    public boolean isPaused;
    public Handler mHandler;
    private LivePlayer player;
    private long playSecond;
    /**
     * playTime of the last bullet request; starts at -1 so the first check against playTime can
     * pass.
     */
    private long requestedPlayTime = -1;
    /**
     * Main-thread scope for bullet processing, cancelled in onDestroy.
     */
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        roomId = getIntent().getStringExtra("roomId");
        liveId = getIntent().getStringExtra("liveId");
        isFromLiveList = getIntent().getBooleanExtra("isFromLiveList", false);
        setTitle("直播");
        binding = (ActivityLookliveBinding) LookLiveBindingKt.inflateLookLiveBinding(this);
        // Only what 100 does anything; returning true marks every message as handled.
        mHandler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 100) {
                onPlaySecond();
            }
            return true;
        });
        barrageAdapter = new LiveBarrageAdapter(this);
        binding.rvChatLooklive.setLayoutManager(new LinearLayoutManager(this));
        binding.rvChatLooklive.setAdapter(barrageAdapter);
        giftSenderAdapter = new LiveGiftSenderAdapter(giftSenders);
        binding.rvGiftSenderLooklive.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvGiftSenderLooklive.setAdapter(giftSenderAdapter);
        binding.tvCloseLooklive.setOnClickListener(v -> finish());
        binding.tvHotLooklive.setOnClickListener(v -> {
            // Before the first info arrives there is no room id, so the tap does nothing.
            if (liveRoomState != null) {
                new BottomPopularityDialog(this, 0, liveRoomState.getId()).show();
            }
        });
    }

    @Override
    protected void onInitData() {
        // An empty or null room id closes the screen before any request is made.
        if (TextUtils.isEmpty(roomId)) {
            Toast.makeText(this, "直播间不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        loadInfo();
    }

    private void loadInfo() {
        ApiClient.getInstance().create(LiveApi.class).getLiveInfo(roomId, liveId).enqueue(new ApiCallback<BaseEntity<LiveEntity>>() {
            @Override
            public void onSuc(BaseEntity<LiveEntity> entity) {
                LiveEntity live = entity.getData();
                // Missing data closes the screen after a toast.
                if (live == null) {
                    Toast.makeText(mContext, "直播间不存在", Toast.LENGTH_SHORT).show();
                    finish();
                } else if (live.getStatus() == 2) {
                    openFinish(live);
                } else {
                    showInfo(live);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<LiveEntity> entity, int ret) {
                Toast.makeText(mContext, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<LiveEntity>> call, Throwable throwable, int ret) {
                // Only a failure before any info closes the screen; a failed 10-second refresh of
                // a running live is ignored.
                if (liveRoomState == null) {
                    Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void showInfo(LiveEntity live) {
        // Must be read before liveRoomState is overwritten, so later refreshes only update the
        // labels.
        boolean first = liveRoomState == null;
        liveRoomState = live;
        LiveRoomHelper.update(live);
        if (live.getUser() != null) {
            ImageDisplayUtil.instance.loadAvatar(binding.ivAvatarLooklive, live.getUser().getAvatar());
            binding.tvNameLooklive.setText(live.getUser().getUsername());
        }
        // Null counts are shown as "0".
        binding.tvLookLooklive.setText((live.getLook_num() == null ? "0" : live.getLook_num()) + "观看");
        binding.tvHotLooklive.setText("人气 " + (live.getHot() == null ? "0" : live.getHot()));
        // The player, first bullet request and first gift request start only once, and isAdmin and
        // liveType are fixed from the first info.
        if (first) {
            isAdmin = live.getIs_admin();
            liveType = live.getType();
            player = new LivePlayer(new LookLiveScrollCallback(this));
            player.play(live.getPull_url());
            getBulletData();
            getGiftData();
        }
    }

    /** Each second of play: a live re-reads its info and gifts every 10 s; a replay shows that second's bullets. */
    private void onPlaySecond() {
        // Incremented before use, so the first tick handles second 1.
        playSecond++;
        if (liveType == 1) {
            // For a type 1 live, ticks 10, 20, 30 and so on reload info and gifts; no bullets are
            // shown from bulletsBySecond.
            if (playSecond % 10 == 0) {
                loadInfo();
                getGiftData();
            }
            return;
        }
        // A second with no entry passes null from the map lookup.
        LiveBarrageHelper.showBarrages(this, bulletsBySecond.get(playSecond), barrageAdapter, binding.rvChatLooklive,
                mHandler, true);
        // Near the end of the loaded bullets the next batch is fetched.
        if (playSecond >= previousBulletSecond && requestedPlayTime != playTime) {
            // Comparing requestedPlayTime with playTime keeps to one request per playTime; e.g.
            // after a request at playTime 60, no new one is sent until playTime changes.
            getBulletData();
        }
    }

    public void getBulletData() {
        // No request once the screen is closing.
        if (isFinishing()) {
            return;
        }
        // Recorded before enqueueing so onPlaySecond does not request the same playTime while this
        // call is pending.
        requestedPlayTime = playTime;
        ApiClient.getInstance().create(LiveApi.class).getBullets(roomId, liveId, playTime)
                .enqueue(new ApiCallback<BaseEntity<List<LiveBulletEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<LiveBulletEntity>> entity) {
                        // Null data becomes an empty list so processing still runs.
                        List<LiveBulletEntity> bullets = entity.getData() == null ? new ArrayList<>() : entity.getData();
                        // The holder is handed to the coroutine to collect the converted bullets.
                        Ref.ObjectRef<List<LiveBarrageEntity>> liveData = new Ref.ObjectRef<>();
                        liveData.element = new ArrayList<>();
                        // Runs on the main dispatcher inside scope, so cancelling scope in
                        // onDestroy stops unfinished processing.
                        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                                (s, continuation) -> LookLiveBulletBatchKt.processBulletBatch(LookLiveActivity.this,
                                        bullets, liveData, continuation));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<LiveBulletEntity>> entity, int ret) {
                    }

                    // Failures are dropped; requestedPlayTime keeps its value, so onPlaySecond
                    // won't retry the same playTime.
                    @Override
                    public void onFail(Call<BaseEntity<List<LiveBulletEntity>>> call, Throwable throwable, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void getGiftData() {
        ApiClient.getInstance().create(LiveApi.class).getGifts(roomId, liveId)
                .enqueue(new ApiCallback<BaseEntity<List<LiveGiftEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<LiveGiftEntity>> entity) {
                        // Gifts are handed on one by one in list order; null data does nothing.
                        if (entity.getData() != null) {
                            for (LiveGiftEntity gift : entity.getData()) {
                                LookLiveGiftEventKt.handleGiftEvent(LookLiveActivity.this, gift);
                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<LiveGiftEntity>> entity, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<LiveGiftEntity>>> call, Throwable throwable, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /** Shows the newest gift sender. */
    public void scrollToLeft() {
        // Position 0 holds the newest sender, as the comment above says.
        binding.rvGiftSenderLooklive.scrollToPosition(0);
    }

    private void openFinish(LiveEntity live) {
        Intent intent = new Intent(this, LiveLookFinishActivity.class);
        if (live.getUser() != null) {
            intent.putExtra("username", live.getUser().getUsername());
            intent.putExtra("avatar", live.getUser().getAvatar());
            // A null uid is sent as 0.
            intent.putExtra("uid", live.getUser().getUid() == null ? 0 : live.getUser().getUid());
        }
        intent.putExtra("looknum", live.getLook_num());
        intent.putExtra("isfollow", live.getIs_follow());
        intent.putExtra("isFromLiveList", isFromLiveList);
        startActivity(intent);
        // Finishing here keeps Back from returning to the ended room.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isPaused follows the lifecycle together with the player's resume and pause.
        isPaused = false;
        if (player != null) {
            player.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The player exists only after the first info; earlier destroys skip it.
        if (player != null) {
            player.release();
        }
        // Drops pending ticks so onPlaySecond can't run after destroy.
        mHandler.removeCallbacksAndMessages(null);
        CoroutineScopeKt.cancel(scope, null);
        // Clears the live that showInfo stored in LiveRoomHelper.
        LiveRoomHelper.update(null);
        super.onDestroy();
    }
}
