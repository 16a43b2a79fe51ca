/*
 * Lets a host start, run and end a live broadcast. Both setting layouts share the same start and
 * option handlers; createLive checks the title, disables both layouts' buttons, shows a loading
 * dialog and sends live/create. handleLiveData starts streaming to the returned push address,
 * stores the live in liveBean and switches to the living layout, after which messages with what
 * 100 advance the shown duration. Back and the close button ask for confirmation through a
 * two-button dialog while living, and closeLive sends live/close; onDestroy ends a live that was
 * not confirmed closed. Music mixing, the streaming callbacks and pause or resume are tied to the
 * same living state.
 */
package com.pelmevex.app247567.activity.live;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.pelmevex.app247567.databinding.ActivityStartliveBinding;
import com.pelmevex.app247567.databinding.LayoutStartliveSettingBinding;
import com.pelmevex.app247567.entity.live.LiveEntity;
import com.pelmevex.app247567.wedgit.dialog.live.BottomPopularityDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.ImageDisplayUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import java.util.Locale;

import api.LiveApi;
import dialog.DialogUtils;
import network.ApiClient;
import streaming.MusicPlayer;
import streaming.StreamingManager;

/**
 * Starts a live broadcast. The app's router table (QfRouterClass) names this screen.
 * The host enters a title and starts (server live/create gives the push address), streams with a
 * running duration, may mix in music, and closes the live (live/close) to see its numbers.
 */
