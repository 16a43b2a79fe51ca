package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class QfPullRefreshRecycleView extends RecyclerView {

    public QfPullRefreshRecycleView(Context context) {
        super(context);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
