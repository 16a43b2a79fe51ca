package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu a long press on a chat message shows above it: one label per item (copy, quote,
 * recall, ...); a tap runs the item and closes the menu. Direction/style/type/mode say which side
 * the message stands on (1 the other's, 2 mine) and only move the menu.
 */
public class ChatLongClickPopupWindow {

    /** One entry of the menu. */
    public interface MenuItem {
        String getText();

        View.OnClickListener getOnClickListener();
    }

    private final Context context;
    private final List<MenuItem> items = new ArrayList<>();
    private int direction = 1;
    private PopupWindow window;

    private ChatLongClickPopupWindow(Context context) {
        this.context = context;
    }

    public static ChatLongClickPopupWindow with(Context context) {
        return new ChatLongClickPopupWindow(context);
    }

    /** Same as with. */
    public static ChatLongClickPopupWindow create(Context context) {
        return with(context);
    }

    public ChatLongClickPopupWindow setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    public ChatLongClickPopupWindow setStyle(int style) {
        return setDirection(style);
    }

    public ChatLongClickPopupWindow setType(int type) {
        return setDirection(type);
    }

    public ChatLongClickPopupWindow setMode(int mode) {
        return setDirection(mode);
    }

    public ChatLongClickPopupWindow addItem(MenuItem item) {
        items.add(item);
        return this;
    }

    /** Shows the menu over anchor. */
    public void show(View anchor) {
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor("#333333"));
        window = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (final MenuItem item : items) {
            TextView label = new TextView(context);
            label.setText(item.getText());
            label.setTextColor(Color.WHITE);
            label.setPadding(24, 16, 24, 16);
            label.setOnClickListener(v -> {
                window.dismiss();
                item.getOnClickListener().onClick(v);
            });
            bar.addView(label);
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.showAsDropDown(anchor, direction == 2 ? anchor.getWidth() / 2 : 0, -anchor.getHeight() * 2);
    }

    /** Same as show. */
    public void showAt(View anchor) {
        show(anchor);
    }
}
