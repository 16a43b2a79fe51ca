/*
 * Reserves a gap under the last row of every module except the last and paints a light grey bar
 * into it. getItemOffsets and onDraw both ask isModuleEnd about an adapter position, so space and
 * paint always match. The adapter list is read on each call, so item counts must match what the
 * DelegateAdapter currently shows.
 */
package com.qianfanyun.base.module.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

/**
 * Draws a thin line between the modules (sub-adapters) of a DelegateAdapter list, under the last
 * row of each module but the last.
 */
public class ModuleDivider extends RecyclerView.ItemDecoration {

    private final List<? extends DelegateAdapter.Adapter> adapters;
    private final Paint paint = new Paint();
    private final int height;

    public ModuleDivider(Context context, List<? extends DelegateAdapter.Adapter> adapters) {
        this.adapters = adapters;
        // 0.5dp can round to 0px on low-density screens. The floor of 1 keeps the line visible.
        this.height = Math.max(1, DensityUtil.dp2px(context, 0.5f));
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    /**
     * Walks the running total of item counts. With counts [3, 2, 4], position 2 (the end of the
     * first module) and position 4 (the end of the second) are true, while 8 ends the last module
     * and is false. A position below the current end returns false early. NO_POSITION (-1) is
     * refused by the first check. A trailing empty module makes the module before it count as not
     * last.
     */
    private boolean isModuleEnd(int position) {
        if (adapters == null || position < 0) {
            return false;
        }
        int end = 0;
        for (int i = 0; i < adapters.size(); i++) {
            end += adapters.get(i).getItemCount();
            if (position == end - 1) {
                return i < adapters.size() - 1;
            }
            if (position < end) {
                return false;
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isModuleEnd(parent.getChildAdapterPosition(view))) {
            // Only the bottom edge grows. onDraw paints into exactly this space.
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isModuleEnd(parent.getChildAdapterPosition(child))) {
                // The bar starts at the child's bottom and spans its width, filling the offset
                // reserved above.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
            }
        }
    }
}
