package com.pelmevex.app247567.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.util.EmojiHelper;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;

/**
 * The emoji panel under the editor: a row of the app's emoji (type 0 of its emoji table, or
 * plain emoji when it has none); a tap hands the emoji to the callback.
 */
public class ExpressionView extends HorizontalScrollView {

    private static final String[] PLAIN = {"😀", "😂", "😍", "😭", "👍", "🙏", "🎉", "❤"};

    public ExpressionView(Context context) {
        super(context);
    }

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView(FragmentManager fragmentManager, final DataCallback<Emojicon> callback) {
        removeAllViews();
        LinearLayout row = new LinearLayout(getContext());
        List<Emojicon> emojis = new ArrayList<>(EmojiHelper.getAllByType(0));
        if (emojis.isEmpty()) {
            for (String text : PLAIN) {
                emojis.add(new Emojicon(0, 1, text));
            }
        }
        for (final Emojicon emojicon : emojis) {
            TextView item = new TextView(getContext());
            item.setText(emojicon.getEmojiStr());
            item.setTextSize(22);
            item.setPadding(20, 20, 20, 20);
            item.setOnClickListener(v -> callback.getData(emojicon));
            row.addView(item);
        }
        addView(row);
    }
}
