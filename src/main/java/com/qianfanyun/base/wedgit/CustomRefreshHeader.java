/*
 * A pull-to-refresh header for SmartRefreshLayout, built in code as a centred row of a spinner and
 * a gray line of text. The refresh layout drives it through the RefreshHeader callbacks:
 * onStateChanged sets the text for pulling, release and refreshing, onStartAnimator and the
 * refreshing states show the spinner, and onFinish hides it and writes the outcome. Theme colours,
 * drag progress and horizontal drag are ignored, so the header looks the same whatever the theme
 * or pull distance.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * The app's pull-to-refresh header: a small spinner with a line of text that follows the state
 * ("下拉刷新", "释放立即刷新", "正在刷新...", "刷新完成").
 */
public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    private final TextView textView;
    private final ProgressBar progressBar;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Sizes are dp scaled by screen density; at density 3 the padding is 36 px above and
        // below, and the text sits half of that (18 px) to the right of the spinner.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(13);
        textView.setText("下拉刷新");
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = padding / 2;
        addView(textView, lp);
        // The spinner starts hidden and is shown only once a refresh begins.
        progressBar.setVisibility(GONE);
    }

    @NonNull
    @Override
    public android.view.View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content as the list is pulled,
        // rather than staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        progressBar.setVisibility(GONE);
        textView.setText(success ? "刷新完成" : "刷新失败");
        // The returned 300 is the time in milliseconds the layout waits, with the result text
        // showing, before it closes the header.
        return 300;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                textView.setText("下拉刷新");
                progressBar.setVisibility(GONE);
                break;
            // Only the text changes here, so the spinner keeps the hidden state it had while
            // pulling.
            case ReleaseToRefresh:
                textView.setText("释放立即刷新");
                break;
            case Refreshing:
            case RefreshReleased:
                textView.setText("正在刷新...");
                progressBar.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }
}
