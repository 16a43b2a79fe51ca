/*
 * Shows a fixed set of emoji characters in a seven-column grid, each cell a plain text row of the
 * built-in list layout, and passes the tapped emoji to a listener.
 */
package com.qianfanyun.base.wedgit.expression;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.GridView;

/**
 * The emoji panel under a text field: a grid of emojis; a tap hands the emoji to the listener.
 */
public class ChatExpressionView extends GridView {

    public interface OnExpressionClickListener {
        void onExpressionClick(String emoji);
    }

    private static final String[] EMOJIS = {"😀", "😂", "😊", "😍", "😘", "😜", "😎", "😭", "😡", "👍", "👏", "🙏", "💪", "🎉"};

    public ChatExpressionView(Context context) {
        this(context, null);
    }

    public ChatExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fourteen emojis at seven columns fill exactly two rows.
        setNumColumns(7);
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, EMOJIS));
    }

    public void setOnExpressionClickListener(final OnExpressionClickListener listener) {
        // The position indexes EMOJIS directly because the adapter shows that same array in the
        // same order.
        setOnItemClickListener((parent, view, position, id) -> listener.onExpressionClick(EMOJIS[position]));
    }
}
