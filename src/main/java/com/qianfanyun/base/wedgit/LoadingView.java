package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The cover a screen lays over its content while its data loads: a spinner while loading, a
 * message with tap-to-retry when loading failed, nothing once dismissed.
 */
public class LoadingView extends FrameLayout {

    public ProgressBar progressBar;
    public TextView messageText;
    public View.OnClickListener onFailedClickListener;
    public boolean failed;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        messageText = new TextView(context);
        messageText.setGravity(Gravity.CENTER);
        messageText.setTextColor(Color.parseColor("#666666"));
        box.addView(progressBar);
        box.addView(messageText);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The cover takes the taps, so the content under it can't be used while it shows.
        setClickable(true);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (failed && onFailedClickListener != null) {
                    onFailedClickListener.onClick(v);
                } else if (!failed && !isLoading() && onEmptyClickListener != null) {
                    onEmptyClickListener.onClick(v);
                }
            }
        });
        setVisibility(View.GONE);
    }

    public void showLoading() {
        showLoading(true);
    }

    /**
     * @param opaque true covers the content with a white background, false leaves it see-through.
     */
    public void showLoading(boolean opaque) {
        failed = false;
        if (btnGotoPublish != null) {
            btnGotoPublish.setVisibility(View.GONE);
        }
        setBackgroundColor(opaque ? Color.WHITE : Color.TRANSPARENT);
        messageText.setCompoundDrawables(null, null, null, null);
        progressBar.setVisibility(View.VISIBLE);
        messageText.setText("加载中...");
        setVisibility(View.VISIBLE);
        bringToFront();
    }

    /**
     * Shows the failure with its code (an HTTP code, a server ret, or the app's own such as 9998);
     * a tap then runs the listener given by setOnFailedClickListener.
     */
    public void showFailed(int ret) {
        failed = true;
        if (btnGotoPublish != null) {
            btnGotoPublish.setVisibility(View.GONE);
        }
        setBackgroundColor(Color.WHITE);
        progressBar.setVisibility(View.GONE);
        messageText.setText("加载失败(" + ret + ")，点击重试");
        messageText.setCompoundDrawables(null, null, null, null);
        setVisibility(View.VISIBLE);
        bringToFront();
    }

    public void setOnFailedClickListener(View.OnClickListener listener) {
        this.onFailedClickListener = listener;
    }

    public View.OnClickListener onEmptyClickListener;

    /**
     * Sets the listener a tap on the empty cover runs.
     */
    public void setOnEmptyClickListener(View.OnClickListener listener) {
        this.onEmptyClickListener = listener;
    }

    /**
     * Shows the empty state with its message; opaque as in showEmpty(boolean).
     */
    public void showEmpty(boolean opaque, String message) {
        showMessage(message, false);
    }

    /** Shows the empty state with its message (the image resource is not drawn here). */
    public void showEmpty(int imageRes, String message, boolean opaque) {
        showEmpty(opaque, message);
    }

    public void showEmpty(int imageRes, String message) {
        showEmpty(true, message);
    }

    /** Same as showFailed(ret). */
    public void showErrorCode(int ret) {
        showFailed(ret);
    }

    /** Same as showEmpty(opaque, message). */
    public void showEmpty(String message, boolean opaque) {
        showEmpty(opaque, message);
    }

    /**
     * True while the spinner shows.
     */
    public boolean isLoading() {
        return getVisibility() == View.VISIBLE && progressBar.getVisibility() == View.VISIBLE;
    }

    public void dismissLoadingView() {
        failed = false;
        setVisibility(View.GONE);
    }

    /**
     * Same as dismissLoadingView.
     */
    public void dismissLoading() {
        dismissLoadingView();
    }

    /**
     * True while the cover is up (loading or failed).
     */
    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    // ---- empty, abnormal-user and message states (person home page) ----

    public ImageView backIv;
    public ImageView shareIv;

    /**
     * Shows the loading state at once (as showLoading); opaque false leaves the content see-through.
     */
    public void setLoadingEnabled(boolean opaque) {
        showLoading(opaque);
    }

    /**
     * Shows the empty state ("暂无数据"); retryable true lets a tap run the failed listener.
     */
    public void setEmptyEnabled(boolean retryable) {
        showMessage("暂无数据", retryable);
    }

    /**
     * Back to the plain loading state before a new request.
     */
    public void reset() {
        showLoading(false);
    }

    /**
     * The request succeeded but brought no data.
     */
    public void noData() {
        showMessage("暂无数据", false);
    }

    /**
     * Failed with a code; a tap runs the failed listener (set before or after). showHeader is
     * whether the screen's own title bar stays usable above the cover (kept for callers; the cover
     * is the same).
     */
    public void showFailed(boolean showHeader, int ret) {
        showFailed(ret);
    }

    /**
     * Failed with the server's text as the message.
     */
    public void showFailedMessage(boolean retryable, String message) {
        showMessage(message == null || message.length() == 0 ? "加载失败" : message, true);
    }

    /** The "go and publish" button under the empty message (made on first use). */
    public android.widget.Button btnGotoPublish;

    public android.widget.Button getBtn_goto_publish() {
        if (btnGotoPublish == null) {
            btnGotoPublish = new android.widget.Button(getContext());
            btnGotoPublish.setId(com.pelmevex.app247567.R.id.btn_goto_publish);
            btnGotoPublish.setText("去发帖");
            btnGotoPublish.setVisibility(View.GONE);
            ((android.view.ViewGroup) messageText.getParent()).addView(btnGotoPublish);
        }
        return btnGotoPublish;
    }

    public void showPublishButton() {
        getBtn_goto_publish().setVisibility(View.VISIBLE);
    }

    /** The empty state asking to log in (a tap runs the empty listener). */
    public void showLoginRequired(android.graphics.drawable.Drawable icon, String message, boolean opaque) {
        showCustomEmpty(icon, message, opaque);
    }

    /** The server answered with code ret: failed, a tap retries. */
    public void showRetFailed(boolean showHeader, int ret) {
        showFailed(ret);
    }

    /** The request failed (network error type): failed, a tap retries. */
    public void showNetworkFailed(int errorType) {
        showFailed(errorType);
    }

    /** An error with message as the text and no retry. */
    public void showErrorMessage(String message, boolean opaque) {
        showMessage(message, false);
    }

    /**
     * Failed with message as the text; a tap runs the failed listener.
     */
    public void showFailedWithMessage(boolean showHeader, String message) {
        showFailedMessage(true, message);
    }

    /**
     * The empty state with its own icon above message (a tap runs the empty listener, such as going
     * to log in).
     */
    public void showCustomEmpty(android.graphics.drawable.Drawable icon, String message, boolean opaque) {
        showMessage(message, false);
        messageText.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
    }

    /**
     * Sets the listener a tap on the failed cover runs; type tells which failure it is for (0: any).
     */
    public void setOnFailedClickListener(View.OnClickListener listener, int type) {
        setOnFailedClickListener(listener);
    }

    /**
     * The cover of a user whose account is abnormal (banned, closed): the server's text, with a back
     * button and, when showShare, a share button at the top.
     *
     * @param uid        the user's id, shown under the text
     * @param isFollowed whether the viewer follows the user
     * @param showFollow whether a follow button would be shown (the caller handles follows)
     * @param showShare  whether the share button is shown
     * @param message    the server's text
     */
    public void showUserAbnormal(String uid, boolean isFollowed, boolean showFollow, boolean showShare, String message) {
        showMessage((message == null ? "" : message) + "\nID: " + uid, false);
        ensureTopBar();
        backIv.setVisibility(View.VISIBLE);
        shareIv.setVisibility(showShare ? View.VISIBLE : View.GONE);
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        ensureTopBar();
        backIv.setOnClickListener(listener);
    }

    /**
     * Shows the back button on the cover (a way out while loading); a tap runs listener.
     */
    public void setBackButton(View.OnClickListener listener, int type) {
        setOnBackClickListener(listener);
        backIv.setVisibility(View.VISIBLE);
    }

    public void hideBackButton() {
        if (backIv != null) {
            backIv.setVisibility(View.GONE);
        }
    }

    public ImageView getShareIv() {
        ensureTopBar();
        return shareIv;
    }

    private void ensureTopBar() {
        if (backIv != null) {
            return;
        }
        Context context = getContext();
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        backIv = new ImageView(context);
        backIv.setImageResource(android.R.drawable.ic_media_previous);
        backIv.setContentDescription("back");
        backIv.setVisibility(View.GONE);
        shareIv = new ImageView(context);
        shareIv.setImageResource(android.R.drawable.ic_menu_share);
        shareIv.setContentDescription("share");
        shareIv.setVisibility(View.GONE);
        LinearLayout.LayoutParams fill = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        bar.addView(backIv);
        bar.addView(new View(context), fill);
        bar.addView(shareIv);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    private void showMessage(String message, boolean retryable) {
        failed = retryable;
        if (btnGotoPublish != null) {
            btnGotoPublish.setVisibility(View.GONE);
        }
        setBackgroundColor(Color.WHITE);
        progressBar.setVisibility(View.GONE);
        messageText.setText(message);
        messageText.setCompoundDrawables(null, null, null, null);
        setVisibility(View.VISIBLE);
        bringToFront();
    }

    /**
     * needLoading true puts the loading cover up at once, before the first request answers.
     */
    public void setNeedLoading(boolean needLoading) {
        if (needLoading) {
            showLoading();
        } else {
            dismissLoadingView();
        }
    }

    /**
     * Takes the cover down (same as dismissLoadingView).
     */
    public void hide() {
        dismissLoadingView();
    }

    /**
     * Puts the loading state back up for a new attempt after a failure with code ret.
     */
    public void retry(int ret) {
        showLoading();
    }

    /**
     * Shows the empty state ("暂无数据"); opaque true covers the content with white (the empty
     * cover is always opaque here).
     */
    public void showEmpty(boolean opaque) {
        showMessage("暂无数据", false);
    }

    /** Keeps top pixels free above the cover's content (e.g. for a header). */
    public void setPaddingTop(int top) {
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    /** Same as showEmpty(true). */
    public void showEmpty() {
        showEmpty(true);
    }

    /** Same as showEmpty(imageRes, message). */
    public void showEmptyTip(int imageRes, String message) {
        showEmpty(imageRes, message);
    }

    /**
     * Takes the cover down (same as dismissLoadingView).
     */
    public void dismiss() {
        dismissLoadingView();
    }
}
