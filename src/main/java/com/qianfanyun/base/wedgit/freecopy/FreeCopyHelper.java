/*
 * Marks a text view as selected on long press by replacing its background with a solid colour, and
 * puts the saved background back on dismiss. Building the helper installs the long-press handler
 * on the view. The listener is read at each press, so it may be set after building. On selection
 * the listener hears of the long press, then the whole text, then the request to show its pop-up,
 * in that order.
 */
package com.qianfanyun.base.wedgit.freecopy;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
 * Lets the user pick text of a chat bubble: a long press selects it all (marked in the selected
 * colour) and tells the listener, which shows its own menu; dismiss clears the selection.
 */
public class FreeCopyHelper {

    /** Told what the selection does. */
    public interface OnSelectListener {
        void onShowCustomPop();

        void onDismissCustomPop();

        void onClickUrl(String url);

        void onTextSelected(String text);

        void onSelectAllShowCustomPop();

        void onLongClick(View view, FreeCopyHelper item);

        void onScrolling();

        void onReset();

        void onClick(View view, String url);

        void onDismiss();
    }

    /** Settings of the selection; build() attaches it to the text view. */
    public static class Builder {
        private final TextView textView;
        private int selectedColor;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setCursorHandleColor(int color) { return this; }

        public Builder setCursorHandleSizeInDp(float size) { return this; }

        public Builder setSelectedColor(int color) {
            selectedColor = color;
            return this;
        }

        public Builder setSelectAll(boolean selectAll) { return this; }

        public Builder setScrollShow(boolean show) { return this; }

        public Builder setSelectedAllNoPop(boolean noPop) { return this; }

        public Builder setMagnifierShow(boolean show) { return this; }

        public Builder setPopSpanCount(int count) { return this; }

        public FreeCopyHelper build() {
            return new FreeCopyHelper(textView, selectedColor);
        }
    }

    private final TextView textView;
    private final int selectedColor;
    private OnSelectListener listener;
    private boolean selected;
    private Drawable originalBackground;

    private FreeCopyHelper(final TextView textView, int selectedColor) {
        this.textView = textView;
        this.selectedColor = selectedColor;
        // Returning true consumes the long press, so no other long-click behaviour of the view
        // follows.
        textView.setOnLongClickListener(v -> {
            select();
            return true;
        });
    }

    public FreeCopyHelper setSelectListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    private void select() {
        // Only the first press saves the background; on a repeat press while selected, the current
        // background is the colour drawable, and saving it would leave dismiss nothing original to
        // restore.
        if (!selected) {
            originalBackground = textView.getBackground();
        }
        selected = true;
        // Unless setSelectedColor was called the colour is 0, which is a fully transparent fill.
        textView.setBackground(new ColorDrawable(selectedColor));
        if (listener != null) {
            listener.onLongClick(textView, this);
            listener.onTextSelected(String.valueOf(textView.getText()));
            listener.onShowCustomPop();
        }
    }

    /** Clears the selection. */
    public void dismiss() {
        // Without a selection there is nothing to restore, so the listener is not told either.
        if (!selected) {
            return;
        }
        selected = false;
        textView.setBackground(originalBackground);
        originalBackground = null;
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
