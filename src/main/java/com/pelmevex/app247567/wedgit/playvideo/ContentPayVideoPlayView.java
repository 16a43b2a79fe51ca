/*
 * Stacks a VideoView, a cover image, a pay overlay and two icons in one FrameLayout, and switches
 * their visibility as a video's pay state demands. play() is the entry point: it resets the prompt
 * state, cancels any pending check, and then shows the overlay, shows only the cover, or starts
 * playback. For unpaid videos, a Runnable on a main-thread Handler polls the playback position
 * every 500 ms and calls showPayPrompt() once the free seconds are used up. Full screen saves this
 * view's layout params and its parent's height, and exitFullScreen() restores them. Detaching
 * stops both the polling and playback.
 */
package com.pelmevex.app247567.wedgit.playvideo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.util.LinkRouter;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;

import callback.DataCallback;
import image.ImageLoader;
import image.ImageOptions;

/**
 * The player of a paid-content video. play() looks at the video's pay state: a free or bought
 * video plays in full from its saved position; an unpaid one plays its free seconds (free_time),
 * if any, and then stops and shows the pay prompt (price, and a buy button that opens the pay
 * page); with no free seconds the prompt shows at once over the cover. Plays with the platform's
 * VideoView (the app's ijkplayer is not available here).
 */
public class ContentPayVideoPlayView extends FrameLayout {

    public VideoView videoView;
    public ImageView coverView;
    public ImageView shareIcon;
    public ImageView fullScreenIcon;
    public LinearLayout payLayout;
    public TextView payTipView;
    public Button payButton;

    /**
     * Set by play() and read by the poll, the prompt, the pay button and the share tap; null until
     * the first play().
     */
    public ContentPayVideoInfo videoInfo;
    public String videoId;
    public boolean fullScreen;
    /**
     * True from showPayPrompt() until the next play() resets it.
     */
    public boolean payPromptShown;
    /**
     * The layout params this view had before enterFullScreen(); exitFullScreen() restores them,
     * and the field is null until full screen has been entered once.
     */
    private ViewGroup.LayoutParams normalLayoutParams;
    /**
     * The parent's height before full screen, either a pixel size or a MATCH_PARENT/WRAP_CONTENT
     * constant, kept so exitFullScreen() can put it back.
     */
    private int normalContainerHeight;
    /**
     * Bound to the main looper so the poll runs on the UI thread, where the VideoView and overlay
     * may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so one removeCallbacks(freeTimeCheck) cancels every pending poll at once.
     */
    private final Runnable freeTimeCheck = new Runnable() {
        @Override
        public void run() {
            checkFreeTime();
        }
    };

    public ContentPayVideoPlayView(Context context) {
        super(context);
        initViews(context);
    }

