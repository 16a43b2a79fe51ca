/*
 * Draws an ImageSpan's drawable while holding it only through a weak reference, and fetches it
 * again from getDrawable once it has been collected.
 */
package com.pelmevex.app247567.wedgit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class WeakImageSpan extends ImageSpan {
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_TOP = 3;
    public WeakReference<Drawable> drawableRef;

    public WeakImageSpan(Drawable drawable) {
        super(drawable);
    }

    public WeakImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    /**
     * Returns the referenced drawable if it is still alive; otherwise it asks getDrawable for one
     * and stores a new weak reference to it.
     */
    public final Drawable getCachedDrawable() {
        Drawable cacheDrawable = null;
        if (drawableRef != null) {
            cacheDrawable = drawableRef.get();
        }

        if (cacheDrawable == null) {
            cacheDrawable = getDrawable();
            drawableRef = new WeakReference<>(cacheDrawable);
        }
        return cacheDrawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getCachedDrawable();
        canvas.save();
        // Starts with the drawable's bottom on the line bottom. Baseline alignment (1) lifts it by
        // the descent, and ALIGN_CENTER adds the negative ascent. Example: bottom 100, bounds
        // bottom 40 and descent 8 give y 52.
        int newBottom = bottom - drawable.getBounds().bottom;
        if (this.mVerticalAlignment == 1) {
            newBottom -= paint.getFontMetricsInt().descent;
        } else if (this.mVerticalAlignment == ALIGN_CENTER) {
            newBottom += paint.getFontMetricsInt().ascent;
        }
        canvas.translate(x, newBottom);
        drawable.draw(canvas);
        canvas.restore();
    }
}
