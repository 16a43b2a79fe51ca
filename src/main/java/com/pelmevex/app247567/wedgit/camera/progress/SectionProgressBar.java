/*
 * Keeps a list of recorded section lengths that addSection and removeLastSection change and
 * redraw. onDraw lays them end to end as bars scaled against a fixed 15000 ms.
 */
package com.pelmevex.app247567.wedgit.camera.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera's record progress: the recorded sections one after another, out of the longest video.
 */
public class SectionProgressBar extends View {

    private final List<Long> sections = new ArrayList<>();
    private final long totalMs = 15000;
    private final Paint paint = new Paint();

    public SectionProgressBar(Context context) {
        super(context);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sections are only appended, so removeLastSection undoes the most recent one.
     */
    public void addSection(long durationMs) {
        sections.add(durationMs);
        invalidate();
    }

    public void removeLastSection() {
        if (!sections.isEmpty()) {
            sections.remove(sections.size() - 1);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0;
        for (int i = 0; i < sections.size(); i++) {
            // The section's share of the width: 5000 ms on a 1080 px view gives 360 px.
            float w = getWidth() * sections.get(i) / (float) totalMs;
            // Colours alternate by index so two neighbouring sections stay apart.
            paint.setColor(i % 2 == 0 ? Color.parseColor("#15BFFF") : Color.parseColor("#0E8FC0"));
            canvas.drawRect(x, 0, x + w, getHeight(), paint);
            x += w;
        }
    }
}