    public ContentPayVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Children are added bottom to top: video, cover over it, pay overlay, then the share and
     * full-screen icons, so the icons sit above the cover.
     */
    private void initViews(Context context) {
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        videoView.setId(R.id.video_view_pay);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        coverView = new ImageView(context);
        coverView.setId(R.id.iv_pay_video_cover);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        payLayout = new LinearLayout(context);
        payLayout.setId(R.id.ll_pay_prompt);
        payLayout.setOrientation(LinearLayout.VERTICAL);
        payLayout.setGravity(Gravity.CENTER);
        payLayout.setBackgroundColor(Color.parseColor("#B3000000"));
        payTipView = new TextView(context);
        payTipView.setId(R.id.tv_pay_tip);
        payTipView.setTextColor(Color.WHITE);
        payTipView.setGravity(Gravity.CENTER);
        payButton = new Button(context);
        payButton.setId(R.id.btn_pay_video);
        payButton.setText("立即购买");
        payButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openPayPage();
            }
        });
        payLayout.addView(payTipView);
        payLayout.addView(payButton);
        // Hidden until showPayPrompt(); play() hides it again before playing.
        payLayout.setVisibility(GONE);
        addView(payLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        shareIcon = new ImageView(context);
        shareIcon.setId(R.id.iv_pay_video_share);
        shareIcon.setImageResource(android.R.drawable.ic_menu_share);
        // Hidden until setShareIconVisiable() is called.
        shareIcon.setVisibility(GONE);
        addView(shareIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        fullScreenIcon = new ImageView(context);
        fullScreenIcon.setId(R.id.iv_pay_video_fullscreen);
        fullScreenIcon.setImageResource(android.R.drawable.ic_menu_crop);
        fullScreenIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // fullScreen decides the direction, so one icon toggles both ways.
                if (fullScreen) {
                    exitFullScreen();
                } else {
                    enterFullScreen();
                }
            }
        });
        addView(fullScreenIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * Shows the share icon at the top; a tap hands on to callback.
     */
    public void setShareIconVisiable(final DataCallback callback) {
        shareIcon.setVisibility(VISIBLE);
        shareIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Hands over videoInfo as it is at tap time, which is null if play() has not
                    // run yet.
                    callback.getData(videoInfo);
                }
            }
        });
    }

    /**
     * Plays info (video videoId) as its pay state allows; see the class comment.
     */
    public void play(ContentPayVideoInfo info, String videoId) {
        // info must not be null, since its getters are called below without a check.
        this.videoInfo = info;
        this.videoId = videoId;
        // Clears the previous video's state first, so an old poll cannot show the prompt for the
        // new video.
        payPromptShown = false;
        handler.removeCallbacks(freeTimeCheck);
        if (!TextUtils.isEmpty(info.getCover())) {
            ImageLoader.INSTANCE.display(coverView, info.getCover(), ImageOptions.Companion.newBuilder().build());
        }
        // Unpaid with no free seconds: the prompt shows over the cover and nothing is loaded into
        // the VideoView.
        if (!info.canWatch() && info.getFree_time() <= 0) {
            showPayPrompt();
            return;
        }
        payLayout.setVisibility(GONE);
        // Without a url only the cover shows, and no poll is posted.
        if (TextUtils.isEmpty(info.getVideo_url())) {
            coverView.setVisibility(VISIBLE);
            return;
        }
        coverView.setVisibility(GONE);
        videoView.setVideoURI(Uri.parse(info.getVideo_url()));
        // Saved progress is in milliseconds while free_time is in seconds, hence the *1000L.
        // Example: with free_time 30 and progress 45000, 45000 >= 30000, so an unpaid video
        // restarts at 0; with progress 12000 it seeks to 12000.
        long start = info.getCurrentProgress();
        if (!info.canWatch() && start >= info.getFree_time() * 1000L) {
            start = 0;
        }
        if (start > 0) {
            // The long is cast to int for seekTo; zero is skipped because playback starts there
            // anyway.
            videoView.seekTo((int) start);
        }
        videoView.start();
        if (!info.canWatch()) {
            // Only unpaid videos are polled; a watchable video plays on unchecked.
            handler.postDelayed(freeTimeCheck, 500);
        }
    }

    /**
     * Stops polling if the video has become watchable or was cleared; otherwise it reposts itself
     * every 500 ms. With free_time 30, the prompt shows on the first check where the position
     * reaches 30000 ms, so playback can run about half a second past the limit.
     */
    private void checkFreeTime() {
        if (videoInfo == null || videoInfo.canWatch()) {
            return;
        }
        if (videoView.getCurrentPosition() >= videoInfo.getFree_time() * 1000L) {
            showPayPrompt();
        } else {
            handler.postDelayed(freeTimeCheck, 500);
        }
    }

    /**
     * Stops playing and shows the pay prompt over the cover.
     */
    public void showPayPrompt() {
        // Removing the callback ends the polling loop, so the prompt is shown once per play().
        payPromptShown = true;
        handler.removeCallbacks(freeTimeCheck);
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        coverView.setVisibility(VISIBLE);
        // Falls back to a fixed text when there is no pay_tip, and appends the price on a new line
        // when one is set. For example, an empty pay_tip and price 9.9 give the fixed text, a line
        // break, then 价格：9.9.
        String tip = videoInfo != null && !TextUtils.isEmpty(videoInfo.getPay_tip()) ? videoInfo.getPay_tip() : "该视频为付费内容";
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getPrice())) {
            tip = tip + "\n价格：" + videoInfo.getPrice();
        }
        payTipView.setText(tip);
        payLayout.setVisibility(VISIBLE);
        // Moves the overlay to the end of the child order so it draws over the cover and both
        // icons.
        payLayout.bringToFront();
    }

    private void openPayPage() {
        // Does nothing without a video or a pay_url, so the buy button then has no effect.
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getPay_url())) {
            LinkRouter.openUrl(getContext(), videoInfo.getPay_url(), true);
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Fills the screen in landscape: the player fills the container it is shown in (the page's
     * FrameLayout), and the container fills the page, drawn over the rest, without the status bar.
     */
    public void enterFullScreen() {
        // Needs an Activity somewhere in the context's wrapper chain; without one, or when already
        // in full screen, nothing changes.
        Activity activity = findActivity(getContext());
        if (activity == null || fullScreen) {
            return;
        }
        fullScreen = true;
        // Saved before being replaced, because exitFullScreen() puts these exact params back.
        normalLayoutParams = getLayoutParams();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Assumes the view is attached to a parent View; that parent's height is saved, then set
        // to MATCH_PARENT so it fills its own parent.
        View container = (View) getParent();
        normalContainerHeight = container.getLayoutParams().height;
        container.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Moves the container to the end of its siblings' order so it draws over the rest of the
        // page.
        container.bringToFront();
    }

    /**
     * Back to the normal size in portrait.
     */
    public void exitFullScreen() {
        Activity activity = findActivity(getContext());
        // Not guarded by fullScreen: if called without a prior enterFullScreen(), it still forces
        // portrait and clears the full-screen flag, and the size restore is skipped because
        // normalLayoutParams is null.
        fullScreen = false;
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (normalLayoutParams != null) {
            setLayoutParams(normalLayoutParams);
            ((View) getParent()).getLayoutParams().height = normalContainerHeight;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the poll so it cannot run against a detached view, then stops the player.
        handler.removeCallbacks(freeTimeCheck);
        videoView.stopPlayback();
        super.onDetachedFromWindow();
    }

    private static Activity findActivity(Context context) {
        // Walks getBaseContext() through the wrappers until an Activity turns up; an application
        // context ends the loop and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
