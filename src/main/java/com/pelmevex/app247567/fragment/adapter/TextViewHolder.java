/*
 * Holds the text and companion view of a RecyclerView row whose layout variant is chosen by
 * widdget: 0 looks up tv and view, and 1 looks up tv2 and view2.
 */
package com.pelmevex.app247567.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;

/**
 * 缓存的ViewHolder
 * 判断直接赋值
 */
public class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView primaryText;
    public TextView secondaryText;
    public View primaryView;
    public View secondaryView;

    public TextViewHolder(View itemView, int widdget) {
        super(itemView);
        // The pair that is not looked up stays null, and any other value leaves all four fields
        // null.
        switch (widdget) {
            case 0:
                primaryText = itemView.findViewById(R.id.tv);
                primaryView = itemView.findViewById(R.id.view);
                break;
            case 1:
                secondaryText = itemView.findViewById(R.id.tv2);
                secondaryView = itemView.findViewById(R.id.view2);
                break;
        }
    }
}
