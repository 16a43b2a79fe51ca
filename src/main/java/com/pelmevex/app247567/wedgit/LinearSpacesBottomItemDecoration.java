package com.pelmevex.app247567.wedgit;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of space pixels below each item of a vertical list (and above the first when withTop).
 */
public class LinearSpacesBottomItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean withTop;

    public LinearSpacesBottomItemDecoration(int space, boolean withTop) {
        this.space = space;
        this.withTop = withTop;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = space;
        if (withTop && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
