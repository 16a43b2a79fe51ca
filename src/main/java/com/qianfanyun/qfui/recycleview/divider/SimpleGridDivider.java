package com.qianfanyun.qfui.recycleview.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines of one colour and width (pixels) between the cells of a grid of spanCount columns: to the
 * right of every cell but the last in its row, and below every cell.
 */
public class SimpleGridDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int width;
    private final int spanCount;

    public SimpleGridDivider(int color, int width, int spanCount) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        this.width = Math.max(1, width);
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean lastColumn = position >= 0 && (position % spanCount) == spanCount - 1;
        outRect.set(0, 0, lastColumn ? 0 : width, width);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom() + width, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + width, child.getBottom() + width, paint);
        }
    }
}