public class StartLiveActivity extends BaseActivity {
    public ActivityStartliveBinding binding;
    /**
     * Non-null only after streaming has started; with liveClosed it decides isLiving.
     */
    public BaseEntity<LiveEntity> liveBean;
    public ProgressDialog loadingDialog;
    public OptionPopup optionPopup;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 100) {
            onTickSecond();
        }
        return true;
    });
    public boolean isPaused;
    public boolean liveClosed;
    /**
     * When true, onDestroy does not send its own silent close.
     */
    public boolean closeConfirmed;
    /**
     * Shown duration, rewritten each tick.
     */
    public String duration = "00:00:00";
    public boolean isMusicPlaying;
    public boolean musicClosed;
    public String currentMusic;
    public String currentMusicPath;
    /**
     * Seconds counted by onTickSecond since the handler started ticking.
     */
    private int seconds;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        binding = new StartLiveActivityBinding(this).invoke();
        // Both layouts get the same handlers, so either one can start the live.
        setSetting(binding.layoutSetting);
        setSetting(binding.layoutPrepare);
        binding.tvCloseStartlive.setOnClickListener(v -> onCloseClick());
        binding.layoutLiving.btnMusic.setOnClickListener(v -> onMusicClick());
        binding.musicPanel.setOnClickListener(v -> onMusicClick());
        binding.layoutLiving.layoutTop.tvHot.setOnClickListener(v -> {
            if (liveBean != null) {
                new BottomPopularityDialog(this, 0, liveBean.getData().getId()).show();
            }
        });
    }

    private void setSetting(LayoutStartliveSettingBinding setting) {
        // The title is trimmed, so a title of only spaces counts as empty.
        setting.startButton.setOnClickListener(v -> createLive(setting.etLiveTitle.getText().toString().trim()));
        setting.optionButton.setOnClickListener(v -> {
            // Built once and reused, so option choices stay between openings.
            if (optionPopup == null) {
                optionPopup = new OptionPopup(this);
            }
            optionPopup.showAsDropDown(v);
        });
    }

    private void createLive(String title) {
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入直播标题", Toast.LENGTH_SHORT).show();
            return;
        }
        // Buttons on both layouts are disabled so a second tap can't send another create request.
        binding.layoutSetting.startButton.setEnabled(false);
        binding.layoutPrepare.startButton.setEnabled(false);
        binding.layoutSetting.optionButton.setEnabled(false);
        binding.layoutPrepare.optionButton.setEnabled(false);
        loadingDialog = DialogUtils.createProgressDialog(this);
        loadingDialog.show();
        ApiClient.getInstance().create(LiveApi.class).createLive(title).enqueue(new CreateLiveCallback(this));
    }

    /**
     * Starts streaming to the created live's push address; restored is true when an earlier live is
     * taken up again (no start toast).
     */
    public void handleLiveData(LiveEntity data, boolean restored) {
        // Null data or a failed start leaves liveBean unset, so the screen is not treated as
        // living.
        if (data == null || !StreamingManager.startStreaming(data.getPush_url(), new RestartStreamingCallback(),
                new LiveTickListener(this))) {
            Toast.makeText(this, "创建直播失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        liveBean = new BaseEntity<>();
        liveBean.setData(data);
        // Hides both setting layouts and shows the living layout.
        binding.layoutSetting.getRoot().setVisibility(View.GONE);
        binding.layoutPrepare.getRoot().setVisibility(View.GONE);
        binding.layoutLiving.getRoot().setVisibility(View.VISIBLE);
        if (data.getUser() != null) {
            ImageDisplayUtil.instance.loadAvatar(binding.layoutLiving.layoutTop.ivAvatarStartlive, data.getUser().getAvatar());
            binding.layoutLiving.layoutTop.tvNameStartlive.setText(data.getUser().getUsername());
        }
        // Null counts are shown as "0".
        binding.layoutLiving.layoutTop.tvHot.setText(data.getHot() == null ? "0" : data.getHot());
        binding.layoutLiving.tvLook.setText((data.getLook_num() == null ? "0" : data.getLook_num()) + "观看");
        if (!restored) {
            Toast.makeText(this, "直播已开始", Toast.LENGTH_SHORT).show();
        }
    }

    private void onTickSecond() {
        seconds++;
        // Hours are not capped; e.g. 3725 seconds gives 3725/3600 = 1, 3725/60%60 = 2, 3725%60 =
        // 5, shown "01:02:05".
        duration = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        binding.layoutLiving.tvDurationLiving.setText(duration);
    }

    private void onMusicClick() {
        // While music plays, a tap asks for confirmation instead of stopping at once.
        if (isMusicPlaying) {
            Custom2btnDialog dialog = new Custom2btnDialog(this);
            dialog.showInfo("确定关闭背景音乐吗？", "关闭", "取消");
            dialog.getConfirmButton().setOnClickListener(new StopMusicClickListener(dialog, "music", this));
            dialog.getCancelButton().setOnClickListener(v -> dialog.dismiss());
        } else if (StreamingManager.startAudioMix("live/music.mp3")) {
            currentMusic = "背景音乐";
            currentMusicPath = "live/music.mp3";
            MusicPlayer.INSTANCE.play(currentMusicPath);
            isMusicPlaying = true;
            musicClosed = false;
            binding.musicLabel.setText("♪ " + currentMusic);
            binding.musicPanel.setVisibility(View.VISIBLE);
            binding.musicLabel.setVisibility(View.VISIBLE);
        }
    }

    private boolean isLiving() {
        // Living means a live was started and not yet closed.
        return liveBean != null && !liveClosed;
    }

    /** Back while living asks to leave, which ends the live quietly ("living"). */
    @Override
    public void onBackPressed() {
        if (isLiving()) {
            showCloseDialog("退出将结束直播，确定退出吗？", "living");
        } else {
            super.onBackPressed();
        }
    }

    /** The close button while living asks to end the live and see its numbers ("closelive"). */
    private void onCloseClick() {
        if (isLiving()) {
            showCloseDialog("确定要结束直播吗？", "closelive");
        } else {
            finish();
        }
    }

    private void showCloseDialog(String info, String action) {
        Custom2btnDialog dialog = new Custom2btnDialog(this);
        dialog.showInfo(info, "确定", "取消");
        dialog.getConfirmButton().setOnClickListener(new CloseLiveClickListener(dialog, action, this));
        dialog.getCancelButton().setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Closes the live on the server. silent: stop and leave at once, without the summary screen.
     */
    public void closeLive(boolean silent) {
        // With no live started there is nothing to close, so the screen just finishes.
        if (liveBean == null) {
            finish();
            return;
        }
        // The close request is sent in both modes; with silent false the screen stays open here
        // while the request runs.
        ApiClient.getInstance().create(LiveApi.class).closeLive(liveBean.getData().getId())
                .enqueue(new CloseLiveCallback(silent, this));
        if (silent) {
            // liveClosed is set before finish so isLiving is false in the onDestroy that follows,
            // which then does not close the live a second time.
            liveClosed = true;
            StreamingManager.release();
            MusicPlayer.INSTANCE.stop();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        if (isLiving()) {
            // The restart callback is used while visible and an empty one while paused, so pause
            // does not trigger restarts.
            StreamingManager.setStreamingCallback(new RestartStreamingCallback());
            StreamingManager.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        if (isLiving()) {
            StreamingManager.setStreamingCallback(new EmptyStreamingCallback());
            StreamingManager.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks before the screen goes away.
        handler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (isLiving() && !closeConfirmed) {
            // Leaving without confirming still ends the live on the server, quietly.
            closeLive(true);
        }
        super.onDestroy();
    }

    /**
     * The streaming options (beauty, mirror); reset puts back the defaults.
     */
    public static class OptionPopup extends PopupWindow {
        private final CheckBox beauty;
        private final CheckBox mirror;

        public OptionPopup(StartLiveActivity activity) {
            // The last argument makes the popup focusable.
            super(new LinearLayout(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            LinearLayout content = (LinearLayout) getContentView();
            content.setOrientation(LinearLayout.VERTICAL);
            content.setBackgroundColor(0xFFFFFFFF);
            beauty = new CheckBox(activity);
            beauty.setText("美颜");
            mirror = new CheckBox(activity);
            mirror.setText("镜像");
            Button reset = new Button(activity);
            reset.setText("重置");
            reset.setOnClickListener(new PopupResetClickListener(activity));
            content.addView(beauty);
            content.addView(mirror);
            content.addView(reset);
            // A new popup starts from the defaults.
            reset();
        }

        public void reset() {
            // Defaults: beauty on, mirror off.
            beauty.setChecked(true);
            mirror.setChecked(false);
        }
    }
}
