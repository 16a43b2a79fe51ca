/*
 * Keeps a selected span as two fractions, start and end, with start never above end. Each touch
 * event maps the finger's x to a fraction of the width, moves whichever end is nearer, tells the
 * listener the new pair and redraws. onDraw fills the span from start to end across the full
 * height.
 */
package com.pelmevex.app247567.video.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two ends (start and end, as fractions 0..1 of the video) dragged with a finger.
 */
public class TwoSideSeekBar extends View {

    public interface OnRangeChangedListener {
        void onRangeChanged(float start, float end);
    }

    private float start = 0f;
    private float end = 1f;
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint();

    public TwoSideSeekBar(Context context) {
        super(context);
    }

    public TwoSideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout the width is 0 and the division below would give infinity or NaN, so the
        // touch is not taken.
        if (getWidth() == 0) {
            return false;
        }
        // Example: width 400 and x 100 give 0.25; a finger past either edge is clamped to 0 or 1.
        float x = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        // A tie goes to start. The min and max clamps stop either end from crossing the other.
        if (Math.abs(x - start) <= Math.abs(x - end)) {
            start = Math.min(x, end);
        } else {
            end = Math.max(x, start);
        }
        if (listener != null) {
            listener.onRangeChanged(start, end);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.parseColor("#15BFFF"));
        canvas.drawRect(getWidth() * start, 0, getWidth() * end, getHeight(), paint);
    }
}
