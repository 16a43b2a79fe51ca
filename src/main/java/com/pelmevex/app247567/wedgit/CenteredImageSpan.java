/*
 * Draws an image span centred vertically on its text line rather than sitting on the baseline.
 * getSize sets the line metrics so the line is as tall as the drawable, centred on the font's box.
 * draw then moves the drawable to the middle of the line it is given.
 */
package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // Centres the drawable between the line's top and bottom; for example, top 0, bottom 60
        // and a 40 px drawable give transY 10.
        int transY = top + (bottom - top - b.getBounds().bottom) / 2;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2;
            int fontCenterY = fontHeight / 2;

            // With a 40 px drawable and a 30 px font, bottom is 20 - 15 = 5 and top is -35, a 40
            // px span around the baseline.
            int bottom = centerY - fontCenterY;
            int top = -(centerY + fontCenterY);

            fm.ascent = top;
            fm.top = top;
            fm.bottom = bottom;
            fm.descent = bottom;
        }
        // The drawable's right bound is used as the span's width.
        return rect.right;
    }
}
