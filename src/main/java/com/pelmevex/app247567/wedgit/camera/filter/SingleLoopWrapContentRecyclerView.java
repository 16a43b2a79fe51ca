/*
 * A RecyclerView with only its code and XML constructors; its layout manager, adapter and sizing
 * are all left to RecyclerView and the screen that uses it.
 */
package com.pelmevex.app247567.wedgit.camera.filter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The camera's row of filters.
 */
public class SingleLoopWrapContentRecyclerView extends RecyclerView {

    public SingleLoopWrapContentRecyclerView(Context context) {
        super(context);
    }

    public SingleLoopWrapContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
