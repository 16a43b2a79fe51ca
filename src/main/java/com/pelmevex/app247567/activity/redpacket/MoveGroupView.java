package com.pelmevex.app247567.activity.redpacket;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * The reward red packet page's frame: its body (the part with the award) lies over a story area
 * and can be moved down to open the story (dragged, or by openView) and back up to close it
 * (closeView). While it moves, the listener gets the progress as an alpha: 1 closed, 0 open.
 */
public class MoveGroupView extends RelativeLayout {

    /**
     * Told how the body moves.
     */
    public interface ViewStateListener {
        /** A drag ended where it began: the body went back to its state. */
        void onRestore();

        /** The body moved; alpha 1 when closed, 0 when fully open. */
        void onProgress(float alpha);

        /** The body is closed (the story hidden). */
        void close();

        /** The body is open (the story shown). */
        void open();
    }

    /**
     * Share of this view's height that the body moves down by when opened.
     */
    private static final float OPEN_SHARE = 0.6f;

    private View body;
    private int baseOffset;
    private boolean expandable;
    private boolean opened;
    private ViewStateListener viewStateListener;
    private float downY;
    private float startTranslation;
    private boolean dragging;
    private final int touchSlop;

    public MoveGroupView(Context context) {
        this(context, null);
    }

    public MoveGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sets the body to move. type 2: the page has a story, and starts open; type 1: a story can be
     * opened, starts closed; type 0: no story, the body stays put, raised by offset (px, negative
     * moves it up).
     */
    public void initExpandHeight(View body, int type, int offset) {
        this.body = body;
        this.baseOffset = offset;
        this.expandable = type != 0;
        this.opened = type == 2;
        body.setTranslationY(offset);
        if (opened) {
            post(new Runnable() {
                @Override
                public void run() {
                    MoveGroupView.this.body.setTranslationY(openTranslation());
                }
            });
        }
    }

    public void setViewStateListener(ViewStateListener viewStateListener) {
        this.viewStateListener = viewStateListener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void openView() {
        if (body == null || !expandable) {
            return;
        }
        animateTo(openTranslation(), true);
    }

    public void closeView() {
        if (body == null) {
            return;
        }
        animateTo(baseOffset, false);
    }

    private float openTranslation() {
        return baseOffset + getHeight() * OPEN_SHARE;
    }

    private void animateTo(float target, final boolean open) {
        ValueAnimator animator = ValueAnimator.ofFloat(body.getTranslationY(), target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                body.setTranslationY((Float) animation.getAnimatedValue());
                notifyProgress();
            }
        });
        animator.start();
        // The state is taken at once, so a second tap during the animation sees the new state.
        opened = open;
        if (viewStateListener != null) {
            if (open) {
                viewStateListener.open();
            } else {
                viewStateListener.close();
            }
        }
    }

    private void notifyProgress() {
        if (viewStateListener == null) {
            return;
        }
        float range = openTranslation() - baseOffset;
        float moved = range <= 0 ? 0 : (body.getTranslationY() - baseOffset) / range;
        moved = Math.max(0f, Math.min(1f, moved));
        viewStateListener.onProgress(1f - moved);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (body == null || !expandable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                startTranslation = body.getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (body == null || !expandable) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                startTranslation = body.getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float translation = startTranslation + event.getY() - downY;
                translation = Math.max(baseOffset, Math.min(openTranslation(), translation));
                body.setTranslationY(translation);
                notifyProgress();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging && Math.abs(event.getY() - downY) <= touchSlop) {
                    return super.onTouchEvent(event);
                }
                dragging = false;
                float half = baseOffset + (openTranslation() - baseOffset) / 2f;
                boolean open = body.getTranslationY() > half;
                if (open == opened) {
                    body.setTranslationY(open ? openTranslation() : baseOffset);
                    notifyProgress();
                    if (viewStateListener != null) {
                        viewStateListener.onRestore();
                    }
                } else if (open) {
                    openView();
                } else {
                    closeView();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
